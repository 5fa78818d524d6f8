package com.mivelio.app.model

import com.google.gson.annotations.SerializedName

class AbstractEnglishModel {

    /**
     * Gson maps the JSON key "miveLioList3" here. It stays null if the key is missing.
     */
    @SerializedName("miveLioList3")
    private var miveLioList3: List<EnglishModel>? = null

    val miveLioList: List<EnglishModel>? get() {
        return miveLioList3
    }

    fun setMiveLioList(miveLioList: List<EnglishModel>) {
        miveLioList3 = miveLioList
    }

}

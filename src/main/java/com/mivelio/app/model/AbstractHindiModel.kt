/*
 * Gson fills the list from the JSON key "hindiQuiz"; it stays null if the key is missing.
 */
package com.mivelio.app.model

import com.google.gson.annotations.SerializedName

class AbstractHindiModel {
    @SerializedName("hindiQuiz")
    val hindiModelList: List<HindiModel>? = null

}

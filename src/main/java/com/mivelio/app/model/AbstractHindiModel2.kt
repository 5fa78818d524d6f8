/*
 * Gson fills the list from the JSON key "hindiQuiz2"; it stays null if the key is missing.
 */
package com.mivelio.app.model

import com.google.gson.annotations.SerializedName

class AbstractHindiModel2 {
    @SerializedName("hindiQuiz2")
    val hindiModelList: List<HindiModel>? = null

}

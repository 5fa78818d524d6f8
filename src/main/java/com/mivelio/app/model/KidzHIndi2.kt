/*
 * Holds the HindiKidzModel list Gson reads from "hindiQuiz2", null if absent.
 */
package com.mivelio.app.model

import com.google.gson.annotations.SerializedName

class KidzHIndi2 {
    @SerializedName("hindiQuiz2")
    var hindiModelList: List<HindiKidzModel>? = null
        private set
}

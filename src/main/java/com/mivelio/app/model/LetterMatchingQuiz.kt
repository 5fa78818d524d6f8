/*
 * Holds one letter-matching quiz entry parsed by Gson: three upper and three lower alphabet
 * strings, each left null when its JSON key is missing.
 */
package com.mivelio.app.model

import com.google.gson.annotations.SerializedName

class LetterMatchingQuiz {

        @SerializedName("upperAlphabet1")
        var upperAlphabet1: String? = null
        @SerializedName("upperAlphabet2")
        var upperAlphabet2: String? = null
        @SerializedName("upperAlphabet3")
        var upperAlphabet3: String? = null
        @SerializedName("lowerAlphabet1")
        var lowerAlphabet1: String? = null
        @SerializedName("lowerAlphabet2")
        var lowerAlphabet2: String? = null
        @SerializedName("lowerAlphabet3")
        var lowerAlphabet3: String? = null
}

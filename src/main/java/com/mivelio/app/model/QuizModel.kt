/*
 * Holds one quiz question parsed by Gson: a question text, a findLetter value, four letter options
 * and four isCorrect values, which pair up by their number.
 */
package com.mivelio.app.model

import com.google.gson.annotations.SerializedName

class QuizModel {

    @SerializedName("questionText")
    var questionText:String?=null

    @SerializedName("findLetter")
    var findLetter:String?=null

    @SerializedName("letter1")
    var letter1:String?=null

    @SerializedName("letter2")
    var letter2:String?=null

    @SerializedName("letter3")
    var letter3:String?=null

    @SerializedName("letter4")
    var letter4:String?=null

    /**
     * Each isCorrect value is read as a String, not a Boolean, so it keeps its JSON text.
     */
    @SerializedName("isCorrect1")
    var isCorrect1:String?=null

    @SerializedName("isCorrect2")
    var isCorrect2:String?=null

    @SerializedName("isCorrect3")
    var isCorrect3:String?=null

    @SerializedName("isCorrect4")
    var isCorrect4:String?=null

}

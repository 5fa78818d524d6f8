/*
 * Gson wrapper mapping the "matchLettersQuiz" JSON array to LetterMatchingQuiz entries.
 */
package com.mivelio.app.model

import com.google.gson.annotations.SerializedName

class LetterMatchingQuizModel {
    @SerializedName("matchLettersQuiz")
    val quizList: List<LetterMatchingQuiz>? = null
}

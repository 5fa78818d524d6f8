/*
 * Gson wrapper mapping the "quiz" JSON array to a list of QuizModel questions.
 */
package com.mivelio.app.model

import com.google.gson.annotations.SerializedName

class QuizModel3 {
    @SerializedName("quiz")
    val quizList: List<QuizModel>? = null

}

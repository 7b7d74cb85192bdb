/*
 * A quiz question whose correctIndex points into options; toString renders it as JSON through Gson
 * instead of the data class default.
 */
package com.meltedex.quizapp.domain.model

import com.google.gson.Gson
import java.io.Serializable

/** Embedded object inside $quizes/{docId}/questions */
data class Question(
    val statement: String = "",
    val options: List<String> = emptyList(),
    val correctIndex: Int = 0
) : Serializable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}

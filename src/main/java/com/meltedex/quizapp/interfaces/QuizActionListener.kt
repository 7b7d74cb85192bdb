/*
 * Callback for a quiz tap that passes the tapped Quiz and its position.
 */
package com.meltedex.quizapp.interfaces

import com.meltedex.quizapp.domain.model.Quiz

interface QuizActionListener {
    fun onClick(quiz: Quiz, position: Int)
}

package com.meltedex.quizapp.presentation.play

/**
 * Stored answer info for a question.
 *
 * @param selectedIndex User's selected answer index
 * @param correctIndex Correct answer index
 * @param isCorrect Whether the answer was correct
 */
data class AnswerUi(
    val selectedIndex: Int,
    val correctIndex: Int,
    val isCorrect: Boolean
)

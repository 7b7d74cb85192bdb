/*
 * Pairs a quiz with its list number, display state and best score.
 */
package com.meltedex.quizapp.presentation

import com.meltedex.quizapp.domain.model.Quiz

data class QuizUiItem(
    val quiz: Quiz,
    val quizNumber: Int,
    val state: QuizUiState,
    val bestScore: Int
)

/*
 * The four display states a QuizUiItem can carry.
 */
package com.meltedex.quizapp.presentation

enum class QuizUiState { LOCKED, NEEDS_AD, PLAYABLE, COMPLETED }

package com.meltedex.quizapp.presentation.play

import com.meltedex.quizapp.domain.model.Question

/**
 * Screen state for Play flow.
 */
data class PlayUiState(
    val phase: PlayPhase = PlayPhase.LOADING,

    /** Complete quiz payload */
    val questions: List<Question> = emptyList(),

    /** Currently displayed question index */
    val currentIndex: Int = 0,

    /** Session score */
    val score: Int = 0,

    /**
     * Answers per question index.
     *
     * Key is question index, value stores answer and correctness.
     */
    val answeredMap: Map<Int, AnswerUi> = emptyMap(),

    /** Whether Next should be enabled */
    val canTapNext: Boolean = false,

    /** Locked timer remaining seconds for display */
    val timerRemainingSeconds: Int = 0,

    /** Error text shown on error screen */
    val errorMessage: String? = null
)

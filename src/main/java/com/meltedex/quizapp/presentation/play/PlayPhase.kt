package com.meltedex.quizapp.presentation.play

/**
 * High level screen phase.
 */
enum class PlayPhase {
    /**
     * Default phase of a new PlayUiState.
     */
    LOADING,
    PLAYING,
    /**
     * Shown with PlayUiState.errorMessage.
     */
    ERROR,
    FINISHED
}

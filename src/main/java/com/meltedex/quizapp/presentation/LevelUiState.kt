/*
 * Lists the three display states of a level: locked, playable or completed.
 */
package com.meltedex.quizapp.presentation

enum class LevelUiState {
    LOCKED,
    PLAYABLE,
    COMPLETED
}

/*
 * Pairs a Level with its display number, its lock state and its subtitle text.
 */
package com.meltedex.quizapp.presentation

import com.meltedex.quizapp.domain.model.Level

data class LevelUiItem(
    val level: Level,
    val levelNumber: Int,
    val state: LevelUiState,
    val subtitle: String
)

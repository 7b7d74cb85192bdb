/*
 * Row shape for the per-level count of completed quizzes.
 */
package com.meltedex.quizapp.data.local.progress

data class LevelCompletedCountRow(
    val levelId: String,
    val completedCount: Int,
)

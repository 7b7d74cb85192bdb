/*
 * One row per level recording its completion. The defaults mark it completed now, with a zero quiz
 * count.
 */
package com.meltedex.quizapp.data.local.progress

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "level_progress")
data class LevelProgressEntity(
    @PrimaryKey val levelId: String,
    val completed: Boolean = true,
    val completedAt: Long = System.currentTimeMillis(),
    val completedAtQuizCount: Int = 0,
)

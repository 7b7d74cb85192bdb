/*
 * Defines the row of quiz_progress, one per quizId; the defaults describe a quiz never opened,
 * completed or scored.
 */
package com.meltedex.quizapp.data.local.progress

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "quiz_progress")
data class QuizProgressEntity(
    @PrimaryKey val quizId: String,
    val levelId: String,
    val completed: Boolean = false,
    val openedOnce: Boolean = false,
    val bestScore: Int = 0
)

/*
 * Room DAO for quiz_progress that looks up rows in batches by quiz id, streams rows per level and
 * completed counts, and upserts rows.
 */
package com.meltedex.quizapp.data.local.progress

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import kotlinx.coroutines.flow.Flow

@Dao
interface QuizProgressDao {
    @Query("SELECT * FROM quiz_progress WHERE quizId IN (:quizIds)")
    suspend fun getByQuizIds(quizIds: List<String>): List<QuizProgressEntity>

    @Query("SELECT * FROM quiz_progress WHERE levelId = :levelId")
    fun observeByLevel(levelId: String): Flow<List<QuizProgressEntity>>

    /**
     * Levels with no completed quizzes produce no row, not a zero count.
     */
    @Query("SELECT levelId, COUNT(*) AS completedCount FROM quiz_progress WHERE completed = 1 GROUP BY levelId")
    fun observeCompletedCountsByLevel(): Flow<List<LevelCompletedCountRow>>

    /**
     * Updates the row with the same quizId in place instead of replacing it.
     */
    @Upsert
    suspend fun upsert(entity: QuizProgressEntity)

    @Upsert
    suspend fun upsertAll(entities: List<QuizProgressEntity>)
}

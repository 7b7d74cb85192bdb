/*
 * Defines the progress-tracking contract: Flow-returning observers expose completed level ids,
 * per-level completion counts and per-quiz progress rows, while suspend writers record a quiz
 * score, a first opening and a level completion.
 */
package com.meltedex.quizapp.domain.repository

import com.meltedex.quizapp.data.local.progress.QuizProgressEntity
import kotlinx.coroutines.flow.Flow

interface ProgressRepository {
    fun observeCompletedLevelIds(): Flow<Set<String>>

    fun observeCompletedCountsByLevel(): Flow<Map<String, Int>>

    fun observeProgressForLevel(levelId: String): Flow<List<QuizProgressEntity>>

    suspend fun markCompleted(levelId: String, quizId: String, score: Int)

    suspend fun markOpenedOnce(levelId: String, quizId: String)

    suspend fun markLevelCompleted(levelId: String, completedAtQuizCount: Int)
}

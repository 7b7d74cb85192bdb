/*
 * Records per-quiz and per-level progress through two DAOs, offering flows to observe and suspend
 * methods to write. Each quiz write looks up the existing row by quiz id and upserts a copy with
 * updated flags, so these methods never clear a flag. Level completion goes to a separate table.
 */
package com.meltedex.quizapp.data.repository

import com.meltedex.quizapp.data.local.progress.LevelProgressDao
import com.meltedex.quizapp.data.local.progress.LevelProgressEntity
import com.meltedex.quizapp.data.local.progress.QuizProgressDao
import com.meltedex.quizapp.data.local.progress.QuizProgressEntity
import com.meltedex.quizapp.domain.repository.ProgressRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ProgressRepositoryImpl @Inject constructor(
    private val dao: QuizProgressDao,
    private val levelDao: LevelProgressDao
) : ProgressRepository {
    override fun observeProgressForLevel(levelId: String): Flow<List<QuizProgressEntity>> =
        dao.observeByLevel(levelId)

    override fun observeCompletedCountsByLevel(): Flow<Map<String, Int>> =
        dao.observeCompletedCountsByLevel().map { rows -> rows.associate { it.levelId to it.completedCount } }

    override suspend fun markOpenedOnce(levelId: String, quizId: String) {
        val existing = dao.getByQuizIds(listOf(quizId)).firstOrNull()
        // A missing row becomes a new entity with other fields at their defaults, while an
        // existing row keeps its completion and best score.
        val entity = existing?.copy(openedOnce = true)
            ?: QuizProgressEntity(quizId = quizId, levelId = levelId, openedOnce = true)
        dao.upsert(entity)
    }

    override suspend fun markCompleted(levelId: String, quizId: String, score: Int) {
        val existing = dao.getByQuizIds(listOf(quizId)).firstOrNull()
        val entity = existing?.copy(
            completed = true,
            openedOnce = true,
            bestScore = maxOf(existing.bestScore, score)
        ) ?: QuizProgressEntity(
            quizId = quizId,
            levelId = levelId,
            openedOnce = true,
            completed = true,
            bestScore = score
        )
        dao.upsert(entity)
    }

    override fun observeCompletedLevelIds(): Flow<Set<String>> =
        levelDao.observeCompletedLevelIds().map { it.toSet() }

    override suspend fun markLevelCompleted(levelId: String, completedAtQuizCount: Int) {
        // Blank level ids are ignored, so no row is written for them.
        if (levelId.isBlank()) return
        levelDao.upsert(
            LevelProgressEntity(
                levelId = levelId,
                completed = true,
                completedAtQuizCount = completedAtQuizCount
            )
        )
    }
}

package com.meltedex.quizapp.domain.repository

import com.meltedex.quizapp.domain.model.Level
import com.meltedex.quizapp.domain.model.Quiz
import com.meltedex.quizapp.domain.model.Response
import kotlinx.coroutines.flow.Flow

/**
 * Getters emit Response-wrapped Flows, while getLevelQuizCount is a one-shot suspend call
 * returning the count, or null when it can't be read.
 */
interface QuizRepository {
    fun getLevels(): Flow<Response<List<Level>>>
    fun getQuizzes(levelId: String): Flow<Response<List<Quiz>>>
    fun getQuiz(levelId: String, quizId: String): Flow<Response<Quiz>>
    fun cacheQuizzes(levelId: String, quizzes: List<Quiz>)
    suspend fun getLevelQuizCount(levelId: String): Int?
}

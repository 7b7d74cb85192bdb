/*
 * Defines how levels and quizzes are loaded remotely: each call suspends and reports its outcome
 * as a Response instead of throwing.
 */
package com.meltedex.quizapp.data.remote

import com.meltedex.quizapp.domain.model.Level
import com.meltedex.quizapp.domain.model.Quiz
import com.meltedex.quizapp.domain.model.Response

interface QuizRemoteDataSource {
    suspend fun fetchLevels(): Response<List<Level>>
    suspend fun fetchQuizzes(levelId: String): Response<List<Quiz>>
    suspend fun fetchQuiz(levelId: String, quizId: String): Response<Quiz>
    suspend fun fetchLevelQuizCount(levelId: String): Response<Int>
}

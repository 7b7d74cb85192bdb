/*
 * Serves quiz levels and quizzes from a remote source as flows that emit Loading and then one
 * result, running on the IO dispatcher. A successful quiz-list fetch replaces an in-memory cache
 * of that level's quizzes by id, so a later getQuiz for the same level can skip the network.
 */
package com.meltedex.quizapp.data.repository

import com.meltedex.quizapp.data.remote.QuizRemoteDataSource
import com.meltedex.quizapp.domain.model.Level
import com.meltedex.quizapp.domain.model.Quiz
import com.meltedex.quizapp.domain.model.Response
import com.meltedex.quizapp.domain.repository.QuizRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class QuizRepositoryImpl @Inject constructor(
    private val remote: QuizRemoteDataSource,
) : QuizRepository {

    /**
     * Owned cache: the most recently fetched quiz list for a level.
     *    Useful for instant detail-screen rendering after navigating from the list.
     */
    private var cachedLevelId: String? = null
    private val cachedQuizzesById = ConcurrentHashMap<String, Quiz>()

    override fun cacheQuizzes(levelId: String, quizzes: List<Quiz>) {
        cachedLevelId = levelId
        // Clearing first keeps only one level's quizzes in the cache; blank ids are skipped, and a
        // repeated id keeps the later quiz.
        cachedQuizzesById.clear()
        quizzes.forEach { quiz ->
            if (quiz.id.isNotBlank()) cachedQuizzesById[quiz.id] = quiz
        }
    }

    override fun getLevels(): Flow<Response<List<Level>>> = flow {
        emit(Response.Loading())
        emit(remote.fetchLevels())
    }.flowOn(Dispatchers.IO) // IO for remote calls

    override fun getQuizzes(levelId: String): Flow<Response<List<Quiz>>> = flow {
        emit(Response.Loading())
        val result = remote.fetchQuizzes(levelId)
        // Only a Success refills the cache; error results leave the earlier level's entries in
        // place.
        if (result is Response.Success) cacheQuizzes(levelId, result.data)
        emit(result)
    }.flowOn(Dispatchers.IO)

    override fun getQuiz(levelId: String, quizId: String): Flow<Response<Quiz>> = flow {
        emit(Response.Loading())
        // Check cache first — avoids a remote fetch when navigating from the list
        val cached = if (cachedLevelId == levelId) cachedQuizzesById[quizId] else null
        // With level "a" cached, a request for level "b", or for an unknown id, falls through to
        // the remote fetch.
        if (cached != null) {
            emit(Response.Success(cached))
            return@flow
        }
        emit(remote.fetchQuiz(levelId, quizId))
    }.flowOn(Dispatchers.IO)

    override suspend fun getLevelQuizCount(levelId: String): Int? {
        val result = remote.fetchLevelQuizCount(levelId)
        // Any non-Success result becomes null, so callers cannot tell the failure kinds apart.
        return if (result is Response.Success) result.data else null
    }
}

/*
 * Loads quiz levels and quizzes from Firestore, where each level document holds a quizzes
 * subcollection and both collection names come from the injected QuizConfig. Every fetch builds a
 * document path, awaits the Firestore task inside the coroutine and maps the documents to model
 * objects. Results are wrapped in Response.Success, and any exception becomes Response.Failure
 * carrying its message, or "error" when the message is null. Quizzes pass through the ten-question
 * cap before leaving the class.
 */
package com.meltedex.quizapp.data.remote

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.meltedex.quizapp.domain.QuizConfig
import com.meltedex.quizapp.domain.model.Level
import com.meltedex.quizapp.domain.model.Quiz
import com.meltedex.quizapp.domain.model.Response
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await

@Singleton
class FirestoreQuizRemoteDataSource @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val config: QuizConfig
) : QuizRemoteDataSource {

    /**
     * Changes the quiz in place and returns the same instance: a quiz with 25 questions keeps only
     * the first 10, while one with 4 keeps all 4.
     */
    private fun limitQuestionsTo10(quiz: Quiz): Quiz {
        quiz.questions = quiz.questions.take(10)
        return quiz
    }

    override suspend fun fetchLevels(): Response<List<Level>> {
        return try {
            // Sorted by timeStamp ascending, so the oldest levels come back first.
            val snapshot = firestore.collection(config.levelsCollection)
                .orderBy("timeStamp", Query.Direction.ASCENDING)
                .get()
                .await()
            val levels = snapshot.toObjects(Level::class.java)
            Response.Success(levels)
        } catch (e: Exception) {
            Response.Failure(e.message ?: "error")
        }
    }

    override suspend fun fetchQuizzes(levelId: String): Response<List<Quiz>> {
        return try {
            val snapshot = firestore.collection(config.levelsCollection)
                .document(levelId)
                .collection(config.quizzesCollection)
                .orderBy("timeStamp", Query.Direction.ASCENDING)
                .get()
                .await()

            val quizzes = snapshot.toObjects(Quiz::class.java).map(::limitQuestionsTo10)
            Response.Success(quizzes)
        } catch (e: Exception) {
            Response.Failure(e.message ?: "error")
        }
    }

    override suspend fun fetchQuiz(levelId: String, quizId: String): Response<Quiz> {
        return try {
            val snapshot = firestore.collection(config.levelsCollection)
                .document(levelId)
                .collection(config.quizzesCollection)
                .document(quizId)
                .get()
                .await()

            // toObject gives null for a missing document, and this early return leaves the
            // function with a Failure instead of throwing.
            val quiz = snapshot.toObject(Quiz::class.java) ?: return Response.Failure("Quiz not found")
            Response.Success(limitQuestionsTo10(quiz))
        } catch (e: Exception) {
            Response.Failure(e.message ?: "error")
        }
    }

    override suspend fun fetchLevelQuizCount(levelId: String): Response<Int> {
        return try {
            val snapshot = firestore.collection(config.levelsCollection)
                .document(levelId)
                .get()
                .await()

            // Checked first so that a missing level and a missing quizCount field produce
            // different failure messages.
            if (!snapshot.exists()) {
                return Response.Failure("Level not found")
            }

            val countValue = snapshot.getLong("quizCount")?.toInt()
            if (countValue != null) {
                Response.Success(countValue)
            } else Response.Failure("quizCount missing")
        } catch (e: Exception) {
            Response.Failure(e.message ?: "error")
        }
    }
}

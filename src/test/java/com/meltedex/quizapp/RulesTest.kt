/*
 * Checks the rules behind the screens by building the repositories, data sources, view models and
 * trackers directly and wiring them together. Progress lives in an in-memory Room database that
 * each test creates lazily and that is closed after it. Quiz data comes from the Firestore remote
 * source, reading whatever data() stored. Flows are read with first or last inside runBlocking;
 * view-model tests wait with settle and move the clock with advance.
 */
package com.meltedex.quizapp

import android.content.Context
import androidx.room.Room
import com.google.firebase.firestore.FirebaseFirestore
import com.meltedex.quizapp.core.Event
import com.meltedex.quizapp.core.analytics.AnalyticsTracker
import com.meltedex.quizapp.data.analytics.AppMetricaAnalyticsTracker
import com.meltedex.quizapp.data.local.AdIdsLocalDataSource
import com.meltedex.quizapp.data.local.progress.AppDatabase
import com.meltedex.quizapp.data.remote.AdIdsRemoteDataSource
import com.meltedex.quizapp.data.remote.FirestoreQuizRemoteDataSource
import com.meltedex.quizapp.data.repository.AdIdsRepository
import com.meltedex.quizapp.data.repository.ProgressRepositoryImpl
import com.meltedex.quizapp.data.repository.QuizRepositoryImpl
import com.meltedex.quizapp.domain.QuizConfig
import com.meltedex.quizapp.domain.model.Response
import com.meltedex.quizapp.presentation.LevelUiState
import com.meltedex.quizapp.presentation.LevelsViewModel
import com.meltedex.quizapp.presentation.play.PlayPhase
import com.meltedex.quizapp.presentation.play.PlayViewModel
import com.meltedex.quizapp.presentation.start.AdIds
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the jobs rest on, through the app's own classes joined as its modules join them. */
class RulesTest : AppTest() {
    /**
     * allowMainThreadQueries lets the test thread query the database directly.
     */
    private val db by lazy { Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build() }
    private val progress by lazy { ProgressRepositoryImpl(db.quizProgressDao(), db.levelProgressDao()) }
    private val remote by lazy { FirestoreQuizRemoteDataSource(FirebaseFirestore.getInstance(), QuizConfig()) }

    /**
     * Runs after each test; since db is lazy, a test that never touched it creates one here just
     * to close it.
     */
    @After
    fun close() = db.close()

    @Test
    fun reopeningAQuizKeepsItsProgressAndBlankLevelsAreNotStored() = runBlocking {
        // Marking a quiz opened after it was completed keeps it completed with its best score of
        // 60.
        progress.markCompleted("L1", "q1", 60)
        progress.markOpenedOnce("L1", "q1")
        val row = progress.observeProgressForLevel("L1").first().single()
        assertTrue(row.completed && row.openedOnce)
        assertEquals(60, row.bestScore)
        // A blank level id is not stored as a completed level, so the set stays empty.
        progress.markLevelCompleted(" ", 3)
        assertEquals(emptySet<String>(), progress.observeCompletedLevelIds().first())
        // The per-level count comes from completed quiz rows: L1 has one.
        assertEquals(mapOf("L1" to 1), progress.observeCompletedCountsByLevel().first())
    }

    @Test
    fun theQuizCacheServesOnlyTheLevelItWasFilledFor() = runBlocking {
        data(store(level("L1", 1, 1), level("L2", 2, 1)))
        // Fills the repository's cache with L1's quizzes; the remote data then changes to three
        // questions per quiz.
        val repository = QuizRepositoryImpl(remote)
        repository.getQuizzes("L1").last()
        data(store(level("L1", 1, 1, questions = 3), level("L2", 2, 1)))
        // L1-q1 still comes from the cache, with its first two questions.
        assertEquals(2, (repository.getQuiz("L1", "L1-q1").last() as Response.Success).data.questions.size)
        // A lookup under L2 does not use L1's cached quiz, even with the same quiz id, and fails
        // with "Quiz not found".
        assertEquals("Quiz not found", (repository.getQuiz("L2", "L1-q1").last() as Response.Failure).errorMessage)
        // Once the cache is filled for L2, L1-q1 is read fresh and now has three questions.
        repository.getQuizzes("L2").last()
        assertEquals(3, (repository.getQuiz("L1", "L1-q1").last() as Response.Success).data.questions.size)
    }

    @Test
    fun quizCountReadsMapEachFailure() = runBlocking {
        // L1 has a count, L2 has none and L3 doesn't exist; each case gives its own result.
        data("""{"levels":{"L1":{"quizCount":4},"L2":{}}}""")
        assertEquals(Response.Success(4), remote.fetchLevelQuizCount("L1"))
        assertEquals(Response.Failure<Int>("quizCount missing"), remote.fetchLevelQuizCount("L2"))
        assertEquals(Response.Failure<Int>("Level not found"), remote.fetchLevelQuizCount("L3"))
        // The repository turns a failed count read into null.
        assertNull(QuizRepositoryImpl(remote).getLevelQuizCount("L3"))
        // A quizCount that isn't a number makes the whole levels read fail.
        data("""{"levels":{"L1":{"quizCount":"four","timeStamp":{"seconds":1}}}}""")
        assertTrue(remote.fetchLevels() is Response.Failure)
    }

    @Test
    fun adIdsNeedAllThreeValidAndAreTrimmed() = runBlocking {
        // Nothing is stored yet, so read gives null.
        val local = AdIdsLocalDataSource(app)
        assertNull(local.read())
        // The stored interstitial id comes back without its spaces.
        local.write(AdIds(" ca-app-pub-1/i ", "ca-app-pub-1/r", "ca-app-pub-1/b"))
        assertEquals("ca-app-pub-1/i", local.read()!!.interstitialId)
        // Once one stored id, here the banner, is no longer an accepted value, read returns null
        // for the whole set.
        app.getSharedPreferences("ad_ids", Context.MODE_PRIVATE).edit().putString("bannerId", "banner").commit()
        assertNull(local.read())

        // The repository trims remote values too and returns them.
        data("""{"admob":{"adIDs":{"intersId":" ca-app-pub-2/i ","rewardedId":"ca-app-pub-2/r","bannerId":"ca-app-pub-2/b"}}}""")
        val repository = AdIdsRepository(local, AdIdsRemoteDataSource(FirebaseFirestore.getInstance()))
        assertEquals(AdIds("ca-app-pub-2/i", "ca-app-pub-2/r", "ca-app-pub-2/b"), repository.getAdIds())
        // The remote set lacks a banner id, so the repository falls back to the set that the
        // previous call stored locally.
        data("""{"admob":{"adIDs":{"intersId":"ca-app-pub-3/i","rewardedId":"ca-app-pub-3/r"}}}""")
        assertEquals("ca-app-pub-2/r", repository.getAdIds()!!.rewardedId)
    }

    @Test
    fun levelAnalyticsGoOutOnlyForListedLevelsAndOncePerId() {
        AppMetrica.reportedEvents.clear()
        // Uses the AppMetrica-backed tracker with the same preferences file the app uses for
        // reported ids.
        val tracker: AnalyticsTracker = AppMetricaAnalyticsTracker(app.getSharedPreferences("analytics_prefs", Context.MODE_PRIVATE))
        // L4 and the empty id report nothing; L5 is reported once, and its second call with a new
        // score is dropped.
        tracker.reportLevelCompleted("L4", 4, 3, 60)
        tracker.reportLevelCompleted("", 5, 3, 60)
        tracker.reportLevelCompleted("L5", 5, 3, 60)
        tracker.reportLevelCompleted("L5", 5, 3, 80)
        assertEquals(listOf("Level 5 completed"), AppMetrica.reportedEvents.map { it.first })
    }

    @Test
    fun anEventIsHandledOnce() {
        // getContentIfNotHandled hands the content out once and then gives null, while peek still
        // returns it.
        val event = Event("exit")
        assertEquals("exit", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertEquals("exit", event.peek())
    }

    @Test
    fun aLevelAfterALockedOneStaysLockedEvenWhenDone() {
        data(store(level("L1", 1, 1), level("L2", 2, 1), level("L3", 3, 1)))
        // Only L3 is stored completed; L2 is not, so L3 stays locked behind it, while L1 is
        // playable as the first level.
        runBlocking { progress.markLevelCompleted("L3", 1) }
        val viewModel = LevelsViewModel(QuizRepositoryImpl(remote), progress)
        viewModel.loadLevels()
        // settle waits until the level list has loaded successfully.
        settle { viewModel.itemsResponse.value is Response.Success }
        val items = (viewModel.itemsResponse.value as Response.Success).data
        assertEquals(listOf(LevelUiState.PLAYABLE, LevelUiState.LOCKED, LevelUiState.LOCKED), items.map { it.state })
    }

    @Test
    fun theTimerPausesWhileTheScreenIsStoppedAndNextWaitsForIt() {
        data(store(level("L1", 1, 1)))
        val viewModel = PlayViewModel(QuizRepositoryImpl(remote), progress, AppMetricaAnalyticsTracker(app.getSharedPreferences("a", 0)))
        viewModel.loadQuiz("L1", "L1-q1")
        settle { viewModel.state.value?.phase == PlayPhase.PLAYING }
        // While stopped, the timer does not tick: three seconds pass and it still reads 6.
        viewModel.onUiStopped()
        advance(3)
        assertEquals(6, viewModel.state.value!!.timerRemainingSeconds)
        // After the start it counts again, from 6 to 4 in two seconds.
        viewModel.onUiStarted()
        advance(2)
        assertEquals(4, viewModel.state.value!!.timerRemainingSeconds)
        // The first pick is wrong and is the only one that counts; the second returns null and the
        // score stays 0.
        assertEquals(false, viewModel.selectOption(0, 7)!!.isCorrect)
        assertNull(viewModel.selectOption(0, 1))
        assertEquals(0, viewModel.state.value!!.score)
        // Next is ignored while 4 seconds remain; once they run out, it moves to the second
        // question.
        viewModel.onNextPressed()
        assertEquals(0, viewModel.state.value!!.currentIndex)
        advance(4)
        viewModel.onNextPressed()
        assertEquals(1, viewModel.state.value!!.currentIndex)
    }
}

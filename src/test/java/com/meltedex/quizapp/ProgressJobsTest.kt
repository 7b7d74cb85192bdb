/*
 * Checks that finished quizzes, completed levels and level analytics persist in storage, and how
 * the no-internet dialog behaves. Tests play quizzes with openPlay and answerAndGoOn, then read
 * stored rows through read, which gives access to the progress flows. One test writes a schema
 * version 1 database file by hand before the app opens it. Analytics are checked through
 * AppMetrica.reportedEvents, cleared before use, and through the analytics_prefs shared
 * preferences.
 */
package com.meltedex.quizapp

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meltedex.quizapp.ui.common.NoInternetDialogFragment
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 12, 13 and 16: progress kept, level-complete analytics, the no-internet dialog. */
class ProgressJobsTest : AppTest() {

    @Test
    fun finishingQuizzesStoresBestScoresAndTheLevel() {
        // One level with two quizzes of two questions each, so two right answers give 40.
        data(store(level("L1", 1, 2, questions = 2)))
        val first = openPlay()
        answerAndGoOn(first, correct = true)
        answerAndGoOn(first, correct = true)
        first.findViewById<View>(R.id.btn_back_to_quizzes).performClick()
        settle()
        // The first finished attempt stores its 40 as the best score for L1-q1.
        assertEquals(40, read { observeProgressForLevel("L1").first() }.single { it.quizId == "L1-q1" }.bestScore)

        val again = openPlay()
        // A second attempt with no right answers keeps the row completed with a best score of 40;
        // L1 stays incomplete while L1-q2 is unplayed.
        answerAndGoOn(again, correct = false)
        answerAndGoOn(again, correct = false)
        settle()
        val row = read { observeProgressForLevel("L1").first() }.single { it.quizId == "L1-q1" }
        assertTrue(row.completed)
        assertEquals(40, row.bestScore)
        assertEquals(emptySet<String>(), read { observeCompletedLevelIds().first() })

        // quiz = 1 opens the second quiz; finishing it completes every quiz in L1, so L1 is stored
        // as completed.
        val last = openPlay(quiz = 1)
        answerAndGoOn(last, correct = true)
        answerAndGoOn(last, correct = true)
        settle()
        assertEquals(setOf("L1"), read { observeCompletedLevelIds().first() })
    }

    @Test
    fun progressStoredBeforeTheLevelTableIsKeptWhenTheAppIsUpdated() {
        data(store(level("L1", 1, 2)))
        // The raw SQL builds a quiz_progress table and index with one completed row and marks the
        // file as schema version 1, all before the app first opens the database.
        app.openOrCreateDatabase("quizguru.db", Context.MODE_PRIVATE, null).apply {
            execSQL("CREATE TABLE `quiz_progress` (`quizId` TEXT NOT NULL, `levelId` TEXT NOT NULL, `completed` INTEGER NOT NULL, `openedOnce` INTEGER NOT NULL, `bestScore` INTEGER NOT NULL, PRIMARY KEY(`quizId`))")
            execSQL("CREATE INDEX `index_quiz_progress_levelId` ON `quiz_progress` (`levelId`)")
            execSQL("INSERT INTO `quiz_progress` VALUES ('L1-q1', 'L1', 1, 1, 40)")
            version = 1
            close()
        }
        // Opening the levels screen has to upgrade the file without dropping the row, so L1 still
        // shows one of its two quizzes done.
        val levels = openLevels()
        assertEquals("1/2", rows(levels, R.id.levels_rv)[0].findViewById<TextView>(R.id.play).textString())
    }

    @Test
    fun theLevelsScreenUpdatesFromTheStoredProgress() {
        data(store(level("L1", 1, 1, questions = 1), level("L2", 2, 1)))
        val levels = openLevels()
        // Goes from the levels grid to the quizzes screen, unlocks the first quiz through the ad
        // sheet and plays it, keeping both earlier activities alive.
        levels.findViewById<View>(R.id.play).performClick()
        val quizzes = next(levels)
        rows(quizzes, R.id.quizzes_rv)[0].performClick()
        settle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch).performClick()
        settle()
        answerAndGoOn(next(quizzes), correct = true)
        settle()
        // Both screens behind the play screen update from the new progress without being reopened:
        // the quiz row shows as done, L1 reads "Done" and L2 unlocks at "0/1".
        assertEquals(View.VISIBLE, rows(quizzes, R.id.quizzes_rv)[0].findViewById<View>(R.id.completed_icon).visibility)
        assertEquals(listOf("Done", "0/1"), rows(levels, R.id.levels_rv).map { it.findViewById<TextView>(R.id.play).textString() })
    }

    @Test
    fun completingALevelIsReportedOnceAcrossLaunches() {
        AppMetrica.reportedEvents.clear()
        data(store(level("L1", 1, 1, questions = 1)))
        // One quiz with one right answer completes L1 with a score of 20 and sends one event whose
        // JSON holds the level id, number, quiz total and score.
        answerAndGoOn(openPlay(), correct = true)
        val (name, payload) = AppMetrica.reportedEvents.single()
        assertEquals("Level 1 completed", name)
        val json = JSONObject(payload)
        assertEquals(listOf("L1", 1, 1, 20), listOf(json.get("level_id"), json.get("level_number"), json.get("total_quizzes"), json.get("score")))
        // The reported id is stored in the analytics_prefs set, so the record outlives the
        // activity.
        assertEquals(setOf("L1"), app.getSharedPreferences("analytics_prefs", Context.MODE_PRIVATE).getStringSet("reported_level_ids", null))

        // Playing the level again completes it again but adds no event.
        answerAndGoOn(openPlay(), correct = true)
        assertEquals(1, AppMetrica.reportedEvents.size)
    }

    @Test
    fun theNoInternetDialogShowsOnceAndOkClosesIt() {
        defaultData()
        val levels = openLevels() as AppCompatActivity
        online(false)
        // Two offline retries in a row still leave exactly one no-internet dialog fragment.
        levels.findViewById<View>(R.id.retry).performClick()
        settle()
        levels.findViewById<View>(R.id.retry).performClick()
        settle()
        val fragments = levels.supportFragmentManager.fragments.filterIsInstance<NoInternetDialogFragment>()
        assertEquals(1, fragments.size)
        val dialog = fragments.single().dialog!!
        assertEquals(listOf("No internet", "Check your connection and try again.", "OK"), texts(dialog.window!!.decorView))
        assertEquals(View.VISIBLE, dialog.findViewById<ImageView>(R.id.icon).visibility)
        // OK dismisses the dialog.
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        settle()
        assertFalse(dialog.isShowing)
    }
}

/*
 * Covers the quizzes screen of one level: the path of quiz rows and their states, unlocking a
 * never-opened quiz with a rewarded ad, tapping a locked quiz, and the offline and missing-level
 * states. Tests seed progress, open the screen with openQuizzes or an explicit intent, and read
 * the rows of quizzes_rv through label. Ad flows go through the Watch button of the latest dialog.
 * Results are checked through the next started activity, its extras and the stored openedOnce
 * flag.
 */
package com.meltedex.quizapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.meltedex.quizapp.ui.common.NoInternetDialogFragment
import com.meltedex.quizapp.ui.play.QuizPlayActivity
import com.meltedex.quizapp.ui.quizzes.QuizPathDecoration
import com.meltedex.quizapp.ui.quizzes.QuizzesActivity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 9 and 10: the quizzes path, unlocking and opening a quiz. */
class QuizzesScreenTest : AppTest() {

    /**
     * The completed icon is checked before the lock icon, so a row showing both reads "done"; a
     * row with neither gives its play text, "Play" or "Unlock".
     */
    private fun label(row: View): String {
        val play = row.findViewById<TextView>(R.id.play)
        return when {
            row.findViewById<View>(R.id.completed_icon).visibility == View.VISIBLE -> "done"
            row.findViewById<View>(R.id.lock_icon).visibility == View.VISIBLE -> "locked"
            else -> play.textString()
        }
    }

    private fun quizRows(quizzes: Activity) = rows(quizzes, R.id.quizzes_rv)

    @Test
    fun pathShowsEachQuizStateFromTheStoredProgress() {
        data(store(level("L1", 1, 3)))
        // q1 and q3 are stored completed; q2 is only opened, never completed.
        progress {
            markCompleted("L1", "L1-q1", 40)
            markOpenedOnce("L1", "L1-q2")
            markCompleted("L1", "L1-q3", 40)
        }
        val quizzes = openQuizzes()
        assertEquals("Level 1", quizzes.view<TextView>(R.id.title_quizzes).textString())
        // q3 still reads "locked" because the quiz before it isn't done, yet the header counts it:
        // 2 of 3, from q1 and q3.
        assertEquals(listOf("done", "Play", "locked"), quizRows(quizzes).map(::label))
        assertEquals(listOf("Quiz 1", "Quiz 2", "Quiz 3"), quizRows(quizzes).map { it.findViewById<TextView>(R.id.quiz_name).textString() })
        assertEquals("2 / 3 Quizzes", quizzes.view<TextView>(R.id.levels_progress_title).textString())
        // The path is drawn by the list's first item decoration.
        assertTrue(quizzes.view<RecyclerView>(R.id.quizzes_rv).getItemDecorationAt(0) is QuizPathDecoration)
    }

    @Test
    fun aNeverOpenedQuizNeedsAnAdAndTheRewardOpensIt() {
        defaultData()
        // q2 follows a completed quiz but was never opened, so it needs an ad first.
        progress { markCompleted("L1", "L1-q1", 40) }
        val quizzes = openQuizzes()
        assertEquals(listOf("done", "Unlock"), quizRows(quizzes).map(::label))
        quizRows(quizzes)[1].performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Unlock Quiz 2", "Watch an ad to unlock this quiz.", "Cancel", "Watch"), texts(sheet.window!!.decorView))
        // Watch starts the rewarded flow; the tap on the done row right after it shows "Please
        // wait…", and the first activity started is still the one for L1-q2.
        sheet.findViewById<View>(R.id.btn_watch).performClick()
        quizRows(quizzes)[0].performClick()
        settle()
        assertTrue(texts(quizzes).contains("Please wait…"))
        val intent = shadowOf(quizzes).nextStartedActivity
        assertEquals(QuizPlayActivity::class.java.name, intent.component!!.className)
        // The extras carry the level and quiz ids, level number 1, quiz number 2 and the level's
        // total of 2 quizzes.
        assertEquals(listOf("L1", "L1-q2", 1, 2, 2), listOf(intent.getStringExtra("levelId"), intent.getStringExtra("quizId"),
            intent.getIntExtra("levelNumber", 0), intent.getIntExtra("quizNumber", 0), intent.getIntExtra("totalQuizzesInLevel", 0)))
        // The reward stores openedOnce, so the row turns from "Unlock" to "Play" and a later tap
        // needs no ad.
        assertTrue(read { observeProgressForLevel("L1").first() }.single { it.quizId == "L1-q2" }.openedOnce)
        assertEquals(listOf("done", "Play"), quizRows(quizzes).map(::label))
    }

    @Test
    fun anAdClosedWhileTheScreenIsStoppedOpensTheQuizOnReturn() {
        defaultData()
        // With no progress, q1 is the unlocked first quiz but was never opened, so a tap opens the
        // ad sheet.
        val quizzes = openQuizzes()
        quizRows(quizzes)[0].performClick()
        settle()
        val watch = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch)
        // Watch is pressed between the pause and the resume; the quiz opens once the screen is
        // back.
        pauseAndResume(quizzes) { watch.performClick(); settle() }
        assertEquals("L1-q1", shadowOf(quizzes).nextStartedActivity?.getStringExtra("quizId"))
        assertEquals(listOf("Play", "locked"), quizRows(quizzes).map(::label))
    }

    @Test
    fun aFailedAdLoadOnlineStillUnlocksAndOfflineShowsTheDialog() {
        // With the ad ids set to "x", the rewarded ad load fails.
        data(store(level("L1", 1, 2), ads = """{"intersId":"x","rewardedId":"x","bannerId":"x"}"""))
        val quizzes = openQuizzes() as AppCompatActivity
        quizRows(quizzes)[0].performClick()
        settle()
        // Going offline after the sheet is up makes Watch show the no-internet dialog and open
        // nothing.
        online(false)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch).performClick()
        settle()
        assertNotNull(quizzes.supportFragmentManager.findFragmentByTag(NoInternetDialogFragment.TAG))
        assertNull(shadowOf(quizzes).nextStartedActivity)

        online(true)
        // Back online, the same failed ad load still unlocks and opens q1.
        quizRows(quizzes)[0].performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch).performClick()
        settle()
        assertEquals("L1-q1", shadowOf(quizzes).nextStartedActivity.getStringExtra("quizId"))
        assertEquals(listOf("Play", "locked"), quizRows(quizzes).map(::label))
    }

    @Test
    fun aLockedQuizShakesAndExplains() {
        defaultData()
        val quizzes = openQuizzes()
        // Row 1 is q2, locked while q1 is unfinished.
        quizRows(quizzes)[1].performClick()
        settle()
        assertTrue(texts(quizzes).contains("Complete the previous quiz to unlock."))
        assertNull(shadowOf(quizzes).nextStartedActivity)
    }

    @Test
    fun offlineAndBlankLevelShowNoDataUntilRetryLoads() {
        defaultData()
        launch()
        online(false)
        // Opened offline, the screen shows no data and dashes in the header until a retry succeeds
        // online.
        val offline = start(Intent(app, QuizzesActivity::class.java).putExtra("levelId", "L1").putExtra("levelNumber", 1))
        assertEquals(View.VISIBLE, offline.view<View>(R.id.no_data).visibility)
        assertEquals("— / — Quizzes", offline.view<TextView>(R.id.levels_progress_title).textString())
        online(true)
        offline.view<View>(R.id.retry).performClick()
        settle()
        // The default L1 has two quizzes, none of them completed.
        assertEquals("0 / 2 Quizzes", offline.view<TextView>(R.id.levels_progress_title).textString())

        // An intent without a level id shows no data, and the title stays plain "Level" with no
        // number.
        val blank = start(Intent(app, QuizzesActivity::class.java))
        assertEquals(View.VISIBLE, blank.view<View>(R.id.no_data).visibility)
        assertEquals("Level", blank.view<TextView>(R.id.title_quizzes).textString())
    }
}

/*
 * Plays quizzes through QuizPlayActivity and checks the question pages, the answer colours, the
 * per-question timer, the finish card, leaving mid-quiz and the error states. Tests seed levels
 * with a question count, open the play screen with openPlay, and use advance to move the clock so
 * the timer runs out. Answers go through answerAndGoOn or through direct clicks on the option
 * views of the current page. Results are read from view text, background tints and drawable
 * resources.
 */
package com.meltedex.quizapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.gms.ads.AdView
import com.meltedex.quizapp.ui.play.ExitQuizDialogFragment
import com.meltedex.quizapp.ui.play.QuizPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 11, 14 and 15: playing a quiz, leaving it, and its errors. */
class PlayScreenTest : AppTest() {

    /**
     * Looks the option up inside the current page, so index 0 to 3 maps to option1 to option4 of
     * the question being shown.
     */
    private fun option(play: Activity, index: Int): TextView =
        page(play).findViewById(listOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4)[index])

    /**
     * Reads the default colour of the background tint; the double bang fails the test when no tint
     * was set.
     */
    private fun tint(view: View) = ViewCompat.getBackgroundTintList(view)!!.defaultColor

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    @Test
    fun aQuizIsPlayedPageByPageWithScoringAndTheTimer() {
        // The quiz has 12 questions, but the counter reads "1/10", so a quiz plays at most 10 of
        // them.
        data(store(level("L1", 1, 1, questions = 12)))
        val play = openPlay()
        assertEquals("1/10", play.view<TextView>(R.id.question_number).textString())
        // The page text starts with the timer's 6 seconds, followed by the question and its four
        // options.
        assertEquals(listOf("6", "Question 1", "A1", "B1", "C1", "D1"), texts(page(play)))
        assertTrue(play.view<FrameLayout>(R.id.banner).getChildAt(0) is AdView)

        // Next before the timer runs out is refused with a wait message; after six seconds it is
        // refused again until an option is picked.
        play.view<View>(R.id.next).performClick()
        settle()
        assertTrue(texts(play).contains("Wait 6s"))
        advance(6)
        play.view<View>(R.id.next).performClick()
        settle()
        assertTrue(texts(play).contains("Select an option first."))

        // Option index 1 is the right answer on these first two pages; picking it adds 20 and
        // shows a floating "+20 Score" label.
        option(play, 1).performClick()
        // Robolectric ends animators on their first frame, so the label is gone before any layout.
        val labels = ArrayList<View>().apply { play.window.decorView.findViewsWithText(this, "+20 Score", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, labels.size)
        settle()
        // This page's timer already ran out, so Next moves on right after the answer.
        assertEquals(color(R.color.option_correct), tint(option(play, 1)))
        play.view<View>(R.id.next).performClick()
        settle()
        assertEquals("2/10", play.view<TextView>(R.id.question_number).textString())

        // Only the first pick on a page counts; afterwards the wrong option is tinted as wrong and
        // the right one as correct.
        option(play, 0).performClick()
        option(play, 1).performClick()
        settle()
        assertEquals(color(R.color.option_wrong), tint(option(play, 0)))
        assertEquals(color(R.color.option_correct), tint(option(play, 1)))
        // The timer restarted at 6 seconds on this page, so it must run out again before Next
        // works.
        advance(6)
        play.view<View>(R.id.next).performClick()
        settle()
        // Three of the eight remaining answers are right; with the first page that makes 4 of 10,
        // 4 × 20 = 80, below half, so the title is "Nice try!".
        repeat(8) { answerAndGoOn(play, correct = it < 3) }
        assertEquals(View.VISIBLE, play.view<View>(R.id.finish_card).visibility)
        assertEquals("Score: 80", play.view<TextView>(R.id.finish_score).textString())
        assertEquals("Nice try!", play.view<TextView>(R.id.finish_title).textString())
        assertEquals(R.drawable.mascot_owl, shadowOf(play.view<android.widget.ImageView>(R.id.finish_mascot).drawable).createdFromResId)
        play.view<View>(R.id.btn_back_to_quizzes).performClick()
        assertTrue(play.isFinishing)
    }

    @Test
    fun halfTheQuestionsRightIsAVictory() {
        // Two questions with one right is exactly half, which already counts as a victory, worth
        // 20 points.
        data(store(level("L1", 1, 1, questions = 2)))
        val play = openPlay()
        answerAndGoOn(play, correct = true)
        answerAndGoOn(play, correct = false)
        assertEquals("Score: 20", play.view<TextView>(R.id.finish_score).textString())
        assertEquals("Victory!", play.view<TextView>(R.id.finish_title).textString())
    }

    @Test
    fun leavingBeforeTheEndAsksFirstAndAfterTheEndClosesAtOnce() {
        data(store(level("L1", 1, 1, questions = 1)))
        val play = openPlay() as AppCompatActivity
        // While the quiz is unfinished, the back button opens an exit confirmation; Cancel keeps
        // the activity running.
        play.view<View>(R.id.back).performClick()
        settle()
        val dialog = (play.supportFragmentManager.findFragmentByTag(ExitQuizDialogFragment.TAG) as ExitQuizDialogFragment).dialog!!
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        settle()
        assertFalse(play.isFinishing)

        // The system back goes through the same dialog, and Exit finishes the activity.
        play.onBackPressedDispatcher.onBackPressed()
        settle()
        val again = (play.supportFragmentManager.findFragmentByTag(ExitQuizDialogFragment.TAG) as ExitQuizDialogFragment).dialog!!
        assertEquals(listOf("Leave the quiz?", "Your progress in this quiz will be lost.", "Cancel", "Exit"), texts(again.window!!.decorView))
        again.findViewById<View>(R.id.btn_exit).performClick()
        settle()
        assertTrue(play.isFinishing)

        // A one-question quiz is finished after one answer, and then back closes the screen at
        // once with no dialog.
        val finished = openPlay() as AppCompatActivity
        answerAndGoOn(finished, correct = true)
        finished.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(finished.isFinishing)
    }

    @Test
    fun missingInfoFailedLoadsAndEmptyQuizzesShowTheirErrors() {
        // The L1 quiz has no questions; it serves the empty case at the end.
        data(store(level("L1", 1, 1, questions = 0)))
        launch()
        // An intent with no extras fails before any load, with the missing-info message.
        val missing = start(Intent(app, QuizPlayActivity::class.java))
        assertEquals(View.VISIBLE, missing.view<View>(R.id.error_container).visibility)
        assertEquals("Missing quiz info. Please go back and try again.", missing.view<TextView>(R.id.error_message).textString())

        // L1 has one quiz, so L1-q9 isn't found; after the store grows to nine quizzes, Retry
        // loads it and play starts at "1/1".
        val lost = start(Intent(app, QuizPlayActivity::class.java).putExtra("levelId", "L1").putExtra("quizId", "L1-q9"))
        assertEquals("Quiz not found", lost.view<TextView>(R.id.error_message).textString())
        data(store(level("L1", 1, 9, questions = 1)))
        lost.view<View>(R.id.btn_retry).performClick()
        settle()
        assertEquals(View.GONE, lost.view<View>(R.id.error_container).visibility)
        assertEquals("1/1", lost.view<TextView>(R.id.question_number).textString())

        // The quiz exists but holds zero questions, which gives its own message.
        data(store(level("L1", 1, 1, questions = 0)))
        val empty = start(Intent(app, QuizPlayActivity::class.java).putExtra("levelId", "L1").putExtra("quizId", "L1-q1"))
        assertEquals("No questions available for this quiz.", empty.view<TextView>(R.id.error_message).textString())
    }
}

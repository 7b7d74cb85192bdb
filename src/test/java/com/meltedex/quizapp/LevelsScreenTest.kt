/*
 * Drives the levels screen and checks what it renders from the stored quiz data and progress. Each
 * test seeds data with data, store and level, and sometimes with progress, then opens the screen
 * through the shared AppTest helpers. It reads tiles from the levels RecyclerView and values from
 * the header views. The tests cover tile states, taps, offline and parse failures, and a reload
 * when a level's quiz count changes between a pause and a resume.
 */
package com.meltedex.quizapp

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meltedex.quizapp.ui.common.NoInternetDialogFragment
import com.meltedex.quizapp.ui.quizzes.QuizzesActivity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 5 to 8: the levels grid, opening a level, offline and failure, the quiz count refresh. */
class LevelsScreenTest : AppTest() {

    /**
     * Tiles are the bound rows of levels_rv, one per shown level, in grid order.
     */
    private fun tiles(levels: Activity) = rows(levels, R.id.levels_rv)

    /**
     * The play pill text stands for each tile's state: "Done", a completed/total count such as
     * "1/2", "Play" or "Locked".
     */
    private fun pill(tile: View) = tile.findViewById<TextView>(R.id.play).textString()

    @Test
    fun gridShowsEachLevelsStateFromTheStoredProgress() {
        // Draft has no level number and is left out of the grid, so 3 tiles show; the quiz total
        // of 5 is 2 + 2 + 1 from the numbered levels only.
        data(store(level("L1", 1, 2), level("L2", 2, 2), level("L3", 3, 1), level("Draft", null, 1)))
        // Both L1 quizzes are completed, but the level itself is never marked completed here; it
        // still reads "Done" and ends up as the only completed level id.
        progress {
            markCompleted("L1", "L1-q1", 40)
            markCompleted("L1", "L1-q2", 20)
            markCompleted("L2", "L2-q1", 40)
        }
        val levels = openLevels()
        val tiles = tiles(levels)
        assertEquals(3, tiles.size)
        // L2 has 1 of its 2 quizzes done, so it shows "1/2"; L3 follows an unfinished level and is
        // locked.
        assertEquals(listOf("Done", "1/2", "Locked"), tiles.map(::pill))
        assertEquals(listOf("1", "2", "3"), tiles.map { it.findViewById<TextView>(R.id.level_badge).textString() })
        val icons = tiles.map { it.findViewById<ImageView>(R.id.status_icon) }
        // Each status icon is compared by the drawable resource it was built from; an icon that
        // isn't visible counts as null, as for the in-progress L2.
        assertEquals(listOf(R.drawable.check_icon, null, R.drawable.lock_icon),
            icons.map { if (it.visibility == View.VISIBLE) shadowOf(it.drawable).createdFromResId else null })
        // The header reads 2 of 3 while only L1 is stored as completed, matching the current level
        // number shown in "Current 2".
        assertEquals("2 / 3 Levels", levels.view<TextView>(R.id.levels_progress_title).textString())
        assertEquals(2, levels.view<android.widget.ProgressBar>(R.id.levels_progress_bar).progress)
        assertEquals("Current 2", levels.view<TextView>(R.id.stat_avg).textString())
        assertEquals("Quizzes 5", levels.view<TextView>(R.id.stat_best).textString())
        assertEquals(setOf("L1"), read { observeCompletedLevelIds().first() })
    }

    @Test
    fun levelStoredDoneUnlocksTheNextOneAndAnEmptyLevelPlays() {
        // L1 counts as done from its stored level row alone; L2 has zero quizzes, so once unlocked
        // it shows "Play" rather than a count.
        data(store(level("L1", 1, 2), level("L2", 2, 0), level("L3", 3, 1)))
        progress { markLevelCompleted("L1", 2) }
        val tiles = tiles(openLevels())
        assertEquals(listOf("Done", "Play", "Locked"), tiles.map(::pill))
    }

    @Test
    fun tappingALockedLevelShakesAndExplainsAndAPlayableOneOpensItsQuizzes() {
        defaultData()
        val levels = openLevels()
        val tiles = tiles(levels)
        // tiles[1] is L2, locked because L1 has no progress in the default data; the tap shows a
        // message and starts nothing.
        tiles[1].performClick()
        settle()
        assertTrue(texts(levels).contains("Complete the previous level to unlock."))
        assertNull(shadowOf(levels).nextStartedActivity)

        // The click goes to the pill inside the tile, and the QuizzesActivity intent carries the
        // level id and number.
        tiles[0].findViewById<View>(R.id.play).performClick()
        val intent = shadowOf(levels).nextStartedActivity
        assertEquals(QuizzesActivity::class.java.name, intent.component!!.className)
        assertEquals("L1", intent.getStringExtra("levelId"))
        assertEquals(1, intent.getIntExtra("levelNumber", 0))

        levels.view<View>(R.id.btn_back).performClick()
        assertTrue(levels.isFinishing)
    }

    @Test
    fun offlineShowsNoDataAndRetryWaitsForAConnection() {
        defaultData()
        val start = launch()
        // Connectivity goes off after the start screen is up and before the levels activity
        // starts, so its first load runs offline.
        online(false)
        val levels = start(android.content.Intent(app, com.meltedex.quizapp.ui.levels.LevelsActivity::class.java)) as AppCompatActivity
        assertEquals(View.VISIBLE, levels.view<View>(R.id.no_data).visibility)
        // With no levels loaded, the header shows dashes instead of counts and the subtitle asks
        // to check the connection.
        assertEquals("— / — Levels", levels.view<TextView>(R.id.levels_progress_title).textString())
        assertEquals("Check connection", levels.view<TextView>(R.id.levels_progress_subtitle).textString())

        // A retry while still offline opens the no-internet dialog instead of loading.
        levels.view<View>(R.id.retry).performClick()
        settle()
        assertNotNull(levels.supportFragmentManager.findFragmentByTag(NoInternetDialogFragment.TAG))

        online(true)
        levels.view<View>(R.id.retry).performClick()
        settle()
        assertEquals(View.GONE, levels.view<View>(R.id.no_data).visibility)
        // With the default data and no progress, the header reads 1 of 3 once the retry loads.
        assertEquals("1 / 3 Levels", levels.view<TextView>(R.id.levels_progress_title).textString())

    }

    @Test
    fun aFailedLoadShowsNoData() {
        // Input that isn't valid JSON makes the load fail, and the screen shows the same empty
        // state as offline.
        data("{ not json")
        val levels = openLevels()
        assertEquals(View.VISIBLE, levels.view<View>(R.id.no_data).visibility)
        assertEquals("— / — Levels", levels.view<TextView>(R.id.levels_progress_title).textString())
    }

    @Test
    fun aChangedQuizCountOnTheServerReloadsTheGrid() {
        defaultData()
        val levels = openLevels()
        assertEquals("0/2", pill(tiles(levels)[0]))
        // Only L1's quiz count changes, from 2 to 3; a pause and resume is enough to rebind its
        // pill to "0/3" and raise the total from 5 to 6.
        data(store(level("L1", 1, 3), level("L2", 2, 2), level("L3", 3, 1)))
        pauseAndResume(levels)
        assertEquals("0/3", pill(tiles(levels)[0]))
        assertEquals("Quizzes 6", levels.view<TextView>(R.id.stat_best).textString())
    }
}

/*
 * Exercises the start screen: analytics activation, loading and caching ad ids, the Proceed slide,
 * and the unlock sheet whose Watch leads to the levels screen. Tests seed Firestore data and
 * launch the app. They read the ad ids from the imported Ads properties and from the ad_ids shared
 * preferences that cache them. The unlock sheet is opened through openUnlockSheet. Results are
 * checked through the next started activity, the sheet's state and the no-internet dialog
 * fragment.
 */
package com.meltedex.quizapp

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltedex.quizapp.Ads.bannerId
import com.meltedex.quizapp.Ads.intersId
import com.meltedex.quizapp.Ads.rewardedId
import com.meltedex.quizapp.ui.common.NoInternetDialogFragment
import com.meltedex.quizapp.ui.levels.LevelsActivity
import io.appmetrica.analytics.AppMetrica
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 1 to 4: app start, ad ids, proceed, unlocking the game. */
class StartScreenTest : AppTest() {

    @Test
    fun appStartActivatesAnalyticsAndShowsTheStartScreen() {
        defaultData()
        val start = launch()
        // AppMetrica is activated at start with the key from the appmetrica_sdk_key string
        // resource.
        assertEquals(app.getString(R.string.appmetrica_sdk_key), AppMetrica.apiKey)
        assertEquals(View.VISIBLE, start.view<View>(R.id.start_container).visibility)
        assertEquals(View.GONE, start.view<View>(R.id.second_container).visibility)
        // The privacy text holds two link spans and uses LinkMovementMethod, so its links respond
        // to taps.
        val pp = start.view<TextView>(R.id.pp_links)
        assertTrue(pp.movementMethod is LinkMovementMethod)
        assertEquals(2, (pp.text as Spanned).getSpans(0, pp.text.length, URLSpan::class.java).size)
        // The first page's visible texts are exactly these four, in this order.
        assertEquals(listOf("Welcome to", "Proceed", "Made for curious minds", pp.text.toString()), texts(start))
    }

    @Test
    fun adIdsFromFirestoreAreUsedAndCached() {
        defaultData()
        val start = launch()
        // The ids come from the stored Firestore data and are also written to the ad_ids
        // preferences.
        assertEquals(REWARDED, rewardedId)
        assertEquals("ca-app-pub-1/inters", intersId)
        assertEquals("ca-app-pub-1/banner", bannerId)
        val prefs = app.getSharedPreferences("ad_ids", Context.MODE_PRIVATE)
        assertEquals(REWARDED, prefs.getString("rewardedId", null))
        assertTrue(start.view<View>(R.id.unlock).isEnabled)
    }

    @Test
    fun badAdIdsFallBackToTheCacheThenToTheBuiltInIds() {
        // The banner id here is not accepted, so the whole set is rejected.
        val bad = """{"intersId":"ca-app-pub-1/i","rewardedId":"ca-app-pub-1/r","bannerId":"banner-1"}"""
        data(store(level("L1", 1, 1), ads = bad))
        launch()
        // With nothing cached, the ids fall back to the built-in defaults and nothing is written
        // to the cache.
        assertEquals("YOUR_REWARDED_AD_UNIT_ID", rewardedId)
        assertNull(app.getSharedPreferences("ad_ids", Context.MODE_PRIVATE).getString("rewardedId", null))

        // A valid set cached before the next launch wins over the rejected remote set.
        app.getSharedPreferences("ad_ids", Context.MODE_PRIVATE).edit()
            .putString("intersId", "ca-app-pub-9/i").putString("rewardedId", "ca-app-pub-9/r")
            .putString("bannerId", "ca-app-pub-9/b").commit()
        val again = launch()
        assertEquals("ca-app-pub-9/r", rewardedId)
        assertTrue(again.view<View>(R.id.unlock).isEnabled)
    }

    @Test
    fun proceedSlidesTheSecondContainerIn() {
        defaultData()
        val start = launch()
        start.view<View>(R.id.proceed).performClick()
        // Proceed shows the second container at once; the start container hides only when the
        // slide ends a second later, with the second container back at translation zero.
        settle()
        assertEquals(View.VISIBLE, start.view<View>(R.id.second_container).visibility)
        advance(1)
        assertEquals(View.GONE, start.view<View>(R.id.start_container).visibility)
        assertEquals(0f, start.view<View>(R.id.second_container).translationX)
    }

    @Test
    fun watchingTheAdOpensTheLevelsAndClosesTheStartScreen() {
        defaultData()
        val start = launch()
        val sheet = openUnlockSheet(start)
        assertEquals(listOf("Unlock Quizzes", "Watch an ad to unlock quizzes.", "Cancel", "Watch"), texts(sheet.window!!.decorView))
        // Watch opens the levels screen and finishes the start screen.
        sheet.findViewById<View>(R.id.btn_watch)!!.performClick()
        settle()
        assertEquals(LevelsActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        assertTrue(start.isFinishing)
    }

    @Test
    fun cancelClosesTheSheetAndAFailedAdLoadStillGoesOn() {
        // Ad ids of "x" make the ad load fail.
        val bad = """{"intersId":"x","rewardedId":"x","bannerId":"x"}"""
        data(store(level("L1", 1, 1), ads = bad))
        val start = launch()
        val sheet = openUnlockSheet(start)
        // Cancel only closes the sheet and leaves the unlock button enabled.
        sheet.findViewById<View>(R.id.btn_cancel)!!.performClick()
        settle()
        assertFalse(sheet.isShowing)
        assertTrue(start.view<View>(R.id.unlock).isEnabled)

        // Watch still goes on to the levels screen when no ad could load.
        openUnlockSheet(start).findViewById<View>(R.id.btn_watch)!!.performClick()
        settle()
        assertEquals(LevelsActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    @Test
    fun watchingOfflineShowsTheNoInternetDialog() {
        defaultData()
        val start = launch() as AppCompatActivity
        val sheet = openUnlockSheet(start)
        // Going offline with the sheet open makes Watch close the sheet, show the no-internet
        // dialog and start nothing.
        online(false)
        sheet.findViewById<View>(R.id.btn_watch)!!.performClick()
        settle()
        assertFalse(sheet.isShowing)
        assertNotNull(start.supportFragmentManager.findFragmentByTag(NoInternetDialogFragment.TAG))
        assertNull(shadowOf(start).nextStartedActivity)
    }

    /**
     * Clicks Proceed and then Unlock without settling between them, and returns the newest dialog,
     * which has to be a bottom sheet.
     */
    private fun openUnlockSheet(start: android.app.Activity): BottomSheetDialog {
        start.view<View>(R.id.proceed).performClick()
        start.view<View>(R.id.unlock).performClick()
        settle()
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }
}

/*
 * Drives the Ads helpers on a Robolectric activity and checks the callback order and the Ads
 * fields for rewarded ads, interstitials and banners on good and bad ids. Each load is followed by
 * settle() so the main looper runs the callbacks before the asserts. The ids are fields of Ads
 * that each test assigns itself.
 */
package com.meltedex.quizapp

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.meltedex.quizapp.Ads.bannerId
import com.meltedex.quizapp.Ads.initAdmob
import com.meltedex.quizapp.Ads.loadBanner
import com.meltedex.quizapp.Ads.loadInterstitial
import com.meltedex.quizapp.Ads.loadRewardedAd
import com.meltedex.quizapp.Ads.mInterstitialAd
import com.meltedex.quizapp.Ads.rewardedId
import com.meltedex.quizapp.Ads.showInterstitial
import com.meltedex.quizapp.Ads.showRewardedAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

/** Job 17: the ad helpers, through the ads stand-in. */
class AdsManagerTest : AppTest() {
    /**
     * The activity is lazy, so it is built on first use inside a test, after the runner has set up
     * the application.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun rewardedAdsLoadShowAndRewardOrFail() {
        val calls = mutableListOf<String>()
        initAdmob(activity)
        // A bad id makes the first load fail, so "failed" is recorded first.
        rewardedId = "not-an-ad-unit"
        loadRewardedAd(activity, onLoaded = { calls += "loaded" }, onFailedToLoad = { calls += "failed" })
        settle()
        // Restoring the valid id lets the second load succeed and show from onLoaded; the expected
        // list fixes show, reward and close in that order.
        rewardedId = REWARDED
        loadRewardedAd(activity, onLoaded = { ad ->
            showRewardedAd(activity, ad, onAdShowed = { calls += "showed" }, onRewardEarned = { calls += "reward" },
                onClosedWithReward = { calls += "closed with reward" }, onClosedWithoutReward = { calls += "closed" },
                onFailedToShow = { calls += "show failed" })
        }, onFailedToLoad = { calls += "failed" })
        settle()
        assertEquals(listOf("failed", "showed", "reward", "closed with reward"), calls)
    }

    @Test
    fun interstitialsContinueAsDismissedWhenMissing() {
        var dismissed = 0
        // With no interstitial loaded, showInterstitial still calls the dismiss callback at once,
        // so callers can move on.
        mInterstitialAd = null
        showInterstitial(activity) { dismissed++ }
        assertEquals(1, dismissed)
        loadInterstitial(activity, "ca-app-pub-1/inters")
        settle()
        assertNotNull(mInterstitialAd)
        // Showing a loaded ad consumes it: dismissed reaches 2 and the field is null afterwards.
        showInterstitial(activity) { dismissed++ }
        assertEquals(2, dismissed)
        assertNull(mInterstitialAd)
        // A failed load leaves the field null.
        loadInterstitial(activity, "bad")
        settle()
        assertNull(mInterstitialAd)
    }

    @Test
    fun aBannerLoadsOnlyWithAnId() {
        val container = FrameLayout(activity)
        // A blank id makes loadBanner return null and add nothing to the container.
        bannerId = "  "
        assertNull(loadBanner(activity, container))
        assertEquals(0, container.childCount)
        bannerId = "ca-app-pub-1/banner"
        val banner = loadBanner(activity, container)!!
        // With an id set, the AdView becomes the container's first child and is the same object
        // that was returned.
        assertEquals("ca-app-pub-1/banner", (container.getChildAt(0) as AdView).adUnitId)
        assertEquals(banner, container.getChildAt(0))
    }
}

/*
 * Wraps the Google Mobile Ads SDK in top-level functions that start the SDK, load and show
 * rewarded and interstitial ads, and place a banner in a container. Ad unit IDs sit in mutable
 * top-level variables that callers assign before loading. A loaded interstitial is kept in shared
 * state between loadInterstitial and showInterstitial. A loaded rewarded ad is handed to the
 * caller, who passes it back to showRewardedAd. Dismissal and show failure clear the stored ad, so
 * another load is needed before the next show.
 */
package com.meltedex.quizapp.Ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Log tag used by every message in this file.
 */
const val TAG = "adtag"

/**
 * Set when loadInterstitial succeeds, and cleared on load failure, dismissal or show failure;
 * showInterstitial reads it to decide whether anything can be shown.
 */
var mInterstitialAd: InterstitialAd? = null

@SuppressLint("StaticFieldLeak")
private var rewardedAd: RewardedAd? = null

/**
 * All IDs start empty. rewardedId is read by loadRewardedAd and bannerId by loadBanner;
 * loadInterstitial takes its ID as a parameter instead.
 */
var intersId: String = ""
var rewardedId: String = ""
var bannerId: String = ""

/**
 * The completion listener only logs, and nothing in this file waits for it before loading.
 */
fun initAdmob(context: Context) {
    MobileAds.initialize(context) {
        Log.d(TAG, "Admob initialized.")
    }
}

// ------------- Rewarded -------------
fun loadRewardedAd(
    activity: Activity,
    onLoaded: (RewardedAd) -> Unit,
    onFailedToLoad: (LoadAdError) -> Unit
) {
    val adRequest = AdRequest.Builder().build()
    // The result arrives asynchronously; on success the ad is stored and also passed to onLoaded,
    // which gives the caller the instance that showRewardedAd needs.
    RewardedAd.load(activity, rewardedId, adRequest, object : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d(TAG, adError.toString())
            rewardedAd = null
            onFailedToLoad(adError)
        }

        override fun onAdLoaded(ad: RewardedAd) {
            Log.d(TAG, "Rewarded ad loaded.")
            rewardedAd = ad
            onLoaded(ad)
        }
    })
}

fun showRewardedAd(
    activity: Activity,
    ad: RewardedAd,
    onAdShowed: () -> Unit = {},
    onRewardEarned: () -> Unit,
    onClosedWithReward: () -> Unit,
    onClosedWithoutReward: () -> Unit,
    onFailedToShow: (AdError) -> Unit
) {
    // Avoid showing on finishing/destroyed activity
    if (activity.isFinishing || activity.isDestroyed) return

    // Captured by both the reward listener and the dismissal callback. This lets each dismissal
    // fire exactly one of onClosedWithReward or onClosedWithoutReward.
    var earned = false

    // Assigned before show() so that show, dismiss and failure events reach these callbacks.
    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            Log.d(TAG, "Rewarded ad showed.")
            onAdShowed()
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d(TAG, "Rewarded ad dismissed.")
            rewardedAd = null
            // For example, closing after the reward listener has run gives onClosedWithReward;
            // closing early gives onClosedWithoutReward.
            if (earned) onClosedWithReward() else onClosedWithoutReward()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.e(TAG, "Rewarded ad failed to show: $adError")
            rewardedAd = null
            onFailedToShow(adError)
        }
    }

    if (!activity.isFinishing && !activity.isDestroyed) {
        // The RewardItem is not read; earning any reward sets the flag and calls onRewardEarned.
        ad.show(activity) { reward: RewardItem ->
            earned = true
            Log.d(TAG, "User earned reward.")
            onRewardEarned()
        }
    }
}

// ------------- Interstitial -------------
fun loadInterstitial(
    context: Context,
    id: String,
    onAdLoaded: () -> Unit = {},
    onAdFailedToLoad: () -> Unit = {}
) {
    val adRequest = AdRequest.Builder().build()
    InterstitialAd.load(context, id, adRequest, object : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d(TAG, adError.toString())
            mInterstitialAd = null
            onAdFailedToLoad()
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Log.d(TAG, "Ad was loaded.")
            mInterstitialAd = interstitialAd
            onAdLoaded()
        }
    })
}

fun showInterstitial(
    activity: Activity,
    onAdDismissed: () -> Unit = {}
) {
    // With no ad loaded, onAdDismissed runs at once, so the caller's flow continues as if an ad
    // had been closed.
    val ad = mInterstitialAd
    if (ad == null) {
        Log.d(TAG, "Interstitial not ready; continuing.")
        onAdDismissed()
        return
    }
    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            mInterstitialAd = null
            onAdDismissed()
        }

        // A show failure is reported through onAdDismissed, the same as a normal close, so callers
        // see a single continuation path.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            mInterstitialAd = null
            onAdDismissed()
        }
    }
    ad.show(activity)
}

// ------------- Banner helpers -------------
fun loadBanner(
    context: Context,
    container: FrameLayout,
): AdView? {
    // Whitespace is trimmed first, so an ID of only spaces counts as blank and no view is added to
    // the container.
    val adId = bannerId.trim()
    if (adId.isBlank()) {
        Log.d(TAG, "Banner ID empty; skipping banner load.")
        return null
    }
    val adView = AdView(context)
    adView.adUnitId = adId
    adView.setAdSize(AdSize.BANNER)

    // Clearing the container first means repeated calls replace the banner rather than stack
    // several.
    container.removeAllViews()
    container.addView(adView)

    val adRequest = AdRequest.Builder().build()
    adView.loadAd(adRequest)
    // Returns the view so the caller can keep it; null means no banner was created.
    return adView
}

// Part of the Google Mobile Ads stand-in (see MobileAds.kt): requests, sizes, errors, callbacks.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

open class AdError(val code: Int, val message: String) {
    override fun toString(): String = "AdError(code=$code, message=$message)"
}

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

/** Ad units the stand-in loads: real unit ids all start so; any other id fails to load. */
internal fun <T> answerLoad(adUnitId: String, ad: () -> T, loaded: (T) -> Unit, failed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (adUnitId.startsWith("ca-app-pub-")) loaded(ad()) else failed(LoadAdError(1, "Invalid ad unit id: $adUnitId"))
    }
}

/** Plays a full-screen ad: shown, then the reward if any, then dismissed. */
internal fun playFullScreen(callback: FullScreenContentCallback?, reward: (() -> Unit)?) {
    callback?.onAdShowedFullScreenContent()
    reward?.invoke()
    callback?.onAdDismissedFullScreenContent()
}

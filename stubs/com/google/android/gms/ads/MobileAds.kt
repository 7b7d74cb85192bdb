// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), an ad service that is
// not rebuilt here: only the members the app calls, with no network. Initialization completes at once;
// see RewardedAd.kt and InterstitialAd.kt for loading and showing.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }
}

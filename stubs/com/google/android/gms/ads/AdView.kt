// Part of the Google Mobile Ads stand-in (see MobileAds.kt): a plain banner view that takes an ad unit
// id and a size and loads nothing over a network; once "loaded" it shows a label of that size.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class AdView(context: Context) : TextView(context) {
    var adUnitId: String = ""

    fun setAdSize(size: AdSize) {
        val density = resources.displayMetrics.density
        minHeight = (size.height * density).toInt()
        minWidth = (size.width * density).toInt()
    }

    fun loadAd(request: AdRequest) {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        setTextColor(Color.BLACK)
        text = "Banner ad"
    }

    fun resume() {}

    fun pause() {}

    fun destroy() {}
}

/*
 * Provides small view and system helpers: a right-side compound drawable setter, a Snackbar
 * restyled as a rounded pill at the top of the screen, a dp-to-pixel converter that the Snackbar
 * styling uses for margins and padding, and a check of the active network's transport type.
 */
package com.meltedex.quizapp.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.Snackbar
import com.intuit.sdp.R

/**
 * Passing 0 clears the right drawable, but the 5sdp padding is still applied.
 */
fun TextView.rightDrawable(@DrawableRes resId: Int = 0) {
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
    this.compoundDrawablePadding = resources.getDimension(R.dimen._5sdp).toInt()
}

fun displayTopSnackBarFeedback(view: View?, message: String?, context: Context?) {
    // A null view or context, or a blank message, returns silently. Any exception during styling
    // is printed and swallowed, and no snackbar is shown.
    if (view == null || message.isNullOrBlank() || context == null) return
    try {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        val snackView = snackbar.view
        snackView.setBackgroundColor(Color.TRANSPARENT)

        val params = snackView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // The top margin is the status bar inset plus 12dp. For example, a 63 px bar at
            // density 2.625 gives 63 + 31 = 94.
            val insets = ViewCompat.getRootWindowInsets(view)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())
            val statusBarHeight = insets?.top ?: 0
            val offset = 12.dpToPx(context.resources)
            params.topMargin = statusBarHeight + offset
        }
        // Gravity changes only when the snackbar sits in FrameLayout params; otherwise only the
        // margin moves it.
        if (params is FrameLayout.LayoutParams) {
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        snackView.layoutParams = params

        val textView = snackView.findViewById<TextView>(
            com.google.android.material.R.id.snackbar_text
        )
        textView.maxLines = 2
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.setTextColor(Color.WHITE)
        val nunito = ResourcesCompat
            .getFont(context, com.meltedex.quizapp.R.font.nunito_semibold)
        if (nunito != null) textView.typeface = nunito
        textView.textSize = 14f
        textView.setShadowLayer(6f, 0f, 2f, 0x80000000.toInt())
        val ph = 16.dpToPx(context.resources)
        val pv = 10.dpToPx(context.resources)
        textView.setPadding(ph, pv, ph, pv)

        // The visible rounded box is drawn on the text view, because the snack view itself was
        // made transparent.
        textView.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.resources.displayMetrics.density * 18f
            setColor(0xCC1D0D4F.toInt())
            setStroke(1.dpToPx(context.resources), 0x33FFFFFF)
        }

        snackbar.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Truncates toward zero: 1dp at density 2.625 becomes 2 px.
 */
fun Int.dpToPx(resources: Resources): Int = (this * resources.displayMetrics.density).toInt()

fun hasInternetConnection(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // A missing active network or missing capabilities counts as offline.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val capabilities =
        connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

    // Only the transport type decides the result; any transport other than Wi‑Fi, cellular or
    // Ethernet gives false.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

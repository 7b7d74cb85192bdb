/*
 * Extension functions on View that run looping and one-shot animations. Each looping animation
 * keeps its animator, or its repeating Runnable, in a view tag under its own resource id. Its
 * start function cancels whatever that tag already holds, so repeated starts do not stack, and the
 * matching stop function cancels it and resets the animated property. One-shot effects use
 * animate() and cancel any animation it is running first. Distances are given in dp and converted
 * to pixels through the display density.
 */
package com.meltedex.quizapp.ui.common

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.meltedex.quizapp.R

fun View.startFloatLoop(amplitudeDp: Float = 8f, durationMs: Long = 1400L) {
    cancelTag(R.id.tag_anim_float)
    translationY = 0f

    // Moves upward from 0 to -dp(amplitudeDp), for example -16 px for 8 dp at density 2. REVERSE
    // with INFINITE plays it back down and repeats, with each leg taking durationMs.
    val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -dp(amplitudeDp)).apply {
        duration = durationMs
        interpolator = AccelerateDecelerateInterpolator()
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }
    // The tag is the only reference that stopFloatLoop and a later start can use to reach this
    // animator.
    setTag(R.id.tag_anim_float, animator)
    animator.start()
}

fun View.stopFloatLoop() {
    cancelTag(R.id.tag_anim_float)
    translationY = 0f
}


fun View.startBreathScaleLoop(scaleTo: Float = 1.02f, durationMs: Long = 1600L) {
    cancelTag(R.id.tag_anim_breath)
    // Resets the scale so the loop always starts from 1, even if an earlier loop was cancelled
    // mid-scale.
    scaleX = 1f; scaleY = 1f

    val sx = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scaleTo)
    val sy = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scaleTo)
    val animator = ObjectAnimator.ofPropertyValuesHolder(this, sx, sy).apply {
        duration = durationMs
        interpolator = AccelerateDecelerateInterpolator()
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }
    setTag(R.id.tag_anim_breath, animator)
    animator.start()
}

fun View.stopBreathScaleLoop() {
    cancelTag(R.id.tag_anim_breath)
    scaleX = 1f; scaleY = 1f
}


fun View.startShineSweepLoop(
    shine: View,
    startDelayMs: Long = 700L,
    sweepDurationMs: Long = 900L,
    gapMs: Long = 2600L,
    peakAlpha: Float = 0.32f,
    tiltDegrees: Float = 18f
) {
    // Removes any Runnable and AnimatorSet left pending by an earlier call on this view.
    stopShineSweepLoop(shine)

    shine.rotation = tiltDegrees
    shine.alpha = 0f
    shine.translationX = 0f

    // Re-posts itself every gapMs until either view is detached from the window.
    val runnable = object : Runnable {
        override fun run() {
            if (!isAttachedToWindow || !shine.isAttachedToWindow) return

            // The sweep is built in a later message on the UI thread, and the widths are read only
            // when it runs.
            post {
                val w = width.toFloat()
                // The minimum of 1 keeps an unmeasured shine from having a zero offset. The shine
                // starts one width off the left edge and ends one width past the right, for
                // example -60 to 360 when w = 300 and sw = 60.
                val sw = shine.width.toFloat().coerceAtLeast(1f)

                (getTag(R.id.tag_anim_shine_set) as? AnimatorSet)?.cancel()

                shine.translationX = -sw
                shine.alpha = 0f

                val move = ObjectAnimator.ofFloat(
                    shine,
                    View.TRANSLATION_X,
                    -sw,
                    w + sw
                ).apply {
                    duration = sweepDurationMs
                    interpolator = AccelerateDecelerateInterpolator()
                }

                // The fade runs for the same duration as the move, so the shine reaches peakAlpha
                // only mid-sweep.
                val fade = ObjectAnimator.ofFloat(
                    shine,
                    View.ALPHA,
                    0f,
                    peakAlpha,
                    0f
                ).apply {
                    duration = sweepDurationMs
                    interpolator = AccelerateDecelerateInterpolator()
                }

                val set = AnimatorSet().apply {
                    playTogether(move, fade)
                }
                setTag(R.id.tag_anim_shine_set, set)
                set.start()
            }

            // The delay is counted from the start of this run, so with the defaults a new sweep
            // begins every 2600 ms.
            postDelayed(this, gapMs)
        }
    }

    setTag(R.id.tag_anim_shine_runnable, runnable)
    postDelayed(runnable, startDelayMs)
}

fun View.stopShineSweepLoop(shine: View) {
    (getTag(R.id.tag_anim_shine_runnable) as? Runnable)?.let { removeCallbacks(it) }
    setTag(R.id.tag_anim_shine_runnable, null)

    (getTag(R.id.tag_anim_shine_set) as? AnimatorSet)?.cancel()
    setTag(R.id.tag_anim_shine_set, null)

    // Also stops any property animation on the shine view itself.
    shine.animate().cancel()
    shine.alpha = 0f
    shine.translationX = 0f
}


fun View.pulseOnce(scaleTo: Float = 1.05f, durationMs: Long = 90L) {
    animate().cancel()
    scaleX = 1f
    scaleY = 1f

    animate()
        .scaleX(scaleTo)
        .scaleY(scaleTo)
        .setDuration(durationMs)
        .setInterpolator(OvershootInterpolator(0.7f))
        .withEndAction {
            // Scales back to 1 with the default interpolator once the overshoot leg ends.
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(durationMs)
                .start()
        }
        .start()
}


fun View.shakeX() {
    animate().cancel()
    translationX = 0f

    // Each leg starts from the end action of the previous one, moving 18, -18, 12 and -12 dp and
    // then back to 0, in 260 ms in all.
    animate().translationX(dp(18f)).setDuration(60).withEndAction {
        animate().translationX(-dp(18f)).setDuration(60).withEndAction {
            animate().translationX(dp(12f)).setDuration(50).withEndAction {
                animate().translationX(-dp(12f)).setDuration(50).withEndAction {
                    animate().translationX(0f).setDuration(40).start()
                }.start()
            }.start()
        }.start()
    }.start()
}


fun View.popIn(fromScale: Float = 0.96f, durationMs: Long = 220L) {
    animate().cancel()
    alpha = 0f
    scaleX = fromScale
    scaleY = fromScale

    animate()
        .alpha(1f)
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(durationMs)
        .setInterpolator(OvershootInterpolator(0.7f))
        .start()
}


/**
 * Cancels whatever animator the tag holds and clears the tag. It does nothing if the tag is empty.
 */
private fun View.cancelTag(key: Int) {
    (getTag(key) as? ValueAnimator)?.cancel()
    (getTag(key) as? ObjectAnimator)?.cancel()
    (getTag(key) as? AnimatorSet)?.cancel()
    setTag(key, null)
}

private fun View.dp(v: Float): Float {
    // Converts dp to pixels, for example 18 dp becomes 54 px at density 3.
    return v * resources.displayMetrics.density
}

/*
 * Runs looping and one-shot view animations tied to a lifecycle: the controller registers itself
 * as an observer on construction and cancels its looping work in onStop. The float, breath and
 * shine loops each keep their animator in a field, so a restart cancels the previous one and
 * stopAll can clear them all. The shine loop is a main-thread Runnable that reschedules itself, so
 * stopping it requires removing the callback as well as cancelling the current set. One-shot
 * effects use view.animate() and are not tracked.
 */
package com.meltedex.quizapp.ui.common

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimationController(
    private val owner: LifecycleOwner
) : DefaultLifecycleObserver {

    /**
     * addObserver replays events up to the owner's current state, but only onStop is overridden,
     * so those replayed calls do nothing here.
     */
    init { owner.lifecycle.addObserver(this) }

    private val main = Handler(Looper.getMainLooper())
    private var shineRunnable: Runnable? = null
    private var shineSet: AnimatorSet? = null
    private var floatAnim: ObjectAnimator? = null
    private var breathAnim: ObjectAnimator? = null

    /**
     * Nothing is restarted in onStart, so callers must call the start methods again when the owner
     * returns.
     */
    override fun onStop(owner: LifecycleOwner) { stopAll() }

    /**
     * Unlike the per-effect stop methods, this does not reset translation, scale or alpha, so
     * views stay wherever cancel left them.
     */
    fun stopAll() {
        shineRunnable?.let { main.removeCallbacks(it) }
        shineRunnable = null
        shineSet?.cancel()
        shineSet = null
        floatAnim?.cancel()
        floatAnim = null
        breathAnim?.cancel()
        breathAnim = null
    }

    /**
     * A negative translation moves the view up; with defaults it rises 8 px over 1400 ms and
     * returns over 1400 ms, repeating until cancelled.
     */
    fun startFloat(view: View, amplitudePx: Float = 8f, durationMs: Long = 1400L) {
        floatAnim?.cancel()
        view.translationY = 0f
        floatAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -amplitudePx).apply {
            duration = durationMs
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopFloat(view: View) {
        floatAnim?.cancel()
        floatAnim = null
        view.translationY = 0f
    }

    /**
     * Both axes scale together, e.g. 1.0 to 1.05 over 1600 ms and back, repeating until cancelled.
     */
    fun startBreathScale(view: View, scaleTo: Float = 1.05f, durationMs: Long = 1600L) {
        breathAnim?.cancel()
        view.scaleX = 1f
        view.scaleY = 1f

        breathAnim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scaleTo),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scaleTo)
        ).apply {
            duration = durationMs
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopBreathScale(view: View) {
        breathAnim?.cancel()
        breathAnim = null
        view.scaleX = 1f
        view.scaleY = 1f
    }

    /**
     * With defaults the first sweep starts after 700 ms and later ones about every 2600 ms, each
     * lasting 900 ms.
     */
    fun startShine(
        container: View,
        shine: View,
        startDelayMs: Long = 700L,
        sweepDurationMs: Long = 900L,
        gapMs: Long = 2600L,
        peakAlpha: Float = 0.50f,
        tiltDegrees: Float = 18f
    ) {
        // Removing the old callback first keeps only one shine runnable posted per controller.
        stopShine(shine)
        shine.rotation = tiltDegrees
        shine.alpha = 0f
        shine.translationX = 0f

        shineRunnable = object : Runnable {
            override fun run() {
                // Returning here also skips the reschedule below, so the loop ends by itself once
                // either view leaves the window.
                if (!container.isAttachedToWindow || !shine.isAttachedToWindow) return

                container.post {
                    val w = container.width.toFloat()
                    // coerceAtLeast(1f) keeps the start offset non-zero when the shine view has
                    // not been measured yet.
                    val sw = shine.width.toFloat().coerceAtLeast(1f)

                    // Cancels a sweep still running when gapMs is shorter than sweepDurationMs.
                    shineSet?.cancel()

                    shine.translationX = -sw
                    shine.alpha = 0f

                    // Travels from fully left of the container to fully past its right edge; e.g.
                    // w = 300 and sw = 60 moves from -60 to 360.
                    val sweep = ObjectAnimator.ofFloat(
                        shine, View.TRANSLATION_X,
                        -sw, w + sw
                    ).apply {
                        duration = sweepDurationMs
                        interpolator = AccelerateDecelerateInterpolator()
                    }

                    // Alpha peaks at the midpoint and is 0 at both ends, over the same duration as
                    // the sweep.
                    val fade = ObjectAnimator.ofFloat(
                        shine, View.ALPHA,
                        0f, peakAlpha, 0f
                    ).apply {
                        duration = sweepDurationMs
                        interpolator = AccelerateDecelerateInterpolator()
                    }

                    shineSet = AnimatorSet().apply {
                        playTogether(sweep, fade)
                    }
                    shineSet?.start()
                }

                // Rescheduled before the posted sweep runs, so consecutive sweeps start about
                // gapMs apart.
                main.postDelayed(this, gapMs)
            }
        }

        main.postDelayed(shineRunnable!!, startDelayMs)
    }

    /**
     * Leaves the rotation set by startShine in place.
     */
    fun stopShine(shine: View) {
        shineRunnable?.let { main.removeCallbacks(it) }
        shineRunnable = null

        shineSet?.cancel()
        shineSet = null

        shine.animate().cancel()
        shine.alpha = 0f
        shine.translationX = 0f
    }

    /**
     * view.animate() is the view's single ViewPropertyAnimator, so this cancel also stops a
     * running shakeX or popIn on the same view. Each leg takes durationMs, about 180 ms in total
     * by default, and the overshoot applies only to the upward leg.
     */
    fun pulseOnce(view: View, scaleTo: Float = 1.05f, durationMs: Long = 90L) {
        view.animate().cancel()
        view.scaleX = 1f
        view.scaleY = 1f
        view.animate()
            .scaleX(scaleTo)
            .scaleY(scaleTo)
            .setDuration(durationMs)
            .setInterpolator(OvershootInterpolator(0.7f))
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(durationMs)
                    .start()
            }
            .start()
    }

    /**
     * Five legs chained through end actions move to 18, -18, about 11.9, about -11.9 and then 0 px
     * with the default dx, taking 260 ms in all.
     */
    fun shakeX(view: View, dxPx: Float = 18f) {
        view.animate().cancel()
        view.translationX = 0f
        view.animate().translationX(dxPx).setDuration(60).withEndAction {
            view.animate().translationX(-dxPx).setDuration(60).withEndAction {
                view.animate().translationX(dxPx * 0.66f).setDuration(50).withEndAction {
                    view.animate().translationX(-dxPx * 0.66f).setDuration(50).withEndAction {
                        view.animate().translationX(0f).setDuration(40).start()
                    }.start()
                }.start()
            }.start()
        }.start()
    }

    /**
     * The view fades in from transparent while growing from fromScale to full size, overshooting
     * slightly past 1.
     */
    fun popIn(view: View, fromScale: Float = 0.96f, durationMs: Long = 220L) {
        view.animate().cancel()
        view.alpha = 0f
        view.scaleX = fromScale
        view.scaleY = fromScale
        view.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(durationMs)
            .setInterpolator(OvershootInterpolator(0.7f))
            .start()
    }
}

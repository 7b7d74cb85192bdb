/*
 * Start screen that unlocks the level list through a rewarded ad, once ad unit IDs are known.
 * onCreate disables the unlock button and arms a 12 s fallback. observeAdIds then writes IDs from
 * StartViewModel into the shared Ads fields, or the timeout writes fixed ones; whichever comes
 * first sets adIdsResolved and re-enables the button. The unlock sheet loads and shows a rewarded
 * ad under a second 12 s watchdog, and proceedAttemptId drops callbacks from abandoned attempts.
 * Most outcomes end in proceedToLevels, which opens LevelsActivity and finishes this screen;
 * without internet a no-connection dialog is shown instead.
 */
package com.meltedex.quizapp.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltedex.quizapp.Ads.initAdmob
import com.meltedex.quizapp.Ads.loadRewardedAd
import com.meltedex.quizapp.Ads.bannerId
import com.meltedex.quizapp.Ads.intersId
import com.meltedex.quizapp.Ads.rewardedId
import com.meltedex.quizapp.Ads.showRewardedAd
import com.meltedex.quizapp.R
import com.meltedex.quizapp.databinding.ActivityStartBinding
import com.meltedex.quizapp.presentation.start.AdIdsState
import com.meltedex.quizapp.presentation.start.StartViewModel
import com.meltedex.quizapp.ui.common.AnimationController
import com.meltedex.quizapp.ui.common.NoInternetDialogFragment
import com.meltedex.quizapp.ui.levels.LevelsActivity
import com.meltedex.quizapp.utils.hasInternetConnection
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {
    private lateinit var binding: ActivityStartBinding
    private lateinit var anims: AnimationController
    private val viewModel: StartViewModel by viewModels()


    /**
     * How long to wait for a Ready state before adIdsTimeoutRunnable applies the fixed IDs.
     */
    private val adIdsTimeoutMs = 12_000L
    private val handler = Handler(Looper.getMainLooper())

    /**
     * True while IDs load or an ad attempt runs; it blocks opening the sheet and tapping watch,
     * and stops the idle animations.
     */
    private var isProceedBusy: Boolean = false
    /**
     * Set once, by either the timeout or the first Ready state; whichever arrives later does
     * nothing.
     */
    private var adIdsResolved = false


    private val proceedTimeoutMs = 12_000L
    private val proceedHandler = Handler(Looper.getMainLooper())
    /**
     * Watchdog for the current ad attempt, kept so finishOnce, onAdShowed, onStop and onDestroy
     * can cancel it.
     */
    private var proceedTimeoutRunnable: Runnable? = null
    /**
     * 0 means no attempt is running; otherwise it holds the attempt's start time in ms, which each
     * ad callback compares with its captured copy to ignore stale results.
     */
    private var proceedAttemptId: Long = 0L
    /**
     * Guards proceedToLevels so LevelsActivity is started at most once.
     */
    private var didProceed = false

    /**
     * True while the rewarded ad is on screen, so the onStop it causes does not abandon the
     * attempt.
     */
    private var rewardedShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyEdgeToEdgeInsets(binding.root)
        anims = AnimationController(this)

        initAdmob(this)
        binding.ppLinks.movementMethod = LinkMovementMethod.getInstance()


        // The fallback is posted before observing, so the button still unlocks after 12 s even if
        // no Ready state ever arrives.
        setProceedEnabled(false)
        handler.postDelayed(adIdsTimeoutRunnable, adIdsTimeoutMs)

        observeAdIds()
        setProceedBusy(true)
        viewModel.loadAdIds()

        binding.unlock.setOnClickListener {
            showUnlockBottomSheet()
        }

        // This only slides in the second container; navigation happens through the unlock flow.
        binding.proceed.setOnClickListener {
            showSecondContainerAnimated()
        }


    }


    /**
     * Fallback path: uses the fixed IDs and unlocks the button unless a Ready state already did
     * so.
     */
    private val adIdsTimeoutRunnable = Runnable {
        if (adIdsResolved) return@Runnable

        applyHardcodedAdIds()

        adIdsResolved = true
        setProceedEnabled(true)
        setProceedBusy(false)
    }

    /**
     * Unless the ad itself covered the screen, stopping abandons the attempt: the zeroed id makes
     * late callbacks return early, the watchdog is removed and the sheet is closed.
     */
    override fun onStop() {
        if (!rewardedShowing) {
            proceedAttemptId = 0L
            proceedTimeoutRunnable?.let { proceedHandler.removeCallbacks(it) }
            proceedTimeoutRunnable = null

            setProceedBusy(false)

            unlockDialog?.dismiss()
            unlockDialog = null
        }


        super.onStop()
        Log.d("rewtag", "onStop()")
    }


    private fun observeAdIds() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is AdIdsState.Loading -> {
                    setProceedEnabled(false)
                    setProceedBusy(true)
                }

                is AdIdsState.Ready -> {
                    // Once IDs are chosen, whether by timeout or an earlier Ready, they are never
                    // overwritten.
                    if (adIdsResolved) return@observe

                    handler.removeCallbacks(adIdsTimeoutRunnable)

                    // A Ready state carrying null ids falls back to the fixed values.
                    state.ids?.let {

                        intersId = it.interstitialId
                        rewardedId = it.rewardedId
                        bannerId = it.bannerId
                    }?: run {
                        applyHardcodedAdIds()
                    }

                    adIdsResolved = true
                    setProceedEnabled(true)
                    setProceedBusy(false)
                }
            }
        }
    }

    /**
     * Writes the same isEnabled flag as setProceedBusy, so the last call wins. Alpha stays at 1,
     * so the disabled state shows only through the stopped animations.
     */
    private fun setProceedEnabled(enabled: Boolean) {
        binding.unlock.isEnabled = enabled
        binding.unlock.isClickable = enabled

        binding.unlock.alpha = 1f

        updateUnlockIdleAnimations()
    }

    private fun setProceedBusy(isBusy: Boolean) {
        isProceedBusy = isBusy
        binding.unlock.isEnabled = !isBusy
        binding.unlock.isClickable = !isBusy
        binding.unlock.alpha = 1f
        updateUnlockIdleAnimations()
    }



    /**
     * Writes fixed literal IDs into the shared Ads fields. Used when the view model yields none or
     * does not answer in time.
     */
    private fun applyHardcodedAdIds() {
        intersId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        rewardedId = "YOUR_REWARDED_AD_UNIT_ID"
        bannerId = "YOUR_BANNER_AD_UNIT_ID"

    }

    /**
     * Zeroing the id first makes any callback still pending from this attempt return early.
     * Busy(false) then enabled(false) leaves the button disabled and its animations stopped.
     */
    private fun proceedToLevels() {
        proceedAttemptId = 0L
        if (didProceed) return
        didProceed = true

        startActivity(Intent(this, LevelsActivity::class.java))

        setProceedBusy(false)
        setProceedEnabled(false)
        finish()
    }

    /**
     * Removes both pending runnables so neither fires after the activity is gone.
     */
    override fun onDestroy() {
        handler.removeCallbacks(adIdsTimeoutRunnable)
        proceedTimeoutRunnable?.let { proceedHandler.removeCallbacks(it) }
        proceedTimeoutRunnable = null
        super.onDestroy()

    }

    /**
     * Sheet currently open, or null; lets onStop dismiss it and stops a second one from opening.
     */
    private var unlockDialog: BottomSheetDialog? = null


    private fun showUnlockBottomSheet() {
        if (!adIdsResolved || isProceedBusy) return
        if (unlockDialog?.isShowing == true) return

        val dialog = BottomSheetDialog(this)
        unlockDialog = dialog

        // Make the sheet container transparent so the layout's own background shows
        dialog.setOnShowListener {
            // Material's bottom sheet container exists only once the dialog is shown, hence the
            // show listener.
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            sheet?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }

        val view = layoutInflater.inflate(
            R.layout.bottom_sheet_unlock_quiz,
            binding.root,
            false
        )

        val title = view.findViewById<TextView>(R.id.title)
        val msg = view.findViewById<TextView>(R.id.message)
        val progress = view.findViewById<ProgressBar>(R.id.pb)
        val watch = view.findViewById<TextView>(R.id.btn_watch)
        val cancel = view.findViewById<TextView>(R.id.btn_cancel)

        title.text = "Unlock Quizzes"
        msg.text = "Watch an ad to unlock quizzes."


        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not jump when it
        // appears.
        progress.visibility = View.INVISIBLE

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        cancel.setOnClickListener { dialog.dismiss() }

        watch.setOnClickListener {
            // Offline taps close the sheet and show the no-connection dialog without starting an
            // attempt.
            if (!hasInternetConnection(this)) {
                dialog.dismiss()
                NoInternetDialogFragment.show(supportFragmentManager)
                return@setOnClickListener
            }

            if (!adIdsResolved || isProceedBusy) return@setOnClickListener

            setProceedBusy(true)

            // Locks the sheet against cancel, outside taps and dragging while the ad loads.
            // isDraggable is set inside runCatching so a failure there does not abort the tap.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            runCatching { dialog.behavior.isDraggable = false }

            progress.visibility = View.VISIBLE
            watch.isEnabled = false
            cancel.isEnabled = false


            // Per-tap flag: the first of the watchdog or an ad callback to call finishOnce wins,
            // and later calls do nothing.
            var finished = false

            // Cancels the watchdog, clears busy and closes the sheet before running the outcome
            // action.
            fun finishOnce(action: () -> Unit) {
                if (finished) return
                finished = true

                // stop watchdog
                proceedAttemptId = 0L
                proceedTimeoutRunnable?.let { proceedHandler.removeCallbacks(it) }
                proceedTimeoutRunnable = null

                setProceedBusy(false)
                dialog.dismiss()
                unlockDialog = null

                action()
            }

            // watchdog for stuck loads (and safe navigation on failure/no ad)
            val myAttempt = System.currentTimeMillis()
            proceedTimeoutRunnable = Runnable {
                finishOnce {
                    if (!hasInternetConnection(this)) {
                        NoInternetDialogFragment.show(supportFragmentManager)
                        return@finishOnce
                    }

                    proceedToLevels()

                }
            }
            // If no ad callback finishes within 12 s, the watchdog proceeds to levels when online.
            proceedHandler.postDelayed(proceedTimeoutRunnable!!, proceedTimeoutMs)

            // start the flow
            proceedAttemptId = myAttempt

            // Each callback first checks that its attempt is still current. onAdShowed removes the
            // watchdog so a long ad is not cut short. Closing the sheet there keeps it busy,
            // because proceedAttemptId is still non-zero. Earning the reward proceeds; the
            // close-with-reward callback does nothing.
            loadRewardedAd(
                activity = this,
                onLoaded = { ad ->
                    if (myAttempt != proceedAttemptId || didProceed) return@loadRewardedAd

                    showRewardedAd(
                        activity = this,
                        ad = ad,
                        onAdShowed = {
                            rewardedShowing = true

                            // user saw the ad -> cancel watchdog and close the dialog
                            if (myAttempt != proceedAttemptId || didProceed) return@showRewardedAd

                            proceedTimeoutRunnable?.let { proceedHandler.removeCallbacks(it) }
                            proceedTimeoutRunnable = null
                            runCatching { dialog.dismiss() }
                        },
                        onRewardEarned = {
                            rewardedShowing = false
                            if (myAttempt != proceedAttemptId || didProceed) return@showRewardedAd
                            finishOnce { proceedToLevels() }
                        },
                        onClosedWithReward = {},
                        onClosedWithoutReward = {
                            rewardedShowing = false
                            if (myAttempt != proceedAttemptId || didProceed) return@showRewardedAd
                            finishOnce {
                                // Closing without a reward still leads to levels when online;
                                // offline, finishOnce has already re-enabled the button.
                                if (!hasInternetConnection(this)) {
                                    NoInternetDialogFragment.show(supportFragmentManager)
                                    return@finishOnce
                                }

                                proceedToLevels()

                            }
                        },
                        onFailedToShow = {
                            if (myAttempt != proceedAttemptId || didProceed) return@showRewardedAd
                            finishOnce {
                                runCatching { dialog.dismiss() }
                                if (!hasInternetConnection(this)) {
                                    NoInternetDialogFragment.show(supportFragmentManager)

                                } else {
                                    proceedToLevels()
                                }
                            }
                        }
                    )
                },
                onFailedToLoad = {
                    if (myAttempt != proceedAttemptId || didProceed) return@loadRewardedAd
                    finishOnce {
                        // A failed load is routed like the watchdog: to levels when online,
                        // otherwise to the no-connection dialog.
                        runCatching { dialog.dismiss() }
                        if (!hasInternetConnection(this)) {
                            NoInternetDialogFragment.show(supportFragmentManager)
                        } else {
                            proceedToLevels()
                        }
                    }
                }
            )
        }

        // Runs for cancel, outside taps, onStop, onAdShowed and finishOnce. Busy is cleared only
        // when no attempt is running and no ad is showing. After onAdShowed, for example,
        // proceedAttemptId still equals myAttempt, so the button stays busy.
        dialog.setOnDismissListener {

            unlockDialog = null


            if (!rewardedShowing && proceedAttemptId == 0L) {
                setProceedBusy(false)
            }
        }

        dialog.setContentView(view)
        dialog.show()
    }




    /**
     * Called from both setters, so the animations follow every state change. The float amplitude
     * is 6 dp in pixels, e.g. 18 px at density 3.
     */
    private fun updateUnlockIdleAnimations() {
        val canPlay = binding.unlock.isEnabled && !isProceedBusy
        if (canPlay) {
            anims.startShine(
                container = binding.unlockContainer,
                shine = binding.unlockShine,
                sweepDurationMs = 1800,
                peakAlpha = 0.50f
            )

            val dp = resources.displayMetrics.density
            anims.startFloat(binding.nameImg, amplitudePx = 6 * dp, durationMs = 1500L)

            anims.startBreathScale(binding.unlockContainer)


        } else {
            anims.stopShine(binding.unlockShine)
            anims.stopFloat(binding.nameImg)

            anims.stopBreathScale(binding.unlockContainer)

        }
    }

    // ------- Screen switch with animation -------
    private fun showSecondContainerAnimated() {
        val first = binding.startContainer
        val second = binding.secondContainer

        val width = binding.root.width
        // Width is 0 before the first layout pass, so the call retries after layout via post.
        if (width == 0) {
            binding.root.post { showSecondContainerAnimated() }
            return
        }

        val w = width.toFloat()

        second.visibility = View.VISIBLE
        // The second panel starts one full width to the right. Both panels move in 260 ms: the
        // first to -w, the second to 0.
        second.translationX = w

        first.animate()
            .translationX(-w)
            .setDuration(260)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        second.animate()
            .translationX(0f)
            .setDuration(260)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                // Hiding the first panel and resetting its offset leaves it in place if it is
                // shown again.
                first.visibility = View.GONE
                first.translationX = 0f
            }
            .start()
    }


}

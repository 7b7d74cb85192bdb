/*
 * Shows the quizzes of one level as a bottom-up path and unlocks ad-gated quizzes through a
 * rewarded ad. onCreate wires the list and observes QuizzesViewModel.itemsResponse, and that
 * observer fills the adapter, the progress header and the loading and empty views. A tap shakes a
 * locked quiz, opens QuizPlayActivity for a playable or completed one, or opens a bottom sheet
 * that runs an unlock attempt. One attempt runs at a time, guarded by unlockInFlight and a
 * timestamp id that makes stale ad callbacks return early. A 30-second main-thread timeout ends a
 * stalled attempt, and an ad that closes while the screen is stopped has its ending deferred to
 * onStart.
 */
package com.meltedex.quizapp.ui.quizzes

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltedex.quizapp.Ads.loadRewardedAd
import com.meltedex.quizapp.Ads.showRewardedAd
import com.meltedex.quizapp.R
import com.meltedex.quizapp.adapters.QuizAdapter
import com.meltedex.quizapp.databinding.ActivityQuizesBinding
import com.meltedex.quizapp.domain.model.Response
import com.meltedex.quizapp.presentation.QuizUiItem
import com.meltedex.quizapp.presentation.QuizUiState
import com.meltedex.quizapp.presentation.QuizzesViewModel
import com.meltedex.quizapp.ui.common.NoInternetDialogFragment
import com.meltedex.quizapp.ui.play.QuizPlayActivity
import com.meltedex.quizapp.utils.ItemDecorationRv
import com.meltedex.quizapp.utils.dpToPx
import com.meltedex.quizapp.utils.displayTopSnackBarFeedback
import com.meltedex.quizapp.utils.hasInternetConnection
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_QuizzesActivity base class, which performs injection so the viewModels()
 * delegate below can get a Hilt-provided view model.
 */
@AndroidEntryPoint
class QuizzesActivity : Hilt_QuizzesActivity() {

    /**
     * Scoped to this activity, so it survives configuration changes; setObserver renders its
     * itemsResponse and the unlock flow calls unlockQuiz on it.
     */
    private val viewModel: QuizzesViewModel by viewModels()

    private lateinit var binding: ActivityQuizesBinding
    private lateinit var adapter: QuizAdapter

    /**
     * Read from the intent extras in init; when it is blank, loadData shows the empty view and
     * never asks the view model for quizzes.
     */
    private var levelId: String = ""
    private var levelNumber: Int = 0
    /**
     * Taken from the size of the last successful list and reset to 0 on failure; openQuiz forwards
     * it to the play screen.
     */
    private var totalQuizzesInLevel: Int = 0
    /**
     * Makes the auto-scroll run on the first successful list only, so later emissions such as the
     * list after an unlock do not move the user's scroll position.
     */
    private var didAutoScroll = false
    /**
     * True between onStart and onStop; ad close callbacks check it to decide whether to finish now
     * or defer.
     */
    private var isForeground = false
    /**
     * Set by openQuiz and cleared in onStart, so repeated taps before the play screen covers this
     * one launch it once.
     */
    private var isNavigatingToPlay = false

    /**
     * The unlock sheet currently shown, cleared by its dismiss listener; showUnlockBottomSheet
     * uses it to avoid stacking a second sheet.
     */
    private var unlockDialog: BottomSheetDialog? = null
    /**
     * True from the Watch tap until finishOnce; while it is set, taps on quizzes only show a wait
     * message.
     */
    private var unlockInFlight = false
    /**
     * 0 means no attempt. Each ad callback compares the id it captured with this field and returns
     * when they differ.
     */
    private var unlockAttemptId = 0L
    private var unlockTimeoutRunnable: Runnable? = null
    // The end of an unlock attempt whose ad closed or failed while this screen was stopped.
    private var pendingUnlockFinish: (() -> Unit)? = null
    /**
     * Timeout for a started attempt; the runnable is cancelled once the ad actually shows.
     */
    private val unlockTimeoutMs = 30_000L
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread and may touch views
     * directly.
     */
    private val unlockHandler = Handler(Looper.getMainLooper())

    /**
     * Removes a pending timeout so it cannot run against this destroyed screen.
     */
    override fun onDestroy() {
        unlockTimeoutRunnable?.let { unlockHandler.removeCallbacks(it) }
        unlockTimeoutRunnable = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)
        init()
        setObserver()
        // When offline, nothing is loaded and the header is set the same way as in the Failure
        // branch of the observer.
        if (hasInternetConnection(this)) loadData()
        else {
            binding.loading.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
            binding.levelsProgressTitle.text = "— / — Quizzes"
            binding.levelsProgressBar.max = 1
            binding.levelsProgressBar.progress = 0
            binding.levelsProgressSubtitle.text = "Check connection"
        }
    }

    override fun onStart() {
        super.onStart()
        isForeground = true
        // Returning to this screen, for example back from the play screen, allows another quiz to
        // be opened.
        isNavigatingToPlay = false
        // The field is cleared before the stored ending runs, so the deferred finishOnce runs once
        // even if onStart is called again.
        pendingUnlockFinish?.also { pendingUnlockFinish = null }?.invoke()
        Log.d("rewtag", "onStart()")
    }

    override fun onStop() {
        // Close and show-failure callbacks that arrive while stopped finish the attempt in onStart.
        isForeground = false
        super.onStop()
        Log.d("rewtag", "onStop()")
    }

    private fun init() {
        // A missing extra becomes an empty string, which loadData and the retry button treat as no
        // level.
        levelId = intent.extras?.getString("levelId").orEmpty()
        levelNumber = intent.extras?.getInt("levelNumber", 0) ?: 0

        binding.titleQuizzes.text = if (levelNumber > 0) "Level $levelNumber" else "Level"

        // The adapter reports taps with the item and its row view; the view is used for the shake
        // and as the snackbar anchor.
        adapter = QuizAdapter(::onQuizClicked)
        binding.quizzesRv.adapter = adapter

        // Reversed so the first quiz sits at the bottom of the path
        binding.quizzesRv.layoutManager = LinearLayoutManager(this).apply {
            // Reversed layout places index 0 at the bottom; stackFromEnd stays false, so the
            // reversed list is anchored at the bottom edge.
            reverseLayout = true
            stackFromEnd = false
        }

        binding.quizzesRv.addItemDecoration(QuizPathDecoration(R.id.quiz_item))

        // 36 dp converted to pixels for the spacing decoration.
        val padPx = 36.dpToPx(resources)
        binding.quizzesRv.addItemDecoration(ItemDecorationRv(padPx, null))

        // Retry checks the connection first and calls the view model directly; it does not reset
        // didAutoScroll.
        binding.retry.setOnClickListener {
            if (!hasInternetConnection(this)) {
                NoInternetDialogFragment.show(supportFragmentManager)
                return@setOnClickListener
            }
            binding.noData.visibility = View.GONE
            if (levelId.isNotBlank()) viewModel.loadQuizzes(levelId)
        }
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun loadData() {
        if (levelId.isBlank()) {
            binding.noData.visibility = View.VISIBLE
            return
        }
        didAutoScroll = false
        viewModel.loadQuizzes(levelId)
    }

    private fun setObserver() {
        // Observed with this activity as owner, so updates arrive only while it is started and
        // stop when it is destroyed.
        viewModel.itemsResponse.observe(this) { res ->
            when (res) {
                is Response.Loading -> {
                    binding.loading.visibility = View.VISIBLE
                    binding.noData.visibility = View.GONE
                }

                is Response.Success -> {
                    binding.loading.visibility = View.GONE

                    // Copies the data into a new ArrayList before passing it to the adapter.
                    val list = ArrayList(res.data)
                    totalQuizzesInLevel = list.size

                    adapter.setDataset(list)

                    // Redraws every row, because the whole list is replaced without a diff.
                    adapter.notifyDataSetChanged()

                    // Counts PLAYABLE and COMPLETED as unlocked. For example, 10 quizzes with 3
                    // completed, 1 playable and the rest locked or needing an ad show "4 / 10
                    // Quizzes".
                    val unlocked = list.count { it.state == QuizUiState.PLAYABLE || it.state == QuizUiState.COMPLETED }
                    val total = list.size
                    binding.levelsProgressTitle.text = "$unlocked / $total Quizzes"
                    // Max is kept at least 1, so an empty list shows an empty bar as 0 of 1.
                    binding.levelsProgressBar.max = if (total <= 0) 1 else total
                    binding.levelsProgressBar.progress = unlocked.coerceIn(0, binding.levelsProgressBar.max)
                    binding.levelsProgressSubtitle.text = "Unlocked"


                    if (!didAutoScroll) {
                        didAutoScroll = true

                        // Scroll so the first quiz still to be played (or to be unlocked) is in view
                        val targetIndex = list.indexOfFirst { it.state == QuizUiState.NEEDS_AD || it.state == QuizUiState.PLAYABLE }
                        // The scroll target is the first quiz that needs an ad or is playable,
                        // minus one, so the row before it is also visible. For example, states
                        // COMPLETED, COMPLETED, PLAYABLE and LOCKED give target 2 and scroll index
                        // 1. With no such quiz, the last index is used; for an empty list the
                        // index is 0.
                        val scrollIndex = if (targetIndex >= 0) (targetIndex - 1).coerceAtLeast(0)
                        else (list.size - 1).coerceAtLeast(0)

                        // Posted so the scroll runs after the adapter change has been laid out;
                        // with reverseLayout, offset 0 puts the row at the bottom edge.
                        binding.quizzesRv.post {
                            (binding.quizzesRv.layoutManager as? LinearLayoutManager)
                                ?.scrollToPositionWithOffset(scrollIndex, 0)
                        }
                    }

                    binding.noData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }

                is Response.Failure -> {
                    binding.loading.visibility = View.GONE
                    binding.noData.visibility = View.VISIBLE
                    binding.levelsProgressTitle.text = "— / — Quizzes"
                    binding.levelsProgressBar.max = 1
                    binding.levelsProgressBar.progress = 0
                    binding.levelsProgressSubtitle.text = "Check connection"
                    // Reset so a later openQuiz does not forward a count from an earlier list.
                    totalQuizzesInLevel = 0
                }
            }
        }
    }

    /**
     * Checks run in this order: connection, then any running unlock, then the quiz state. A tap
     * during an unlock never reaches the state switch.
     */
    private fun onQuizClicked(item: QuizUiItem, itemView: View) {
        if (!hasInternetConnection(this)) {
            NoInternetDialogFragment.show(supportFragmentManager)
            return
        }
        if (unlockInFlight) {
            displayTopSnackBarFeedback(itemView, "Please wait…", this)
            return
        }
        when (item.state) {
            QuizUiState.LOCKED -> {
                shakeLocked(itemView)
                displayTopSnackBarFeedback(
                    itemView,
                    "Complete the previous quiz to unlock.",
                    this
                )
            }

            QuizUiState.NEEDS_AD -> {
                // Passes the number and id captured from this row; the ad callbacks later use them
                // to unlock and open the quiz.
                showUnlockBottomSheet(item.quizNumber, item.quiz.id)
            }

            QuizUiState.PLAYABLE, QuizUiState.COMPLETED -> openQuiz(item.quiz.id, item.quizNumber)
        }
    }

    private fun openQuiz(quizId: String, quizNumber: Int) {
        // Stays blocked until onStart resets the flag, normally when the user comes back from the
        // play screen.
        if (isNavigatingToPlay) return
        isNavigatingToPlay = true
        startActivity(
            Intent(this, QuizPlayActivity::class.java).apply {
                putExtra("levelId", levelId)
                putExtra("quizId", quizId)
                putExtra("levelNumber", levelNumber)
                putExtra("quizNumber", quizNumber)
                putExtra("totalQuizzesInLevel", totalQuizzesInLevel)
            }
        )
    }

    private fun showUnlockBottomSheet(quizNumberToUnlock: Int, quizIdToUnlock: String) {
        // Does nothing while an attempt runs or while an earlier sheet is still showing.
        if (unlockInFlight) return
        val existing = unlockDialog
        if (existing != null && existing.isShowing) return

        val dialog = BottomSheetDialog(this)
        unlockDialog = dialog
        dialog.setOnShowListener {
            // Makes the Material sheet container transparent so only the inflated layout's own
            // background is drawn.
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            sheet?.setBackgroundColor(Color.TRANSPARENT)
        }

        // The root is passed only to create layout params; attachToRoot is false because the sheet
        // hosts the view.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_unlock_quiz, binding.root, false)
        val title = view.findViewById<TextView>(R.id.title)
        val message = view.findViewById<TextView>(R.id.message)
        val pb = view.findViewById<ProgressBar>(R.id.pb)
        val btnWatch = view.findViewById<TextView>(R.id.btn_watch)
        val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)

        title.text = "Unlock Quiz $quizNumberToUnlock"
        message.text = "Watch an ad to unlock this quiz."


        pb.visibility = View.INVISIBLE

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        btnCancel.setOnClickListener { dialog.dismiss() }

        // The sheet is also dismissed by onAdShowed while the attempt keeps running, so the list
        // is unblocked only when no attempt is in flight.
        dialog.setOnDismissListener {
            unlockDialog = null
            if (!unlockInFlight) setUnlockUiBusy(false)
        }

        btnWatch.setOnClickListener {
            if (!hasInternetConnection(this)) {
                dialog.dismiss()
                NoInternetDialogFragment.show(supportFragmentManager)
                return@setOnClickListener
            }
            // Ignores a second Watch tap once an attempt has started.
            if (unlockInFlight) return@setOnClickListener

            unlockInFlight = true
            // Callbacks from an older attempt are ignored by comparing against this id
            val attemptId = System.currentTimeMillis()
            unlockAttemptId = attemptId
            setUnlockUiBusy(true)

            // While the ad loads, the sheet cannot be cancelled, tapped away or dragged down; the
            // drag setting is wrapped in runCatching.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            runCatching { dialog.behavior.isDraggable = false }

            pb.visibility = View.VISIBLE
            btnWatch.isEnabled = false
            btnCancel.isEnabled = false


            // Ends the attempt at most once, whichever callback comes first
            var finished = false
            // The finished flag belongs to this attempt only. Resetting the id to 0 makes every
            // later callback of this attempt return early; the timeout is then removed, the UI
            // unblocked, the sheet dismissed, and the block runs last.
            fun finishOnce(block: () -> Unit) {
                if (finished) return
                finished = true
                unlockAttemptId = 0L

                unlockTimeoutRunnable?.let { unlockHandler.removeCallbacks(it) }
                unlockTimeoutRunnable = null

                unlockInFlight = false
                setUnlockUiBusy(false)

                runCatching { dialog.dismiss() }
                block()
            }

            fun finishWhenStarted(block: () -> Unit) {
                // While stopped, the ending is stored for onStart; a later stored ending replaces
                // the earlier one, and finishOnce still runs at most once.
                if (isForeground) finishOnce(block) else pendingUnlockFinish = { finishOnce(block) }
            }

            unlockTimeoutRunnable = Runnable {
                // A timeout from an attempt that already ended, or was replaced by a newer one,
                // does nothing.
                if (attemptId != unlockAttemptId) return@Runnable
                finishOnce {
                    displayTopSnackBarFeedback(
                        binding.quizzesRv,
                        "Ad is taking too long. Please try again.",
                        this
                    )
                }
            }.also { runnable ->
                unlockHandler.postDelayed(runnable, unlockTimeoutMs)
            }

            // onLoaded drops the ad if this attempt is stale or already ended. onAdShowed cancels
            // the timeout and closes the sheet, but leaves unlockInFlight set. The reward callback
            // calls unlockQuiz, and both close callbacks end the attempt through
            // finishWhenStarted.
            loadRewardedAd(
                activity = this,
                onLoaded = { ad ->
                    Log.d("rewtag", "onLoaded")

                    if (attemptId != unlockAttemptId) return@loadRewardedAd
                    if (!unlockInFlight) return@loadRewardedAd


                    showRewardedAd(
                        activity = this,
                        ad = ad,
                        onAdShowed = {
                            if (attemptId != unlockAttemptId) return@showRewardedAd
                            unlockTimeoutRunnable?.let { unlockHandler.removeCallbacks(it) }
                            unlockTimeoutRunnable = null
                            Log.d("rewtag","onAdShowed")
                            runCatching { dialog.dismiss() }
                        },
                        onRewardEarned = {
                            if (attemptId != unlockAttemptId) return@showRewardedAd
                            viewModel.unlockQuiz(levelId, quizIdToUnlock)
                            Log.d("rewtag", "onRewardEarned")
                        },
                        onClosedWithReward = {
                            if (attemptId != unlockAttemptId) return@showRewardedAd
                            finishWhenStarted { openQuiz(quizIdToUnlock, quizNumberToUnlock) }
                            Log.d("rewtag", "onClosedWithReward")
                        },
                        onClosedWithoutReward = {
                            if (attemptId != unlockAttemptId) return@showRewardedAd
                            finishWhenStarted {
                                // A close without a reward ends the attempt with only a message;
                                // the quiz stays in its current state.
                                displayTopSnackBarFeedback(
                                    binding.quizzesRv,
                                    "Ad skipped — quiz not unlocked.",
                                    this
                                )
                            }
                            Log.d("rewtag", "onClosedWithoutReward")
                        },
                        onFailedToShow = {
                            if (attemptId != unlockAttemptId) return@showRewardedAd

                            if (!hasInternetConnection(this)) {
                                // When the ad fails to show and there is no connection, the
                                // attempt ends with the no-internet dialog and nothing is
                                // unlocked.
                                finishWhenStarted { NoInternetDialogFragment.show(supportFragmentManager) }
                                return@showRewardedAd
                            }
                            finishWhenStarted {
                                // With a connection, a failure to show still unlocks the quiz and
                                // opens it.
                                viewModel.unlockQuiz(levelId, quizIdToUnlock)
                                openQuiz(quizIdToUnlock, quizNumberToUnlock)
                            }
                            runCatching { dialog.dismiss() }

                            Log.d("rewtag", "onFailedToShow")
                        }
                        )
                },
                onFailedToLoad = {
                    if (attemptId != unlockAttemptId) return@loadRewardedAd
                    if (!unlockInFlight) return@loadRewardedAd

                    if (!isForeground) return@loadRewardedAd

                    if (!hasInternetConnection(this)) {
                        // A load failure returns early when the screen is stopped, which leaves
                        // the attempt to the timeout; in the foreground and offline it ends with
                        // the dialog.
                        finishOnce { NoInternetDialogFragment.show(supportFragmentManager) }
                        return@loadRewardedAd
                    }
                    finishOnce {
                        // A load failure while online unlocks and opens the quiz immediately
                        // through finishOnce, not finishWhenStarted.
                        viewModel.unlockQuiz(levelId, quizIdToUnlock)
                        openQuiz(quizIdToUnlock, quizNumberToUnlock)
                    }

                    Log.d("rewtag", "onFailedToLoad")

                }
            )
        }

        // Every listener is attached before show, so the show listener runs on this first display.
        dialog.setContentView(view)
        dialog.show()
    }

    // Blocks touches on the list and the retry button while an unlock is running
    private fun setUnlockUiBusy(busy: Boolean) {
        // A listener that returns true consumes every touch on the list while busy; passing null
        // restores normal scrolling and taps.
        binding.quizzesRv.setOnTouchListener(if (busy) View.OnTouchListener { _, _ -> true } else null)
        binding.retry.isEnabled = !busy
    }

    /**
     * Cancels a running shake and resets the offset, so repeated taps restart from rest. The chain
     * moves 18, -18, 12, -12 and then 0 pixels over 60+60+50+50+40 = 260 ms.
     */
    private fun shakeLocked(v: View) {
        v.animate().cancel()
        v.translationX = 0f
        v.animate().translationX(18f).setDuration(60).withEndAction {
            v.animate().translationX(-18f).setDuration(60).withEndAction {
                v.animate().translationX(12f).setDuration(50).withEndAction {
                    v.animate().translationX(-12f).setDuration(50).withEndAction {
                        v.animate().translationX(0f).setDuration(40).start()
                    }.start()
                }.start()
            }.start()
        }.start()
    }
}

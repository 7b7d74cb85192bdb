/*
 * Runs one quiz of a level: it reads the level and quiz ids and numbers from the launching intent,
 * hands them to PlayViewModel, and draws each state as a loading view, an error view, the question
 * pager or the finish card. State flows from the view model's LiveData into the ViewPager adapter.
 * Option taps, Next, back and retry go back to the view model, which answers with one-shot events
 * for snackbars, animations and the exit dialog. The last question count, index and answered map
 * are kept between emissions so a timer tick only refreshes the inline timer, not the whole
 * adapter.
 */
package com.meltedex.quizapp.ui.play

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.meltedex.quizapp.Ads.loadBanner
import com.meltedex.quizapp.R
import com.meltedex.quizapp.adapters.ViewPagerAdapter
import com.meltedex.quizapp.databinding.ActivityQuizPlayBinding
import com.meltedex.quizapp.presentation.play.AnswerUi
import com.meltedex.quizapp.presentation.play.PlayPhase
import com.meltedex.quizapp.presentation.play.PlayUiEvent
import com.meltedex.quizapp.presentation.play.PlayViewModel
import com.meltedex.quizapp.ui.common.AnimationController
import com.meltedex.quizapp.utils.displayTopSnackBarFeedback
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class QuizPlayActivity : Hilt_QuizPlayActivity() {


    private val viewModel: PlayViewModel by viewModels()

    private lateinit var binding: ActivityQuizPlayBinding
    private lateinit var anims: AnimationController

    private var levelId: String = ""
    private var quizId: String = ""
    private var levelNumber: Int = 0
    private var quizNumber: Int = 0
    private var totalQuizzesInLevel: Int = 0

    private lateinit var adapter: ViewPagerAdapter

    // Used to avoid full rebind on countdown ticks
    private var lastQuestionsSize: Int = -1
    /**
     * Like lastQuestionsSize, this starts at -1 so it can never equal a real value on the first
     * PLAYING state.
     */
    private var lastIndex: Int = -1
    /**
     * Compared with the state's map by content equality, so a new map holding the same entries
     * does not count as a change.
     */
    private var lastAnsweredMap: Map<Int, AnswerUi> = emptyMap()

    // Banner ad
    private var bannerAdView: AdView? = null

    /**
     * These keys and the literal "levelId" and "quizId" keys must match the extras the launcher
     * puts in the intent.
     */
    private companion object {
        private const val ARG_LEVEL_NUMBER = "levelNumber"
        private const val ARG_QUIZ_NUMBER = "quizNumber"
        private const val ARG_TOTAL_QUIZZES = "totalQuizzesInLevel"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityQuizPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The activity finishes on any result under the exit dialog's request key.
        supportFragmentManager.setFragmentResultListener(
            ExitQuizDialogFragment.REQUEST_KEY,
            this
        ) { _, _ -> finish() }
        applyEdgeToEdgeInsets(binding.root)

        anims = AnimationController(this)

        // Load the banner ad
        bannerAdView = loadBanner(this, binding.banner)

        // The adapter only reports which question and answer were tapped; the view model decides
        // the outcome, and the result comes back through state.
        adapter = ViewPagerAdapter { questionIndex, answerIndex ->
            viewModel.selectOption(questionIndex, answerIndex)
        }

        // With swiping off, the page changes only through setCurrentItem calls driven by state.
        binding.vp.isUserInputEnabled = false
        binding.vp.adapter = adapter

        binding.vp.setPageTransformer { page, position ->
            val ap = abs(position).coerceIn(0f, 1f)
            // Worked numbers: at position 0, ap is 0, giving scale 1, alpha 1 and no offset. At
            // position 0.5, ap is 0.5, giving scale 0.97 and alpha 0.775. At a distance of 1 or
            // more, the clamp fixes scale at 0.94 and alpha at 0.55.
            val scale = 0.94f + (1f - ap) * 0.06f
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = 0.55f + (1f - ap) * 0.45f

            val dp = 10f
            // The density turns 10dp into pixels, so on a density-3 screen a page one position
            // away sits 30px lower.
            page.translationY = ap * (page.resources.displayMetrics.density * dp)
        }

        // ViewPager2 keeps its RecyclerView as its first child; removing its item animator stops
        // notifyItemChanged from running the default change animation on the current card.
        binding.vp.getChildAt(0)?.let { child ->
            if (child is RecyclerView) {
                child.itemAnimator = null
            }
        }

        // orEmpty turns a missing extra into an empty string, so the blank check below catches it.
        levelId = intent.getStringExtra("levelId").orEmpty()
        quizId = intent.getStringExtra("quizId").orEmpty()
        levelNumber = intent.getIntExtra(ARG_LEVEL_NUMBER, 0)
        quizNumber = intent.getIntExtra(ARG_QUIZ_NUMBER, 0)
        totalQuizzesInLevel = intent.getIntExtra(ARG_TOTAL_QUIZZES, 0)

        viewModel.setLevelContext(levelNumber, quizNumber, totalQuizzesInLevel)

        // The top back button goes through the dispatcher, so once observe() has run it reaches
        // the view model's back handling. The error view's back button finishes directly.
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnBack.setOnClickListener { finish() }
        binding.btnRetry.setOnClickListener { viewModel.retry() }

        // Returning here skips observe(), so the quiz never loads and the back-press callback is
        // never added; system back and the top back button then finish normally.
        if (levelId.isBlank() || quizId.isBlank()) {
            showError("Missing quiz info. Please go back and try again.")
            return
        }

        // observe() also installs the Next and back handlers, so it has to run for the quiz to be
        // playable at all.
        observe()
        viewModel.loadQuiz(levelId, quizId)
    }

    override fun onResume() {
        super.onResume()
        bannerAdView?.resume()
    }

    override fun onPause() {
        bannerAdView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        bannerAdView?.destroy()
        bannerAdView = null
        // Clearing the container detaches the destroyed ad view from the layout.
        binding.banner.removeAllViews()
        super.onDestroy()
    }

    private fun observe() {
        viewModel.state.observe(this) { s ->
            when (s.phase) {
                PlayPhase.LOADING -> showLoading()
                PlayPhase.ERROR -> showError(s.errorMessage ?: "Failed to load quiz")
                PlayPhase.PLAYING -> {
                    hideOverlays()

                    // Ensure adapter has dataset
                    if (adapter.itemCount != s.questions.size) {
                        adapter.setDataset(ArrayList(s.questions))
                        adapter.notifyDataSetChanged()
                        binding.vp.setCurrentItem(s.currentIndex, false)
                    }

                    // An empty list matches an empty adapter, so nothing is set above. The error
                    // shows and the return comes before the last* values are stored.
                    if (s.questions.isEmpty()) {
                        showError("No questions available for this quiz.")
                        return@observe
                    }

                    // Avoid full rebind (setDataset + notifyDataSetChanged) when question content is unchanged
                    val datasetChanged = (lastQuestionsSize != s.questions.size)
                    val isNewQuestion = (lastIndex != s.currentIndex)
                    // A new selection redraws only the current card; timer ticks change none of
                    // the three tracked values and skip this refresh.
                    val isSelectionChanged = (lastAnsweredMap != s.answeredMap)

                    if (datasetChanged) {
                        adapter.setDataset(ArrayList(s.questions))
                        adapter.notifyDataSetChanged()
                        // keep current item
                    } else {
                        // Only the current item is refreshed when the selection changes
                        if (isSelectionChanged) {
                            // If this updates the answered map (e.g., user selects an answer), update quietly
                            adapter.setAnsweredMap(s.answeredMap)
                            // Only notify the current item so the selected option UI updates
                            adapter.notifyItemChanged(s.currentIndex)
                        }
                    }

                    // remember last values
                    lastQuestionsSize = s.questions.size
                    lastIndex = s.currentIndex
                    lastAnsweredMap = s.answeredMap

                    // keep viewpager in sync without forcing rebind
                    if (binding.vp.currentItem != s.currentIndex) {
                        // Animated scrolling happens only when the index really moves, so repeated
                        // states for the same question do not scroll.
                        binding.vp.setCurrentItem(s.currentIndex, true)
                    }

                    // For example, index 2 of 10 questions shows "3/10".
                    binding.questionNumber.text = "${s.currentIndex + 1}/${s.questions.size.coerceAtLeast(1)}"

                    // Next button is tap-driven. Loading/error clicks are blocked via PlayPhase.
                    binding.next.isEnabled = true
                    binding.next.isClickable = true
                    // The button stays enabled even when canTapNext is false, so a tap still
                    // reaches onNextPressed, which answers with a blocked event instead of
                    // advancing.
                    binding.next.alpha = if (s.canTapNext) 1f else 0.6f

                    // Update inline timer without rebinding the whole adapter/card.
                    adapter.updateInlineTimer(s.currentIndex, s.timerRemainingSeconds)
                }
                // The finish screen takes only the score; the total number of questions is read
                // from the current state inside it.
                PlayPhase.FINISHED -> showFinishScreen(s.score)
            }
        }

        viewModel.events.observe(this) { e ->
            val ev = e.getContentIfNotHandled() ?: return@observe
            when (ev) {
                is PlayUiEvent.NextBlockedNoAnswer -> {
                    displayTopSnackBarFeedback(binding.next, "Select an option first.", this)
                    // The shake distance is 12dp converted to pixels.
                    anims.shakeX(binding.next, resources.displayMetrics.density * 12f)
                }

                is PlayUiEvent.NextBlockedTimerRunning -> {
                    displayTopSnackBarFeedback(binding.next, "Wait ${ev.remainingSeconds}s", this)
                    anims.pulseOnce(binding.next)
                }

                is PlayUiEvent.RequestExitConfirmation -> ExitQuizDialogFragment.show(supportFragmentManager)
                is PlayUiEvent.ExitNow -> finish()
            }
        }

        // Next button tap
        binding.next.setOnClickListener {
            viewModel.onNextPressed()
        }

        // Back press
        onBackPressedDispatcher.addCallback(this) {
            // Every back press is handed to the view model, which replies with either
            // RequestExitConfirmation or ExitNow.
            viewModel.onBackPressed()
        }
    }

    // Finish screen: uses native card layout (no quiz list / no Next)
    private fun showFinishScreen(score: Int) {
        binding.loadingContainer.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE

        binding.finishCard.visibility = View.VISIBLE

        // Ensure the finish card is the only visible one
        binding.vp.visibility = View.INVISIBLE
        binding.next.visibility = View.GONE
        binding.questionNumber.visibility = View.GONE

        binding.finishScore.text = "Score: $score"

        // Single exit: back-to-quizzes
        binding.btnBackToQuizzes.setOnClickListener {
            finish()
        }


        // The total is at least 1, so the divisor below is never zero.
        val totalQuestions = viewModel.state.value?.questions?.size?.coerceAtLeast(1) ?: 1
        // This assumes 20 points per question, and integer division truncates. With 10 questions,
        // a score of 120 gives 12000/200 = 60, shown as Victory, while a score of 98 gives 49,
        // shown as Nice try.
        val percentage = ((score * 100) / (totalQuestions * 20))
        if (percentage < 50) {
            binding.finishTitle.text = "Nice try!"
            binding.finishSubtitle.text = "One more round?"
        } else {
            binding.finishTitle.text = "Victory!"
            binding.finishSubtitle.text = "Quiz completed successfully"
        }
        // Mascot
        binding.finishMascot.setImageResource(R.drawable.mascot_owl)

        // Pop in once
        anims.popIn(binding.finishCard)

        // Start the idle animators
        val floatAmplitudePx = resources.displayMetrics.density * 10f
        // The mascot floats 10dp in pixels with a 1400ms period argument.
        anims.startFloat(binding.finishMascot, floatAmplitudePx, 1400L)
        anims.startBreathScale(binding.backContainer)

        // The shine on the back container repeats with an 1800ms gap and peaks at half opacity.
        anims.startShine(
            container = binding.backContainer,
            shine = binding.backShine,
            gapMs = 1800,
            peakAlpha = 0.5f
        )

    }

    /**
     * Next is disabled here; only a PLAYING state turns it back on.
     */
    private fun showLoading() {
        binding.loadingContainer.visibility = View.VISIBLE
        binding.errorContainer.visibility = View.GONE

        binding.vp.visibility = View.INVISIBLE
        binding.next.isEnabled = false
        binding.next.isClickable = false
        binding.next.alpha = 0.6f
    }

    /**
     * The error container also holds the retry and back buttons wired in onCreate, so retry works
     * from any error shown after observe() has run.
     */
    private fun showError(msg: String) {
        binding.loadingContainer.visibility = View.GONE
        binding.errorContainer.visibility = View.VISIBLE

        binding.errorMessage.text = msg

        binding.vp.visibility = View.INVISIBLE
        binding.next.isEnabled = false
        binding.next.isClickable = false
        binding.next.alpha = 0.6f
    }

    /**
     * This resets only alpha, not the enabled state; the PLAYING branch re-enables Next right
     * after calling it.
     */
    private fun hideOverlays() {
        binding.loadingContainer.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE

        binding.vp.visibility = View.VISIBLE
        binding.next.alpha = 1f
    }

    // ---- Lifecycle hooks ----
    override fun onStart() {
        super.onStart()
        // The view model is told when the UI becomes visible; the matching onUiStopped call comes
        // in onStop.
        viewModel.onUiStarted()
    }

    override fun onStop() {
        viewModel.onUiStopped()
        // Cancel continuous animators.
        (binding.finishMascot.tag as? ObjectAnimator)?.cancel()
        binding.finishMascot.tag = null
        super.onStop()
    }

}

/*
 * Shows quiz levels in a three-column grid fed by LevelsViewModel's itemsResponse, and opens
 * QuizzesActivity with the level id and number when an unlocked level is tapped. onCreate binds
 * the layout, wires the list and buttons in init, registers the observer, and asks the view model
 * to load only when a connection exists; otherwise it shows the same empty, "Check connection"
 * state as a failure. Each successful result replaces the adapter data and is cached in lastItems.
 * onResume uses that cache to ask the view model to recheck the first playable level's quiz count.
 */
package com.meltedex.quizapp.ui.levels

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.meltedex.quizapp.adapters.LevelAdapter
import com.meltedex.quizapp.databinding.ActivityLevelsBinding
import com.meltedex.quizapp.domain.model.Response
import com.meltedex.quizapp.presentation.LevelUiItem
import com.meltedex.quizapp.presentation.LevelUiState
import com.meltedex.quizapp.presentation.LevelsViewModel
import com.meltedex.quizapp.ui.common.NoInternetDialogFragment
import com.meltedex.quizapp.ui.quizzes.QuizzesActivity
import com.meltedex.quizapp.utils.ItemDecorationRv
import com.meltedex.quizapp.utils.displayTopSnackBarFeedback
import com.meltedex.quizapp.utils.dpToPx
import com.meltedex.quizapp.utils.hasInternetConnection
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LevelsActivity : Hilt_LevelsActivity() {

    private lateinit var binding: ActivityLevelsBinding
    private val viewModel: LevelsViewModel by viewModels()
    private lateinit var adapter: LevelAdapter

    /** Last successfully loaded list; empty until the first success. */
    private var lastItems: List<LevelUiItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLevelsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        init()
        // Runs after init because the observer touches the lateinit adapter, which would throw if
        // a value were delivered before it was assigned.
        setObserver()

        if (hasInternetConnection(this)) {
            viewModel.loadLevels()
        } else {
            // Offline start mirrors the Failure branch of the observer, so both paths look the
            // same to the user.
            binding.loading.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
            binding.levelsProgressTitle.text = "— / — Levels"
            binding.levelsProgressBar.max = 1
            binding.levelsProgressBar.progress = 0
            binding.levelsProgressSubtitle.text = "Check connection"
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, but lastItems is still empty then, so no check
        // happens until a load has succeeded.
        if (!hasInternetConnection(this)) return
        if (lastItems.isEmpty()) return
        // Returns when no level is PLAYABLE, for example when every level is locked or none is
        // playable.
        val playable = lastItems.find { it.state == LevelUiState.PLAYABLE } ?: return
        Log.d("counttag","currentPlayable = ${playable.levelNumber}")
        // Sends the id and quiz count from the cached list; any reload that follows reaches the
        // screen through the observer.
        viewModel.checkAndReloadIfLevelQuizCountChanged(
            levelId = playable.level.id,
            localQuizCount = playable.level.quizCount
        )
    }

    private fun init() {
        adapter = LevelAdapter { item, itemView ->
            onLevelClicked(item, itemView)
        }

        binding.levelsRv.adapter = adapter
        binding.levelsRv.layoutManager = GridLayoutManager(this, 3)

        binding.levelsRv.clipToPadding = false
        val spacingDp = 16
        val spacingPx = spacingDp.dpToPx(resources)

        // The guard keeps a repeated init from stacking a second decoration, which would double
        // the gaps.
        if (binding.levelsRv.itemDecorationCount == 0) {
            binding.levelsRv.addItemDecoration(ItemDecorationRv(spacingPx, spacingPx))
        }
        // Padding plus clipToPadding false gives the grid an outer margin that scrolls with the
        // items.
        binding.levelsRv.setPadding(spacingPx, spacingPx, spacingPx, spacingPx)

        binding.retry.setOnClickListener {
            // The connection is checked before noData is hidden, so an offline retry leaves the
            // empty state in place.
            if (!hasInternetConnection(this)) {
                NoInternetDialogFragment.show(supportFragmentManager)
                return@setOnClickListener
            }
            binding.noData.visibility = View.GONE
            viewModel.loadLevels()
        }

        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // These are placeholders until the first Success; statStreak is never changed afterwards.
        binding.levelsProgressSubtitle.text = "Unlocked"
        binding.statAvg.text = "Current —"
        binding.statBest.text = "Quizzes —"
        binding.statStreak.text = "Goal 100%"
    }

    private fun onLevelClicked(item: LevelUiItem, itemView: View) {
        // The connection check comes before the lock check, so an offline tap on a locked level
        // shows the dialog, not the shake.
        if (!hasInternetConnection(this)) {
            NoInternetDialogFragment.show(supportFragmentManager)
            return
        }
        if (item.state == LevelUiState.LOCKED) {
            shakeLocked(itemView)
            displayTopSnackBarFeedback(
                itemView,
                "Complete the previous level to unlock.",
                this
            )
            return
        }
        val intent = Intent(this, QuizzesActivity::class.java).apply {
            putExtra("levelId", item.level.id)
            putExtra("levelNumber", item.levelNumber)
        }
        startActivity(intent)
    }

    private fun setObserver() {
        viewModel.itemsResponse.observe(this) { resource ->
            when (resource) {
                is Response.Loading -> {
                    // When items are already cached, a reload keeps the list on screen with no
                    // spinner.
                    binding.loading.visibility = if (lastItems.isNotEmpty()) View.GONE else View.VISIBLE
                    binding.noData.visibility = View.GONE
                }
                is Response.Success -> {
                    binding.loading.visibility = View.GONE
                    // The adapter and lastItems hold this same new list, which is separate from
                    // resource.data.
                    val list = ArrayList(resource.data)
                    adapter.setDataset(list)
                    adapter.notifyDataSetChanged()
                    lastItems = list

                    binding.noData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

                    val total = list.size
                    // Counts PLAYABLE levels and any other state that is not LOCKED.
                    val playableOrCompleted = list.count { it.state != LevelUiState.LOCKED }

                    binding.levelsProgressTitle.text =
                        "$playableOrCompleted / $total Levels"
                    binding.levelsProgressSubtitle.text = "Unlocked"
                    // With 3 unlocked of 10, the title reads "3 / 10 Levels" and the bar is at 3
                    // of 10. An empty list gets a max of 1, so the bar shows empty.
                    binding.levelsProgressBar.max = if (total > 0) total else 1
                    binding.levelsProgressBar.progress =
                        playableOrCompleted.coerceIn(0, binding.levelsProgressBar.max)

                    // Uses the first PLAYABLE level's number. If there is none, it uses the last
                    // level's number, and an empty list gives 0, which shows "Current —".
                    val current = list.firstOrNull { it.state == LevelUiState.PLAYABLE }
                        ?.levelNumber
                        ?: list.lastOrNull()?.levelNumber
                        ?: 0
                    // Negative counts are clamped to 0, so counts of 5, -1 and 3 total 8.
                    val quizzes = list.sumOf { it.level.quizCount.coerceAtLeast(0) }

                    binding.statAvg.text = if (current > 0) "Current $current" else "Current —"
                    binding.statBest.text = "Quizzes $quizzes"
                }
                is Response.Failure -> {
                    // The adapter and lastItems keep the previous items, so onResume can still run
                    // its check after a failure.
                    binding.loading.visibility = View.GONE
                    binding.noData.visibility = View.VISIBLE
                    binding.levelsProgressTitle.text = "— / — Levels"
                    binding.levelsProgressBar.max = 1
                    binding.levelsProgressBar.progress = 0
                    binding.levelsProgressSubtitle.text = "Check connection"
                }
            }
        }
    }

    /**
     * Converts 10dp and 6dp to pixels, then chains right, left, smaller right, smaller left, and
     * back to zero, which takes 260 ms in total.
     */
    private fun shakeLocked(v: View) {
        val a = (10 * v.resources.displayMetrics.density)
        val b = (6 * v.resources.displayMetrics.density)
        // Cancelling and resetting translationX makes a quick second tap restart from the centre
        // instead of adding to the earlier offset.
        v.animate().cancel()
        v.translationX = 0f
        v.animate().translationX(a).setDuration(60)
            .withEndAction {
                v.animate().translationX(-a).setDuration(60)
                    .withEndAction {
                        v.animate().translationX(b).setDuration(50)
                            .withEndAction {
                                v.animate().translationX(-b).setDuration(50)
                                    .withEndAction {
                                        v.animate().translationX(0f).setDuration(40).start()
                                    }.start()
                            }.start()
                    }.start()
            }.start()
    }
}

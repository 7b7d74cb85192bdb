/*
 * Binds level tiles for a RecyclerView in three states (locked, playable and completed), and adds
 * a pulsing scale animation to the first playable tile only. setDataset replaces the list and
 * caches the index of the first playable item, which onBindViewHolder compares with each position.
 * Because holders are reused, every bind first resets all visual properties and cancels any
 * running animator. The animator is stored as a tag on the wrapper view, so both binding and
 * recycling can find and cancel it. Taps on the tile or its play pill both report the item and the
 * root view to onItemClick.
 */
package com.meltedex.quizapp.adapters

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltedex.quizapp.R
import com.meltedex.quizapp.presentation.LevelUiItem
import com.meltedex.quizapp.presentation.LevelUiState

class LevelAdapter(
    private val onItemClick: (LevelUiItem, View) -> Unit
) : RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

    /**
     * The key is converted with toInt() at each use because View tag keys are Int.
     */
    private companion object {
        // View tag key holding the running breathing animator
        private const val TAG_BREATH_ANIM = 0xC1000002
    }

    // Internal dataset
    private var dataset: ArrayList<LevelUiItem> = arrayListOf()

    // Cached first PLAYABLE index
    private var currentPlayablePos = -1

    override fun getItemCount(): Int = dataset.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val play: TextView = view.findViewById(R.id.play)
        val statusIcon: ImageView = view.findViewById(R.id.status_icon)
        val lockedOverlay: View = view.findViewById(R.id.locked_overlay)
        val levelBadge: TextView = view.findViewById(R.id.level_badge)
        val levelBig: ImageView = view.findViewById(R.id.level_big)
        val tile: View = view.findViewById(R.id.tile)
        val tileWrapper: View = view.findViewById(R.id.tile_wrapper) // outer wrapper
    }

    /**
     * Keeps the passed list itself rather than a copy and does not notify the RecyclerView. For
     * example, states [COMPLETED, PLAYABLE, PLAYABLE] cache 1, so only position 1 pulses; with no
     * playable item the cached index is -1 and nothing animates.
     */
    fun setDataset(dataset: ArrayList<LevelUiItem>) {
        this.dataset = dataset
        // cache first PLAYABLE index once per dataset
        currentPlayablePos = dataset.indexOfFirst { it.state == LevelUiState.PLAYABLE }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.level_item, parent, false)
        return ViewHolder(root)
    }

    /**
     * Every property that any state branch changes is reset below first, so a reused holder cannot
     * keep a previous item's look.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        // Base views
        holder.levelBadge.text = item.levelNumber.toString()
        holder.play.text = item.subtitle
        holder.lockedOverlay.visibility = View.GONE
        holder.statusIcon.visibility = View.GONE
        holder.itemView.alpha = 1f
        // Baseline for playable tiles; the locked branch lowers it to 0.18 and the completed
        // branch to 0.14.
        holder.levelBig.alpha = 0.66f

        // Reset tile visual state (non-animated props)
        holder.tile.setBackgroundResource(R.drawable.bg_level_tile_default)
        holder.play.setBackgroundResource(R.drawable.bg_level_pill_play)
        holder.tile.alpha = 1f
        holder.levelBadge.alpha = 1f
        holder.play.alpha = 1f

        // --- IMPORTANT: cancel + clear any previous animator on this holder
        (holder.tileWrapper.getTag(TAG_BREATH_ANIM.toInt()) as? ObjectAnimator)?.cancel()
        // The tag is cleared so that a later lookup finds nothing unless this bind stores a new
        // animator.
        holder.tileWrapper.setTag(TAG_BREATH_ANIM.toInt(), null)
        // cancel() leaves the wrapper at its mid-cycle scale, so the scale is put back to 1
        // explicitly.
        holder.tileWrapper.scaleX = 1f
        holder.tileWrapper.scaleY = 1f

        when (item.state) {
            LevelUiState.LOCKED -> {
                holder.statusIcon.visibility = View.VISIBLE
                holder.lockedOverlay.visibility = View.VISIBLE
                holder.statusIcon.setImageResource(R.drawable.lock_icon)
                holder.levelBig.alpha = 0.18f
                holder.play.setBackgroundResource(R.drawable.bg_level_pill_locked)
                holder.tile.alpha = 0.9f
                holder.levelBadge.alpha = 0.8f
                holder.play.alpha = 0.85f
            }

            LevelUiState.PLAYABLE -> {
                // Other playable tiles fall to the else branch, so only one tile in the list
                // pulses.
                if (position == currentPlayablePos) {
                    // Current level
                    holder.tile.setBackgroundResource(R.drawable.bg_level_tile_current)

                    // Start breathing on the WRAPPER
                    val anim = ObjectAnimator.ofPropertyValuesHolder(
                        holder.tileWrapper,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f)
                    ).apply {
                        // Each grow to 1.05x takes 1200 ms and then reverses, making a 2400 ms
                        // cycle that repeats until cancelled.
                        duration = 1200
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    // Stored before start so the next bind or recycle of this holder can cancel
                    // it.
                    holder.tileWrapper.setTag(TAG_BREATH_ANIM.toInt(), anim)
                    anim.start()
                } else {
                    // Other playable levels
                    holder.tile.setBackgroundResource(R.drawable.bg_level_tile_default)
                }
                holder.play.setBackgroundResource(R.drawable.bg_level_pill_play)
            }

            // No tile background is set here, so the default set during the reset stays.
            LevelUiState.COMPLETED -> {
                holder.statusIcon.visibility = View.VISIBLE
                holder.statusIcon.setImageResource(R.drawable.check_icon)
                holder.levelBig.alpha = 0.14f
                holder.play.setBackgroundResource(R.drawable.bg_level_pill_done)
                // Completed state uses default tile style
            }
        }

        // Clicks
        holder.itemView.setOnClickListener { onItemClick(item, holder.itemView) }
        // The play pill gets its own listener that sends the same item and view as a tap on the
        // whole row.
        holder.play.setOnClickListener { onItemClick(item, holder.itemView) }
    }

    // Safety: if a view is recycled while animating, cancel and clear
    override fun onViewRecycled(holder: ViewHolder) {
        (holder.tileWrapper.getTag(TAG_BREATH_ANIM.toInt()) as? ObjectAnimator)?.cancel()
        // Same reset as at bind time, so a recycled holder stops animating even if it is never
        // bound again.
        holder.tileWrapper.setTag(TAG_BREATH_ANIM.toInt(), null)
        holder.tileWrapper.scaleX = 1f
        holder.tileWrapper.scaleY = 1f
        super.onViewRecycled(holder)
    }
}

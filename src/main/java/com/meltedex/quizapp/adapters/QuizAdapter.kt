/*
 * Binds a list of quiz entries to tiles in a RecyclerView, styles each tile by its state, and
 * passes taps to a callback. setDataset replaces the whole list, and onBindViewHolder reads items
 * by position. Each bind first resets the reused holder, then sets icons, label, background and
 * alpha for the item's state. For NEEDS_AD and PLAYABLE it also starts an endless scale pulse,
 * stored as a tag on the tile so the next bind or onViewRecycled can find and cancel it.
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
import com.meltedex.quizapp.presentation.QuizUiItem
import com.meltedex.quizapp.presentation.QuizUiState

/**
 * onItemClick gets the bound item and the whole row view, whether the tap lands on the row or on
 * its play label.
 */
class QuizAdapter(
    private val onItemClick: (QuizUiItem, View) -> Unit
) : RecyclerView.Adapter<QuizAdapter.ViewHolder>() {

    companion object {
        /**
         * Tag key for the running pulse animator; it is a Long literal, so every use converts it
         * with toInt for the View tag API.
         */
        private const val TAG_BREATH_ANIM = 0xC0FFEE02
    }

    private var dataset: ArrayList<QuizUiItem> = arrayListOf()

    /**
     * Only swaps the reference: nothing is copied and no notify call is made, so the caller must
     * trigger the refresh.
     */
    fun setDataset(dataset: ArrayList<QuizUiItem>) {
        this.dataset = dataset
    }

    override fun getItemCount(): Int = dataset.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.quiz_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        holder.quizName.text = "Quiz ${item.quizNumber}"

        // Reset visibility and alpha
        holder.lockIcon.visibility = View.GONE
        holder.completedIcon.visibility = View.GONE
        holder.play.visibility = View.VISIBLE
        holder.itemView.alpha = 1f

        // Stop any previous animation
        (holder.tile.getTag(TAG_BREATH_ANIM.toInt()) as? ObjectAnimator)?.cancel()
        // Clearing the tag and scale after cancel stops a pulse frozen mid-cycle, for example at
        // scale 1.03, from carrying over to an item that should stay still.
        holder.tile.setTag(TAG_BREATH_ANIM.toInt(), null)
        holder.tile.scaleX = 1f
        holder.tile.scaleY = 1f

        // Each branch sets all three visibilities and the tile alpha, so every state fully defines
        // the tile's look.
        when (item.state) {
            QuizUiState.LOCKED -> {
                holder.lockIcon.visibility = View.VISIBLE
                holder.play.visibility = View.GONE
                holder.completedIcon.visibility = View.GONE
                holder.tile.alpha = 0.8f
                holder.tile.setBackgroundResource(R.drawable.bg_quiz_node_locked)
            }
            QuizUiState.NEEDS_AD -> {
                holder.completedIcon.visibility = View.GONE
                holder.lockIcon.visibility = View.GONE
                holder.play.visibility = View.VISIBLE
                holder.play.text = "Unlock"
                holder.tile.alpha = 1f
                holder.tile.setBackgroundResource(R.drawable.bg_quiz_node_playable)
                // Grows from scale 1 to 1.05 in 1200 ms, then REVERSE shrinks it back, repeating
                // forever, so one full cycle takes 2400 ms.
                val breath = ObjectAnimator.ofPropertyValuesHolder(
                    holder.tile,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f)
                ).apply {
                    duration = 1200L
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = AccelerateDecelerateInterpolator()
                }
                // Stored before start so a later bind or onViewRecycled can cancel this INFINITE
                // animator.
                holder.tile.setTag(TAG_BREATH_ANIM.toInt(), breath)
                breath.start()
            }
            QuizUiState.PLAYABLE -> {
                holder.completedIcon.visibility = View.GONE
                holder.lockIcon.visibility = View.GONE
                holder.play.visibility = View.VISIBLE
                holder.play.text = "Play"
                holder.tile.alpha = 1f
                holder.tile.setBackgroundResource(R.drawable.bg_quiz_node_playable)

                // Same pulse as NEEDS_AD; the two states differ only in the label text.
                val breath = ObjectAnimator.ofPropertyValuesHolder(
                    holder.tile,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f)
                ).apply {
                    duration = 1200L
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = AccelerateDecelerateInterpolator()
                }
                holder.tile.setTag(TAG_BREATH_ANIM.toInt(), breath)
                breath.start()
            }

            // With the play label GONE, only the row listener can fire the callback for a
            // completed quiz.
            QuizUiState.COMPLETED -> {
                holder.completedIcon.visibility = View.VISIBLE
                holder.play.visibility = View.GONE
                holder.lockIcon.visibility = View.GONE
                holder.tile.alpha = 1f
                holder.tile.setBackgroundResource(R.drawable.bg_quiz_node_completed)
            }
        }

        // Set on every bind so the lambdas capture this item, not one from an earlier binding of
        // the reused holder.
        holder.itemView.setOnClickListener { onItemClick(item, holder.itemView) }
        holder.play.setOnClickListener { onItemClick(item, holder.itemView) }
    }

    /**
     * Repeats the reset from the top of onBindViewHolder so a pooled holder keeps no running
     * animator.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        (holder.tile.getTag(TAG_BREATH_ANIM.toInt()) as? ObjectAnimator)?.cancel()
        holder.tile.setTag(TAG_BREATH_ANIM.toInt(), null)
        holder.tile.scaleX = 1f
        holder.tile.scaleY = 1f
        super.onViewRecycled(holder)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val quizName: TextView = view.findViewById(R.id.quiz_name)
        val play: TextView = view.findViewById(R.id.play)
        val lockIcon: ImageView = view.findViewById(R.id.lock_icon)
        val completedIcon: ImageView = view.findViewById(R.id.completed_icon)
        val tile: View = view.findViewById(R.id.quiz_tile)
    }
}

/*
 * Shows quiz questions as pages in a RecyclerView, with four option buttons, an inline countdown
 * and feedback animations for each page. The caller supplies questions through setDataset, answers
 * through setAnsweredMap and countdown ticks through updateInlineTimer; option taps go back out
 * through onOptionClicked with the page index and the option index. A full bind draws either the
 * answered state (colored, disabled buttons) or the live state (enabled buttons with click
 * listeners and the timer). Timer ticks use a payload so only the timer text is redrawn. Running
 * tint and pulse animators are kept in view tags so a later bind can cancel them.
 */
package com.meltedex.quizapp.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.meltedex.quizapp.R
import com.meltedex.quizapp.domain.model.Question
import com.meltedex.quizapp.presentation.play.AnswerUi

/**
 * The callback receives the adapter position of the page and the tapped option index, 0 to 3.
 */
class ViewPagerAdapter(
    private val onOptionClicked: (questionIndex: Int, selected: Int) -> Unit
) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to that list
     * are seen on the next bind.
     */
    private var dataset = arrayListOf<Question>()
    /**
     * Keyed by page position; a missing key means the page is still unanswered and is drawn with
     * live buttons.
     */
    private val answeredMap = mutableMapOf<Int, AnswerUi>()

    /**
     * Replacing the questions also forgets all answers, because the old keys would point at the
     * wrong questions. Neither this method nor setAnsweredMap notifies RecyclerView, so the caller
     * must trigger a rebind for the change to show.
     */
    fun setDataset(dataset: ArrayList<Question>) {
        this.dataset = dataset
        answeredMap.clear()
    }

    /**
     * Copies the entries into the adapter's own map, so later changes to newMap are not seen here.
     */
    fun setAnsweredMap(newMap: Map<Int, AnswerUi>) {
        answeredMap.clear()
        answeredMap.putAll(newMap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.question_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = dataset.size

    /**
     * Full bind. Missing options become empty text; a question with two options still shows four
     * buttons, and the last two are blank.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        holder.statement.text = item.statement
        holder.option1.text = item.options.getOrNull(0) ?: ""
        holder.option2.text = item.options.getOrNull(1) ?: ""
        holder.option3.text = item.options.getOrNull(2) ?: ""
        holder.option4.text = item.options.getOrNull(3) ?: ""

        val buttons = listOf(holder.option1, holder.option2, holder.option3, holder.option4)
        val answered = answeredMap[position]

        // Answered pages disable every button first, so a second tap cannot report another answer.
        if (answered != null) {
            // Disable & color state
            buttons.forEach { btn ->
                btn.isEnabled = false
                (btn.tag as? ValueAnimator)?.cancel()
                btn.tag = null
                // Resetting to the base color first means the animateTint calls below always fade
                // from option_base into green or red.
                btn.setTint(R.color.option_base)
            }

            // An index outside 0..3 gives null, and styling for that button is then skipped.
            val selectedBtn = buttonForIndex(holder, answered.selectedIndex)
            val correctBtn = buttonForIndex(holder, answered.correctIndex)

            // IMPORTANT: never show "correct" color for a wrong selection.
            if (answered.isCorrect) {
                selectedBtn?.also {
                    it.styleCorrect()
                    it.animateCorrect()
                }
            } else {
                selectedBtn?.also {
                    it.styleWrong()
                    it.animateWrong()
                }
                // Also highlight the real correct answer
                correctBtn?.also {
                    it.styleCorrect()
                    it.animateCorrect()
                }
            }
        } else {
            // Unanswered state
            buttons.forEach { btn ->
                btn.isEnabled = true
                // Reused holders may carry colors or animators from an answered page; styleDefault
                // clears both.
                btn.styleDefault()
            }
            // Show the score reward only when the correct option is tapped
            holder.option1.setOnClickListener {
                // The position is read at tap time, not from the bind argument, because the holder
                // may have moved since it was bound. NO_POSITION (the holder is being removed)
                // ignores the tap.
                holder.bindingAdapterPosition.let { pos ->
                    if (pos == RecyclerView.NO_POSITION) return@let
                    val q = dataset[pos]
                    // The reward label appears before the callback runs, and only when the tapped
                    // index matches correctIndex.
                    if (0 == q.correctIndex) {
                        showScoreReward(holder.option1)
                    }
                    onOptionClicked(pos, 0)
                }
            }
            holder.option2.setOnClickListener {
                holder.bindingAdapterPosition.let { pos ->
                    if (pos == RecyclerView.NO_POSITION) return@let
                    val q = dataset[pos]
                    if (1 == q.correctIndex) {
                        showScoreReward(holder.option2)
                    }
                    onOptionClicked(pos, 1)
                }
            }
            holder.option3.setOnClickListener {
                holder.bindingAdapterPosition.let { pos ->
                    if (pos == RecyclerView.NO_POSITION) return@let
                    val q = dataset[pos]
                    if (2 == q.correctIndex) {
                        showScoreReward(holder.option3)
                    }
                    onOptionClicked(pos, 2)
                }
            }
            holder.option4.setOnClickListener {
                holder.bindingAdapterPosition.let { pos ->
                    if (pos == RecyclerView.NO_POSITION) return@let
                    val q = dataset[pos]
                    if (3 == q.correctIndex) {
                        showScoreReward(holder.option4)
                    }
                    onOptionClicked(pos, 3)
                }
            }
            // Initial timer bind for this holder
            val seconds = if (position == currentIndexForTimer) currentTimerSeconds else -1
            // Only the page that updateInlineTimer last named shows a number; every other page
            // gets -1, which hides its timer.
            bindTimerOnly(holder.inlineTimerText, seconds)
        }
    }

    /**
     * A timer payload redraws only the countdown text and leaves buttons and listeners as they
     * are; any other bind goes through the full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(PAYLOAD_TIMER)) {
            val seconds = if (position == currentIndexForTimer) currentTimerSeconds else -1
            bindTimerOnly(holder.inlineTimerText, seconds)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun buttonForIndex(holder: ViewHolder, index: Int): Button? = when (index) {
        0 -> holder.option1
        1 -> holder.option2
        2 -> holder.option3
        3 -> holder.option4
        else -> null
    }

    // Helpers: background tint, set directly or animated for smooth color transitions
    private fun Button.setTint(colorRes: Int) {
        // Sets the tint at once with no animation, used for resets where a fade is not wanted.
        val color = ContextCompat.getColor(context, colorRes)
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    }

    /**
     * Cancels the tag animator before setting the tint, or a fade still running would repaint the
     * button after the reset.
     */
    private fun Button.styleDefault() {
        (tag as? ValueAnimator)?.cancel()
        tag = null
        setTint(R.color.option_base)
        alpha = 1f
    }

    private fun Button.styleCorrect() {
        animateTint(R.color.option_correct)
        alpha = 1f
    }

    private fun Button.styleWrong() {
        animateTint(R.color.option_wrong)
        alpha = 1f
    }

    // Feedback animations for answered options
    private fun View.animateCorrect() {
        // Light scale bounce
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
        animate()
            .scaleX(1.03f).scaleY(1.03f).setDuration(110)
            .setInterpolator(OvershootInterpolator())
            .withEndAction {
                animate().scaleX(1f).scaleY(1f).setDuration(110).start()
            }
            .start()
    }

    /**
     * A five-step shake of +9, -9, +5, -5 and then 0 dp, 235 ms in total; at density 3 the first
     * swing is 27 px.
     */
    private fun View.animateWrong() {
        // Quick shake followed by a smaller one
        val dp = resources.displayMetrics.density
        val shake = 9f * dp
        val micro = 5f * dp
        animate().cancel()
        translationX = 0f
        animate()
            .translationX(shake).setDuration(55).withEndAction {
                animate().translationX(-shake).setDuration(55).withEndAction {
                    animate().translationX(micro).setDuration(45).withEndAction {
                        animate().translationX(-micro).setDuration(45).withEndAction {
                            animate().translationX(0f).setDuration(35).start()
                        }.start()
                    }.start()
                }.start()
            }.start()
    }

    /**
     * Starts from the current tint, or from option_base when none is set, and returns early when
     * it is already the target color. The animator is kept in the view tag so styleDefault and the
     * answered bind can cancel it.
     */
    private fun Button.animateTint(toColorRes: Int, durationMs: Long = 180L) {
        val toColor = ContextCompat.getColor(context, toColorRes)
        val fromTint = ViewCompat.getBackgroundTintList(this)?.defaultColor
        val fromColor = fromTint ?: ContextCompat.getColor(context, R.color.option_base)
        if (fromColor == toColor) return
        (tag as? ValueAnimator)?.cancel()
        val animator = ValueAnimator.ofArgb(fromColor, toColor).apply {
            duration = durationMs
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val c = animation.animatedValue as Int
                ViewCompat.setBackgroundTintList(this@animateTint, ColorStateList.valueOf(c))
            }
        }
        tag = animator
        animator.start()
    }

    // Inline timer binder with pulse and crossing-zero shake (once)
    private var currentIndexForTimer: Int = 0
    /**
     * Together with currentIndexForTimer, this records the last tick from updateInlineTimer; both
     * full and payload binds read them.
     */
    private var currentTimerSeconds: Int = 0

    private fun bindTimerOnly(tv: TextView, seconds: Int) {
        // A negative value means this page is not the timed page: the view is hidden with
        // INVISIBLE, so the layout keeps its space.
        if (seconds < 0) {
            // Hide and cancel any animations
            (tv.getTag(TAG_TIMER_ANIM) as? Animator)?.cancel()
            tv.setTag(TAG_TIMER_ANIM, null)
            tv.animate().cancel()
            tv.scaleX = 1f; tv.scaleY = 1f; tv.alpha = 1f
            tv.text = ""
            tv.visibility = View.INVISIBLE
            return
        }
        tv.visibility = View.VISIBLE
        val newText = seconds.toString()
        // Animates only when the number really changes, so repeated payload binds with the same
        // value do not re-pulse.
        if (tv.text?.toString() != newText) {
            tv.text = newText
            pulseTimer(tv, seconds)
            // A timer above 0 allows the shake again
            if (seconds > 0) tv.setTag(R.id.inline_timer_text, null)
            // Shake once when reaching 0
            if (seconds == 0) {
                val shook = tv.getTag(R.id.inline_timer_text) as? Int
                val curIndex = currentIndexForTimer
                // Shakes once for each page reaching zero. If page 3 hits 0, the tag becomes 3; a
                // recycled holder showing 0 for page 5 still shakes, because the stored 3 differs
                // from 5.
                if (shook != curIndex) {
                    tv.setTag(R.id.inline_timer_text, curIndex)
                    shakeTimer(tv)
                }
            }
        }
    }

    private fun pulseTimer(tv: TextView, seconds: Int) {
        (tv.getTag(TAG_TIMER_ANIM) as? Animator)?.cancel()
        // The last two seconds and zero get a larger, slower pulse: 1.18x over 220 ms instead of
        // 1.08x over 180 ms.
        val isCritical = seconds <= 2
        val targetScale = if (isCritical) 1.18f else 1.08f
        tv.scaleX = 1f; tv.scaleY = 1f
        val sx = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, targetScale, 1f)
        val sy = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, targetScale, 1f)
        val pulse = ObjectAnimator.ofPropertyValuesHolder(tv, sx, sy).apply {
            duration = if (isCritical) 220L else 180L
            interpolator = AccelerateDecelerateInterpolator()
        }
        tv.setTag(TAG_TIMER_ANIM, pulse)
        pulse.start()
    }

    /**
     * Swings ±5 dp with ±2 degrees of rotation, then settles at rest, 200 ms in total.
     */
    private fun shakeTimer(tv: TextView) {
        val dp = tv.resources.displayMetrics.density
        val amp = 5f * dp
        tv.animate().cancel()
        tv.translationX = 0f
        tv.rotation = 0f
        tv.animate()
            .translationX(amp)
            .rotation(2f)
            .setDuration(70)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                tv.animate()
                    .translationX(-amp)
                    .rotation(-2f)
                    .setDuration(70)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction {
                        // settle
                        tv.animate()
                            .translationX(0f)
                            .rotation(0f)
                            .setDuration(60)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .start()
                    }.start()
            }.start()
    }

    /**
     * Looks up the views once per inflated item, so binds do not search the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val statement: TextView = view.findViewById(R.id.statement)
        val option1: Button = view.findViewById(R.id.option1)
        val option2: Button = view.findViewById(R.id.option2)
        val option3: Button = view.findViewById(R.id.option3)
        val option4: Button = view.findViewById(R.id.option4)
        val inlineTimerText: TextView = view.findViewById(R.id.inline_timer_text)
    }

    // Show a gradient +20 Score with icon that floats up and fades away
    private fun showScoreReward(anchor: View) {
        // The label is added to the root view so it can float outside the list page's bounds;
        // without a ViewGroup root the reward is skipped.
        val parent = anchor.rootView as? ViewGroup ?: return
        val tv = TextView(anchor.context).apply {
            textSize = 18f
            setTypeface(Typeface.DEFAULT_BOLD)
            // Base color before the gradient shader is applied
            setTextColor(Color.WHITE)
            // Add a soft shadow to ensure readability
            setShadowLayer(10f, 0f, 3f, 0xAA000000.toInt())
            alpha = 0f
            scaleX = 0.2f
            scaleY = 0.2f
            rotation = -6f
            // Gold gradient across the label area for a celebratory look
            val goldStart = 0xFFFFF1A6.toInt()
            val goldMid = 0xFFFFC84A.toInt()
            val goldEnd = 0xFFFF7A1A.toInt()
            paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                textSize,
                intArrayOf(goldStart, goldMid, goldEnd),
                floatArrayOf(0f, 0.55f, 1f),
                Shader.TileMode.CLAMP
            )
            text = "+20 Score"
            // Add a trophy icon to the left of the label with gold tint
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.trophy, 0, 0, 0)
            gravity = Gravity.CENTER
            setTextColor(goldMid)
            val dp = resources.displayMetrics.density
            // The trophy drawable is mutated before tinting so the tint does not change other uses
            // of the same resource. It is set to 18 dp square, replacing the intrinsic-bounds
            // drawable set above.
            val drawable = ContextCompat.getDrawable(context, R.drawable.trophy)?.mutate()?.apply {
                setTint(goldMid)
            }
            val size = (18 * dp).toInt()
            drawable?.setBounds(0, 0, size, size)
            setCompoundDrawables(drawable, null, null, null)
        }

        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With top-start gravity the label sits at the parent's origin, so the translations below
        // alone decide its position.
        lp.gravity = Gravity.TOP or Gravity.START
        parent.addView(tv, lp)

        // Measure the label to truly center it over the anchor
        val anchorLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)
        // Measure unconstrained to get the label's natural size
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        tv.measure(widthSpec, heightSpec)
        val labelW = tv.measuredWidth
        val labelH = tv.measuredHeight

        val parentLoc = IntArray(2)
        parent.getLocationOnScreen(parentLoc)

        // Screen coordinates are made relative to the parent. For example, an anchor at (100, 600)
        // sized 300x120 inside a parent at (0, 0) has its center at (250, 660); a 160x50 label
        // then starts at (170, 635).
        val centerX = anchorLoc[0] - parentLoc[0] + anchor.width / 2f
        val centerY = anchorLoc[1] - parentLoc[1] + anchor.height / 2f
        val startX = centerX - labelW / 2f
        val startY = centerY - labelH / 2f
        tv.translationX = startX
        tv.translationY = startY

        // Pop in, float up and fade out
        playScoreRewardAnim(tv, startX, startY) {
            // remove after animation
            val p = (tv.parent as? ViewGroup)
            p?.removeView(tv)
        }
    }

    /**
     * The keyframe fractions are shares of the 1400 ms linear run. The label fades in by 140 ms,
     * stays opaque until 980 ms and fades out by the end. It overshoots to 1.48x at about 308 ms
     * and drifts 10 dp to the right.
     */
    private fun playScoreRewardAnim(tv: View, startX: Float, startY: Float, onEnd: () -> Unit) {
        val dp = tv.resources.displayMetrics.density
        // The label ends 86 dp above where it started; at density 2 that is 172 px upward.
        val riseDp = -86f

        val alpha = PropertyValuesHolder.ofKeyframe(
            View.ALPHA,
            Keyframe.ofFloat(0.00f, 0f),
            Keyframe.ofFloat(0.10f, 1f),
            Keyframe.ofFloat(0.70f, 1f),
            Keyframe.ofFloat(1.00f, 0f)
        )
        val scaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0.00f, 0.20f),
            Keyframe.ofFloat(0.22f, 1.48f),
            Keyframe.ofFloat(0.38f, 1.08f),
            Keyframe.ofFloat(0.55f, 1.00f),
            Keyframe.ofFloat(1.00f, 0.90f)
        )
        val scaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0.00f, 0.20f),
            Keyframe.ofFloat(0.22f, 1.48f),
            Keyframe.ofFloat(0.38f, 1.08f),
            Keyframe.ofFloat(0.55f, 1.00f),
            Keyframe.ofFloat(1.00f, 0.90f)
        )
        val driftX = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_X,
            Keyframe.ofFloat(0.00f, startX),
            Keyframe.ofFloat(1.00f, startX + 10f * dp)
        )
        val translationY = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_Y,
            Keyframe.ofFloat(0.00f, startY),
            Keyframe.ofFloat(0.22f, startY - 8f * dp),
            Keyframe.ofFloat(0.55f, startY - 20f * dp),
            Keyframe.ofFloat(1.00f, startY + riseDp * dp)
        )
        val angle = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0.00f, -6f),
            Keyframe.ofFloat(0.25f, 3f),
            Keyframe.ofFloat(0.55f, 0f),
            Keyframe.ofFloat(1.00f, 0f)
        )

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            tv, alpha, scaleX, scaleY, driftX, translationY, angle
        ).apply {
            duration = 1400L
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Runs on cancel as well as on a normal finish, so the label is removed from
                    // the root either way.
                    onEnd()
                }
            })
        }
        animator.start()
    }

    private companion object {
        /**
         * Marks a partial bind that touches only the timer; the three-argument onBindViewHolder
         * checks for it.
         */
        const val PAYLOAD_TIMER = "payload_timer"
        // View tag key holding the running timer pulse animator
        private const val TAG_TIMER_ANIM = 1901728225
    }

    /**
     * Notifies the old and new page positions with the timer payload. Moving from page 2 to page
     * 3, page 2 rebinds with -1 and hides its timer, while page 3 shows the new seconds.
     */
    fun updateInlineTimer(questionIndex: Int, seconds: Int) {
        val prev = currentIndexForTimer
        currentIndexForTimer = questionIndex
        currentTimerSeconds = seconds
        // Update only changed holders to avoid full rebinds
        notifyItemChanged(prev, PAYLOAD_TIMER)
        notifyItemChanged(questionIndex, PAYLOAD_TIMER)
    }
}

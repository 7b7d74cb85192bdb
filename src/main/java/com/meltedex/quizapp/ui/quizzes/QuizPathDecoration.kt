/*
 * Draws a faint snaking connector between each vertically adjacent pair of node views in a
 * RecyclerView's visible rows. onDraw finds the nodeId view in every child, turns its screen
 * position into coordinates relative to the RecyclerView, sorts the nodes by top, and strokes a
 * cubic curve from one node's bottom to the next node's top. Each curve is drawn twice, first as a
 * wide translucent haze and then as a thin core line.
 */
package com.meltedex.quizapp.ui.quizzes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class QuizPathDecoration(
    private val nodeId: Int,
    private val amplitudeDp: Float = 0f,
) : RecyclerView.ItemDecoration() {

    private val hazePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.parseColor("#08FFFFFF")
    }
    private val corePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.parseColor("#44FFFFFF")
    }

    private fun dp(v: View, value: Float) = value * v.resources.displayMetrics.density

    private data class Node(val x: Float, val top: Float, val bottom: Float)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        /**
         * Both the parent and each node are measured in screen coordinates, so subtracting them
         * cancels any offsets inside the row.
         */
        val parentLocation = IntArray(2).also { parent.getLocationOnScreen(it) }

        val nodes = (0 until parent.childCount).mapNotNull { parent.getChildAt(it) }
            .mapNotNull { row ->
                val node = row.findViewById<View>(nodeId) ?: return@mapNotNull null
                val loc = IntArray(2).also { node.getLocationOnScreen(it) }
                Node(
                    x = (loc[0] - parentLocation[0]) + node.width / 2f,
                    top = (loc[1] - parentLocation[1]).toFloat(),
                    bottom = (loc[1] - parentLocation[1]).toFloat() + node.height
                )
            }
            .sortedBy { it.top }

        /**
         * Fewer than two visible nodes leaves nothing to connect.
         */
        if (nodes.size < 2) return

        val amplitude = dp(parent, amplitudeDp)
        val gap = dp(parent, 8f)

        /**
         * Stroke widths are reset on every draw because the density is read from the parent view.
         */
        hazePaint.strokeWidth = dp(parent, 5.5f)
        corePaint.strokeWidth = dp(parent, 1.6f)

        for (i in 0 until nodes.size - 1) {
            val a = nodes[i]
            val b = nodes[i + 1]
            val startX = a.x
            val startY = a.bottom + gap
            val endX = b.x
            val endY = b.top - gap
            // Pairs whose curve would be shorter than 8dp are skipped. At density 2, with 16 px
            // trimmed at each end, nodes less than 48 px apart get no line.
            if (abs(endY - startY) < dp(parent, 8f)) continue
            val path = Path().apply {
                moveTo(startX, startY)
                // Alternate the bend direction so consecutive segments snake left and right
                val dir = if (i % 2 == 0) 1f else -1f
                val midY = (startY + endY) / 2f
                val overshoot = dp(parent, 10f)
                // Control points push out ±amplitude horizontally and ±10dp vertically around the
                // midpoint. With the default amplitude of 0 and equal x values, the curve is
                // straight.
                cubicTo(
                    startX + dir * amplitude, midY - overshoot,
                    endX - dir * amplitude, midY + overshoot,
                    endX, endY
                )
            }
            // The haze goes first so that the thin core is painted on top of it.
            c.drawPath(path, hazePaint)
            c.drawPath(path, corePaint)
        }
    }
}

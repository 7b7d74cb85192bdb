package com.meltedex.quizapp.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts verticalSpacePx below every item and, when given, horizontalSpacePx between items side by side
 * (half on each side).
 */
class ItemDecorationRv(
    private val verticalSpacePx: Int,
    private val horizontalSpacePx: Int?
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = verticalSpacePx
        horizontalSpacePx?.let {
            outRect.left = it / 2
            outRect.right = it / 2
        }
    }
}

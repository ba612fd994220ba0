/*
 * Sets the spacing around each grid item from its adapter position. The first column gets only
 * right space, the last column only left space, and middle columns get both. Every item gets top
 * and bottom space.
 */
package com.mitevel.mitevel.Utils.Views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecorator(
    private val spanCount: Int,
    private val leftSpace: Int,
    private val topSpace: Int,
    private val rightSpace: Int,
    private val bottomSpace: Int,
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, space: Int) : this(spanCount, space, space, space, space)
    /**
     * Each gap is halved because two neighbours each add their half. For example, a
     * horizontalSpace of 16 gives 8 on each side and 16 between items.
     */
    constructor(spanCount: Int, verticalSpace: Int, horizontalSpace: Int) :
            this(spanCount, horizontalSpace / 2, verticalSpace / 2, horizontalSpace / 2, verticalSpace / 2)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        // With spanCount 3, position 4 gives 1, which is a middle column. With spanCount 1, every
        // item matches 0 first, so only right space is set. A view without an adapter position
        // gives -1 and falls into the else branch.
        when (itemPosition % spanCount) {
            0 -> outRect.right = rightSpace
            spanCount - 1 -> outRect.left = leftSpace
            else -> {
                outRect.right = rightSpace
                outRect.left = leftSpace
            }
        }
        outRect.top = topSpace
        outRect.bottom = bottomSpace
    }
}

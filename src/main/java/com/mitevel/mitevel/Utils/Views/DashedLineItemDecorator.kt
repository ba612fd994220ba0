/*
 * Draws the answer_separator drawable as a horizontal line over a RecyclerView, just above each
 * visible child after the first. The line is inset by the list's padding and by the start and end
 * margins.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.graphics.Canvas
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.dpToPx

class DashedLineItemDecorator(
    context: Context,
    val marginStart: Int = 0,
    //No need to specify end when both are the same
    val marginEnd: Int = marginStart
) : RecyclerView.ItemDecoration() {

    /**
     * AppCompatResources.getDrawable can return null, and in that case onDrawOver draws nothing.
     */
    val drawable =
        AppCompatResources.getDrawable(context, R.drawable.answer_separator)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        // separator above every item except the first
        for (i in 1 until childCount) {
            val child = parent.getChildAt(i)

            // Children are counted among visible views, not adapter positions, so the top visible
            // item never gets a line. The line starts 2 dp above the child's top and is as tall as
            // the drawable. For example, a child at top 100 px on a 3x screen gives a top of 94.
            val top: Int = child.top - 2.dpToPx()
            val bottom: Int = top + (drawable?.intrinsicHeight ?: 0)

            drawable?.setBounds(left + marginStart, top, right - marginEnd, bottom)
            drawable?.draw(c)
        }
    }
}

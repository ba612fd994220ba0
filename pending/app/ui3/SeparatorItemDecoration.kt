/*
 * Paints a thin inset line over a RecyclerView's items, drawn after the children so it sits on top
 * of them. No item offsets are added, so the line overlaps content rather than sitting in a
 * reserved gap.
 */
package app.ui3

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.drawables.loadDrawable
import app.util2.dpToPx

/**
 * 带 inset 的分隔线，向内收缩左右边缘（有边距）。
 * 从第二项起，在每一项顶部上方 2dp 处绘制。
 *
 * @param context 用于加载 drawable
 * @param insetLeft 左右边距（像素），默认 0
 */
class SeparatorItemDecoration(context: Context, private val insetLeft: Int = 0) : RecyclerView.ItemDecoration(){

    /**
     * Both edges shrink by the same amount: padding 16, width 400 and inset 8 give bounds 24 to
     * 376.
     */
    private val insetRight = insetLeft

    private val divider: Drawable? = loadDrawable(context, 2131230808)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 1 until childCount) {
            val child = parent.getChildAt(i)
            val dividerTop = child.top - dpToPx(2)
            val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(dividerLeft + insetLeft,
                dividerTop,
                dividerRight - insetRight,
                dividerBottom)
            divider?.draw(c)
        }
    }
}

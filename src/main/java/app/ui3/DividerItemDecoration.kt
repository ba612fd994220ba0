/*
 * Reserves a gap below every RecyclerView item except the last adapter item and paints a divider
 * drawable into it. getItemOffsets and onDraw both size the gap from the drawable's intrinsic
 * height, so a null drawable yields no gap and nothing drawn. Modes other than 0 and 1 keep the
 * default zero offsets and draw nothing.
 */
package app.ui3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用 RecyclerView 分隔线 decoration。
 *
 * - 0 / 1：在相邻项之间绘制分隔线（左右留出父容器内边距），两种模式所用 drawable 不同
 *
 * @param context 用于加载 drawable
 * @param mode 渲染模式
 */
class DividerItemDecoration : RecyclerView.ItemDecoration {
    /**
     * Modes 0 and 1 draw between items. Any other value takes the else branches.
     */
    private val mode: Int
    /**
     * Holds the divider Drawable, or null if it failed to load.
     */
    private val divider: Any?

    constructor(context: Context, mode: Int) {
        this.mode = mode
        // Mode 1 loads one resource. Every other value, including 0, loads the other.
        when (mode) {
            1 -> divider = AppCompatResources.getDrawable(
                context,
                2131231317
            )
            else -> divider = AppCompatResources.getDrawable(
                context,
                2131231318
            )
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0, 1 -> {
                // A view with no adapter position (-1) still gets the gap unless the adapter is
                // empty, because -1 then equals itemCount - 1.
                if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
                    val divider = (this.divider as Drawable?)
                    if (divider != null) outRect.set(0, 0, 0, divider.intrinsicHeight)
                }
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0, 1 -> {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight

                // The loop skips the last attached child. With 4 children, indices 0 to 2 get a
                // divider, and with 0 the range is empty.
                val childCount = parent.childCount - 1
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // child.bottom plus its bottom margin is where the reserved gap begins.
                    val top = child.bottom + params.bottomMargin
                    val drawable = divider as Drawable?
                    val bottom = top + (drawable?.intrinsicHeight ?: 0)
                    drawable?.setBounds(left, top, right, bottom)
                    drawable?.draw(c)
                }
            }
            else -> {
            }
        }
    }
}

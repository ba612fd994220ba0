/*
 * Builds a popup tooltip from a string resource and an icon resource, then places it next to an
 * anchor view (currentView) inside the bounds of a parent view. The constructor fills the inflated
 * binding and makes the icon close the popup. showMessage must then be called to configure the
 * PopupWindow, measure the content and show it. Placement compares the screen rectangles of the
 * anchor and the parent. The tooltip goes above the anchor when there is room and below it
 * otherwise. It is centred on the anchor unless half its width would overflow one side, in which
 * case it shifts and both arrows get a matching margin.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.content.res.AppCompatResources

import com.mitevel.mitevel.databinding.TooltipWithIconBinding

class TooltipWindow(
    text: Int,
    icon: Int,
    val currentView: View,
    val parent: View,
    context: Context,
    onCloseCallback: (() -> Unit)? = null
) {
    /**
     * Binding, inflater and popup are created once per instance, so repeated showMessage calls
     * reuse the same content view.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val tooltipView: TooltipWithIconBinding = TooltipWithIconBinding.inflate(inflater)
    val popupWindow: PopupWindow = PopupWindow(context)

    init {
        tooltipView.tvTooltipText.text = context.getText(text)
        tooltipView.ivTooltipIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                context, icon
            )
        )
        // Clicking the icon runs the optional callback first and then dismisses the popup.
        tooltipView.ivTooltipIcon.setOnClickListener {
            onCloseCallback?.invoke()
            popupWindow.dismiss()
        }
    }

    fun showMessage() {
        popupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.width = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        val location = IntArray(2)
        currentView.getLocationOnScreen(location)

        val parentLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)

        val currentViewRect = Rect(
            location[0],
            location[1],
            location[0] + currentView.width,
            location[1] + currentView.height
        )

        val parentRect = Rect(
            parentLocation[0],
            parentLocation[1],
            parentLocation[0] + parent.width,
            parentLocation[1] + parent.height
        )

        // Measuring with UNSPECIFIED gives the content's natural size, which the placement math
        // below needs before the view is attached.
        tooltipView.root.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )

        val tooltipHeight = tooltipView.root.measuredHeight
        val tooltipWidth = tooltipView.root.measuredWidth
        // Above only when the gap between the parent's top and the anchor's top is strictly larger
        // than the tooltip height.
        val positionTooltipAboveCurrentView =
            currentViewRect.top - parentRect.top > tooltipHeight
        // Both side checks measure from the anchor's edges, not its centre, against half the
        // tooltip width; the right-side overflow is handled first.
        val rightSpaceForTooltip = parentRect.right - currentViewRect.right > tooltipWidth / 2
        val leftSpaceForTooltip = currentViewRect.left - parentRect.left > tooltipWidth / 2
        val offsetX: Int
        if (!rightSpaceForTooltip) {
            // Overflow past the parent's right edge: with tooltipWidth 200 and a right gap of 40,
            // the margin is 100 - 40 = 60. offsetX becomes centerX - 160, moving the tooltip 60 px
            // left, and both arrows get marginStart 60.
            val juatMarginIn = tooltipWidth/2 - (parentRect.right - currentViewRect.right)
            (tooltipView.upArrow.layoutParams as LinearLayout.LayoutParams).marginStart =
                juatMarginIn
            (tooltipView.downArrow.layoutParams as LinearLayout.LayoutParams).marginStart =
                juatMarginIn
            offsetX = currentViewRect.centerX() - tooltipWidth / 2 - juatMarginIn
        } else if (!leftSpaceForTooltip) {
            // Overflow past the left edge: with parent left 0, anchor left 30 and tooltipWidth
            // 200, the margin is -30 + 100 = 70. offsetX becomes centerX - 30, moving the tooltip
            // right, and both arrows get marginEnd 70.
            val juatMarginIn =
                (parentRect.left - currentViewRect.left) + tooltipWidth / 2
            (tooltipView.upArrow.layoutParams as LinearLayout.LayoutParams).marginEnd =
                juatMarginIn
            (tooltipView.downArrow.layoutParams as LinearLayout.LayoutParams).marginEnd =
                juatMarginIn
            offsetX = currentViewRect.centerX() - tooltipWidth / 2 + juatMarginIn
        } else
            offsetX = currentViewRect.centerX() - tooltipWidth / 2
        // Screen y: above uses the anchor top minus the tooltip height, below uses the anchor
        // bottom.
        val offsetY = if (positionTooltipAboveCurrentView) {
            currentViewRect.top - tooltipHeight
        } else {
            currentViewRect.bottom
        }

        // Arrow visibility is switched only for the below case; above, the visibilities stay as
        // the layout defines them.
        if (!positionTooltipAboveCurrentView) {
            tooltipView.downArrow.visibility = View.GONE
            tooltipView.upArrow.visibility = View.VISIBLE
        }
        popupWindow.contentView = tooltipView.root
        // With NO_GRAVITY the offsets act as screen coordinates; currentView only supplies the
        // window token.
        popupWindow.showAtLocation(
            currentView, Gravity.NO_GRAVITY, offsetX, offsetY
        )
    }
}

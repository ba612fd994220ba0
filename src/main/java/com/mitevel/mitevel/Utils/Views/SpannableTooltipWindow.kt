/*
 * Shows a popup tooltip, with text and an optional close icon, pointing at a ClickableSpan inside
 * a TextView. The constructor inflates the tooltip layout and wires up the icon. showMessage
 * measures the tooltip and finds the span's screen point through getClickedSpanPosition. It then
 * picks x and y so the tooltip fits inside the parent view's screen rectangle. When it has to push
 * the tooltip sideways, it shifts the arrows by the same amount, and when there is no room above,
 * it flips them.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.mitevel.mitevel.databinding.TooltipWithIconBinding

class SpannableTooltipWindow(
    @StringRes text: Int,
    @DrawableRes icon: Int?,
    val currentView: TextView,
    val parent: View,
    val clickableSpan: ClickableSpan,
    context: Context,
    onCloseCallback: (() -> Unit)? = null
) {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val tooltipView: TooltipWithIconBinding
    val popupWindow: PopupWindow = PopupWindow(context)

    init {
        // The layout is inflated without a parent because it is handed to the PopupWindow as its
        // content view in showMessage.
        tooltipView = TooltipWithIconBinding.inflate(inflater, null, false)

        //set text and icon
        tooltipView.tvTooltipText.text = context.getText(text)
        // Without an icon there is no close button, so the popup is dismissed only by the
        // outside-touch handling set up in showMessage.
        icon?.let {
            //set icon
            tooltipView.ivTooltipIcon.visibility = View.VISIBLE
            tooltipView.ivTooltipIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    it
                )
            )
            //set action on icon click
            tooltipView.ivTooltipIcon.setOnClickListener {
                // The callback runs before the popup is dismissed.
                onCloseCallback?.invoke()
                popupWindow.dismiss()
            }
        }
    }

    fun showMessage() {
        popupWindow.height = WRAP_CONTENT
        popupWindow.width = WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        // PopupWindow needs a background drawable before an outside touch can dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())

        //Parent window top and bottom
        val location = IntArray(2)
        parent.getLocationOnScreen(location)  // here location has x, y of parent Window
        val parentWindow = Rect(
            location[0],
            location[1],
            location[0] + parent.width,
            location[1] + parent.height
        )

        //calculate text dimensions
        val measureSpecWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val measureSpecHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Measuring with UNSPECIFIED gives the tooltip's natural size, which is read below as
        // textWidth and textHeight.
        tooltipView.root.measure(measureSpecWidth, measureSpecHeight)

        //span location from currentView
        val clickedSpanPosition = getClickedSpanPosition(currentView, clickableSpan)
        // The span height is the font's full line height, so clickedRect is a zero-width strip
        // that ends at the span's bottom point.
        val spanHeight = currentView.paint.fontMetrics.bottom - currentView.paint.fontMetrics.top
        val clickedRect = Rect(
            clickedSpanPosition[0],
            clickedSpanPosition[1] - spanHeight.toInt(),
            clickedSpanPosition[0],
            clickedSpanPosition[1]
        )

        //useful details
        val textHeight = tooltipView.root.measuredHeight
        val textWidth = tooltipView.root.measuredWidth
        // showAbove needs more room between the parent's top and the span than the tooltip's
        // height. showLeft is true when the room to the right of the span is more than half the
        // tooltip width. showRight is true when the room to its left is.
        val showAbove = clickedRect.top - parentWindow.top > textHeight
        val showLeft = parentWindow.right - clickedRect.right > textWidth / 2
        val showRight = clickedRect.left - parentWindow.left > textWidth / 2

        val marginForCalculations: Int
        var x: Int
        // If neither side has room, this first branch wins.
        if (!showLeft) {
            // Example: textWidth 200 with 60 px of room on the right gives a margin of 40. x then
            // becomes centerX minus 140, so the tooltip's right edge lands on the parent's right
            // edge.
            marginForCalculations = textWidth / 2 - (parentWindow.right - clickedRect.right)
            //shift the arrows so that they still point at the span
            (tooltipView.upArrow.layoutParams as LinearLayout.LayoutParams).marginStart =
                marginForCalculations
            (tooltipView.downArrow.layoutParams as LinearLayout.LayoutParams).marginStart =
                marginForCalculations
            x = clickedRect.centerX() - textWidth / 2 - marginForCalculations
        } else if (!showRight) {
            // Example: textWidth 200 with 30 px of room on the left gives a margin of 70. x then
            // becomes centerX minus 30, which is the parent's left edge.
            marginForCalculations = textWidth / 2 + (parentWindow.left - clickedRect.left)
            //shift the arrows so that they still point at the span
            (tooltipView.upArrow.layoutParams as LinearLayout.LayoutParams).marginEnd =
                marginForCalculations
            (tooltipView.downArrow.layoutParams as LinearLayout.LayoutParams).marginEnd =
                marginForCalculations
            x = clickedRect.centerX() - textWidth / 2 + marginForCalculations
        } else {
            //show at center
            x = clickedRect.centerX() - textWidth / 2
        }

        val y: Int
        if (showAbove) {
            // The tooltip's bottom meets the top of the span's line.
            y = clickedRect.top - textHeight
        } else {
            // The tooltip's top sits at the span's bottom, so the down arrow is hidden and the up
            // arrow is shown.
            y = clickedRect.bottom
            //flip arrows
            tooltipView.downArrow.visibility = View.GONE
            tooltipView.upArrow.visibility = View.VISIBLE

        }

        //finally draw content
        popupWindow.contentView = tooltipView.root
        // x and y are screen coordinates taken from getLocationOnScreen, and with NO_GRAVITY the
        // popup's top-left corner is placed there.
        popupWindow.showAtLocation(currentView, Gravity.NO_GRAVITY, x, y)
    }
}

/**
 * Returns a screen point just under a span in a laid-out TextView. y is the bottom of the span's
 * first line. x is the span's center for a single-line span, or its start for a span that wraps.
 */
fun getClickedSpanPosition(
    widget: View, clickableSpan: ClickableSpan
): IntArray {
    // The widget must be a TextView, or this cast throws.
    val textView = widget as TextView
    val rect = Rect()
    // Any other text type is replaced by an empty string, so the span is not found and its offsets
    // come back as -1.
    val spannedString: Spanned = when (textView.text) {
        is SpannedString -> textView.text as SpannedString
        is SpannableString -> textView.text as SpannableString
        else -> SpannableString("")
    }
    //get bounds
    val layout = textView.layout
    val startOffset = spannedString.getSpanStart(clickableSpan)
    val endOffset = spannedString.getSpanEnd(clickableSpan)
    val left = layout.getPrimaryHorizontal(startOffset)
    val right = layout.getPrimaryHorizontal(endOffset)

    val offsetForLine = layout.getLineForOffset(startOffset)
    val offsetForRight = layout.getLineForOffset(endOffset)

    //check if multi-line
    val isMultiLine = offsetForLine != offsetForRight
    // rect receives the bounds of the span's first line in layout coordinates.
    layout.getLineBounds(offsetForLine, rect)

    //offset top and bottom after the line position was found
    val location = IntArray(2)
    textView.getLocationOnScreen(location)
    // Converts the span start to screen x by adding the view's screen position and compound
    // padding and removing its scroll.
    val leftOffset = location[0] + left + textView.compoundPaddingLeft - textView.scrollX
    val verticalDiff = location[1] - textView.scrollY + textView.compoundPaddingTop
    rect.top += verticalDiff
    rect.bottom += verticalDiff
    rect.left += leftOffset.toInt()
    // Example: a span from 40 to 100 px, in a view at screen x 10 with 8 px padding, gives left
    // 58, right 118 and centerX 88.
    rect.right = (rect.left + right - left).toInt()


    val centerX = (rect.left + rect.right) / 2

    val x = if (isMultiLine) rect.left else centerX
    val y = rect.bottom
    return intArrayOf(x, y)
}

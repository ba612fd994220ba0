package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import com.google.android.gms.internal.measurement.a1_2
import textlayout.SpanDefaults

/**
 * A LeadingMarginSpan that shifts the drawing position of the last line of a layout
 * when that line is ellipsized.
 */
class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    /**
     * Translates the canvas by the combined paddings of the last line when it is ellipsized.
     *
     * @param c The canvas to draw on.
     * @param p The paint being used to draw the text.
     * @param x The left coordinate of the leading margin area.
     * @param dir The writing direction (positive for LTR, negative for RTL).
     * @param top The top coordinate of the line.
     * @param baseline The baseline coordinate of the line.
     * @param bottom The bottom coordinate of the line.
     * @param text The text being drawn.
     * @param start The start offset of the line.
     * @param end The end offset of the line.
     * @param first True if this is the first line of the paragraph.
     * @param layout The Layout object containing the text.
     */
    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Both are needed to compute the offset, so without either one nothing is shifted.
        if (layout == null || p == null) return

        // Margin spans are drawn per line, so the line index is found from the line's start
        // offset.
        val lineNumber = layout.getLineForOffset(start)

        // Only the layout's final line is considered; earlier lines are never shifted.
        if (lineNumber == layout.lineCount - 1) {
            SpanDefaults.instance
            // A positive count means part of this line was replaced by an ellipsis.
            if (layout.getEllipsisCount(lineNumber) > 0) {
                val lineLeft = a1_2.r(layout, lineNumber, p)
                val verticalWidth = a1_2.s(layout, lineNumber, p)
                val ellipsisOffset = lineLeft + verticalWidth

                // Shift the drawing position by the combined offset of the ellipsized line
                if (ellipsisOffset != 0f) {
                    // The translation is not undone here, so it stays in effect for drawing that
                    // follows on this canvas.
                    c!!.translate(ellipsisOffset, 0f)
                }
            }
        }
    }

    /**
     * @return 0, this span reserves no leading margin
     */
    override fun getLeadingMargin(first: Boolean): Int {
        // Zero keeps every line's width unchanged, so the shift above never causes rewrapping.
        return 0
    }
}

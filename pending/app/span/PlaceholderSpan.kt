package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import textcheck.LayoutChecks

/**
 * A custom [ReplacementSpan] that acts as a placeholder in the text.
 *
 * @property width The span width in pixels, set in [getSize]
 * @property height The span height in pixels, set in [getSize]
 * @property laidOut A boolean flag indicating whether [getSize] has run
 * @property fontMetrics The font metrics of the paint, set in [getSize]
 */
class PlaceholderSpan : ReplacementSpan() {

    var width: Int = 0

    /**
     * Height of the span element.
     */
    private var height: Int = 0

    /**
     * Set to true as the first step of getSize and never reset afterwards.
     */
    var laidOut: Boolean =
        false

    /**
     * Assigned only in getSize, so reading it before the first measurement throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fontMetrics: FontMetricsInt

    /**
     * Gets the font metrics of the paint that was used to measure this span.
     *
     * @return The font metrics.
     * @see Paint.FontMetricsInt
     */
    fun getFontMetrics(): FontMetricsInt {
        return this.fontMetrics
    }

    /**
     * Gets the height of the span.
     *
     * @return The height of the span.
     */
    fun getHeight(): Int {
        // Only logs, then still returns the stored value, which is 0 before layout.
        if (!laidOut) {
            LayoutChecks.logWarning("PlaceholderSpan is not laid out yet.")
        }

        return height
    }

    /**
     * Invoked by Android's text layout engine to get the size of the span.
     * Stores the paint's font metrics and sets the width and height of the span.
     *
     * @param paint Paint used to draw the text
     * @param text Current text to show
     * @param start Starting position of this span
     * @param end End position of this span
     * @param fm FontMetricsInt object to contain all ascent, descent, top, bottom and leading info
     *
     * @return The width of the span in pixels
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: FontMetricsInt?): Int {
        laidOut = true

        val unusedTextSize = paint.textSize

        // Captured again on every measurement, so the most recent paint wins.
        fontMetrics = paint.getFontMetricsInt()

        // Ascent is negative above the baseline, so descent minus ascent is the line height; e.g.
        // ascent -10 and descent 3 give 13. Zero or inverted values are only logged, never
        // corrected.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            LayoutChecks.logInvalid("Invalid fontMetrics: line height can not be negative.")
        }

        // ceil(0f) is 0, so the span takes no horizontal space and its height is 0.
        width =
            ceil(0f).toInt()
        height =
            ceil(0f).toInt()

        // fm is null when the caller only wants the width.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading
            // Makes the line reach at least the span's height above the baseline; with height 0
            // the limit is 0, so a normal negative ascent is kept.
            if (fm.ascent > -getHeight()) {
                fm.ascent = -getHeight()
            }
            // top and bottom are widened so they still enclose the adjusted ascent and descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }

        if (!laidOut) {
            LayoutChecks.logWarning("PlaceholderSpan is not laid out yet.")
        }

        return width
    }

    /**
     * Draws nothing.
     *
     * @param canvas The Canvas object onto which the span should be drawn.
     * @param text The text to be replaced.
     * @param start The starting character index of the span.
     * @param end The ending character index of the span.
     * @param x The x-coordinate at which to draw the span.
     * @param top The top coordinate of the line.
     * @param y The y-coordinate at which to draw the span.
     * @param bottom The bottom coordinate of the line.
     * @param paint The Paint object used for the text.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

    }
}

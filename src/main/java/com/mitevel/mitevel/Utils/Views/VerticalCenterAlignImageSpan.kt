/*
 * getSize reports the drawable's width and sets the line metrics so the image fits around the
 * font's midpoint; draw then centres the drawable between the line's top and bottom.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image span drawn centred on the text line instead of on its baseline.
 */
class VerticalCenterAlignImageSpan(context: Context, @DrawableRes resourceId: Int) : ImageSpan(context, resourceId) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            // With ascent -40 and descent 10, center is -15; a 30px image then gives ascent -30
            // and descent 0.
            val center = fontFm.ascent + fontHeight / 2
            fm.ascent = center - bounds.height() / 2
            fm.top = fm.ascent
            fm.descent = center + bounds.height() / 2
            fm.bottom = fm.descent
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable
        canvas.save()
        // For example, top 0, bottom 60 and image height 30 give transY 15.
        val transY = (top + bottom - drawable.bounds.height()) / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}

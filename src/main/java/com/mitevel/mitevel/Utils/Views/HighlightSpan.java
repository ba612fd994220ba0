/*
 * Text span that draws its characters over a rounded coloured box and reserves exactly the width
 * of the text.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class HighlightSpan extends ReplacementSpan {

    private int textColor;
    private int highlightColor;
    private int cornerRadius;

    public HighlightSpan(Context context, int textColor, int highlightColor) {
        super();
        // The arguments are colour resource ids, resolved here into colour values.
        this.textColor = context.getResources().getColor(textColor);
        this.highlightColor = context.getResources().getColor(highlightColor);
        this.cornerRadius = 8;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the measured text width rounded to whole pixels, so the box adds no
        // horizontal space.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // The box runs from the line top to 4 px below the baseline and spans the text width.
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end),
                y + 4);
        // The shared paint is recoloured for the box and then again for the text drawn over it.
        paint.setColor(highlightColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

}

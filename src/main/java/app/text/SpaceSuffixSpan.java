package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text followed by one space.
 */
public final class SpaceSuffixSpan extends ReplacementSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        canvas.drawText(charSequence.subSequence(i, i2) + " ", f, i4, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        // The width is the text plus one space, so the drawn suffix fits; the cast truncates.
        return (int) (paint.measureText(" ", 0, 1) + paint.measureText(charSequence, i, i2));
    }
}

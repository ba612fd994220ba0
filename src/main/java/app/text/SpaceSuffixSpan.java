/*
 * Draws spanned text followed by one space and reports a width that includes that space, so layout
 * reserves room for it.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class SpaceSuffixSpan extends ReplacementSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text.subSequence(start, end) + " ", x, y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Width is the space's width plus the text's, truncated by the int cast; e.g. 7.6 plus
        // 30.2 gives 37.
        return (int) (paint.measureText(" ", 0, 1) + paint.measureText(text, start, end));
    }
}

package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * This class is similar to {@link SpaceSuffixSpan}, but puts a forward slash after spanned text
 *
 */

public final class SlashSuffixSpan extends ReplacementSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The span's text is drawn followed by " / " at baseline y.
        canvas.drawText(text.subSequence(start, end) + " / ", x, y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The width covers both spaces, the slash and the text, matching what draw paints; the
        // cast truncates the fraction.
        return (int) ((paint.measureText(" ", 0, 1) * 2.0f) + paint.measureText("/", 0, 1) + paint.measureText(text, start, end));
    }
}

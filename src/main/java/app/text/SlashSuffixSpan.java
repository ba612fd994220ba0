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
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // The span's text is drawn followed by " / " at baseline y.
        canvas.drawText(charSequence.subSequence(i, i2) + " / ", f, i4, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        // The width covers both spaces, the slash and the text, matching what draw paints; the
        // cast truncates the fraction.
        return (int) ((paint.measureText(" ", 0, 1) * 2.0f) + paint.measureText("/", 0, 1) + paint.measureText(charSequence, i, i2));
    }
}

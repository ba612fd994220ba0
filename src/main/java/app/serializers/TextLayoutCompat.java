/*
 * Static wrappers over Android text and input-method APIs. One builds a grapheme-cluster segment
 * finder for given text and paint. One casts an object to SegmentFinder, and one adds a visible
 * line bound to a cursor anchor builder.
 */
package app.serializers;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class TextLayoutCompat {
    public static GraphemeClusterSegmentFinder createGraphemeFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder asSegmentFinder(Object obj) {
        // Throws ClassCastException if the object is not a SegmentFinder.
        return (SegmentFinder) obj;
    }

    public static void noop() {
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}

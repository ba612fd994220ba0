// Stand-in for androidx.percentlayout's PercentRelativeLayout (not served here): a RelativeLayout
// that sizes children by percent of its own size (app:layout_widthPercent="50%", layout_heightPercent).
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) params;
                if (lp.widthPercent >= 0) {
                    // The computed size is written into the child's params and kept, whereas the
                    // library restores the original params after layout.
                    lp.width = Math.round(width * lp.widthPercent);
                }
                if (lp.heightPercent >= 0) {
                    lp.height = Math.round(height * lp.heightPercent);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** RelativeLayout params with an optional width and height as a fraction of the parent (-1 = unset). */
    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public float widthPercent = -1f;
        public float heightPercent = -1f;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (attrs != null) {
                // Only the width and height percents are read here; the library's
                // PercentRelativeLayout also takes percent margins and an aspect ratio, which this
                // stub ignores.
                widthPercent = percent(attrs.getAttributeValue(APP_NS, "layout_widthPercent"));
                heightPercent = percent(attrs.getAttributeValue(APP_NS, "layout_heightPercent"));
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        private static float percent(String value) {
            if (value == null) {
                return -1f;
            }
            String v = value.trim();
            boolean isPercent = v.endsWith("%");
            if (isPercent) {
                v = v.substring(0, v.length() - 1);
            }
            try {
                float f = Float.parseFloat(v);
                return isPercent ? f / 100f : f;
            } catch (NumberFormatException e) {
                return -1f;
            }
        }
    }
}

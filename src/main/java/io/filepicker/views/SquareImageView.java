/*
 * An image view that always measures as a square whose side is the width picked by the normal
 * measure pass.
 */
package io.filepicker.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This must follow super.onMeasure, which sets the measured width. Height copies it, so a
        // view measured 200px wide becomes 200px tall whatever heightMeasureSpec allowed.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}

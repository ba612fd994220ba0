/*
 * Sizes a TextureView to a fixed width-to-height ratio. setAspectRatio stores the ratio and
 * requests a new layout, and onMeasure then works out the measured size from the parent's measure
 * specs.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {

    /**
     * Both ratio terms start at 0, and while either one is 0, onMeasure keeps the spec sizes
     * unchanged.
     */
    private int mRatioWidth = 0;

    private int mRatioHeight = 0;


    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only the proportion between the two values matters. Passing 0 for either turns the fixed
     * ratio off, and a negative value throws.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mRatioWidth == 0 || mRatioHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            // Keeps the side that is relatively larger and scales the other side to match, so the
            // result can exceed the spec on that side. With a 4:3 ratio and a 1080x600 spec: 1080
            // > 600*4/3 = 800, so the size is 1080x810. Integer division truncates each product.
            if (width > height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }

}

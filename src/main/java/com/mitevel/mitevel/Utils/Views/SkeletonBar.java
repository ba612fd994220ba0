/*
 * Placeholder bar whose background pulses between two colors. The constructor reads the colors
 * from XML attributes. Attaching fills in defaults for any color left at 0 and starts a looping
 * color animation, and detaching ends it.
 */
package com.mitevel.mitevel.Utils.Views;



import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.mitevel.mitevel.R;

public class SkeletonBar extends View {
    /**
     * Null until the first attach; each attach builds a new animator.
     */
    public ValueAnimator animator;
    public int startColor;
    public int endColor;

    public SkeletonBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SkeletonBar, 0, 0);
        try {
            // Uses styleable indexes 1 (skeletonStartColor) and 0 (skeletonEndColor). A 0 default
            // means unset, so a color set to 0x00000000 also falls back.
            startColor = typedArray.getColor(1, 0);
            endColor = typedArray.getColor(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading a color throws.
            typedArray.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Fall back to default colors when none were set through attributes
        if (startColor == 0) {
            startColor = getContext().getResources().getColor(R.color.gray96);
        }
        if (endColor == 0) {
            endColor = getContext().getResources().getColor(R.color.gray100);
        }

        // ArgbEvaluator blends each channel, so halfway from 0xFF000000 to 0xFFFFFFFF gives
        // roughly 0xFF7F7F7F.
        animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> setBackgroundColor((Integer) animation.getAnimatedValue()));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With REVERSE and INFINITE it runs start to end in 500 ms, then back, without end: one
        // full pulse takes 1000 ms.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end() jumps to the end color and stops further background updates.
        animator.end();
    }
}

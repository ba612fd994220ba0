/*
 * Placeholder view whose background colour pulses between two grays while it is attached to a
 * window. Attaching builds and starts an endlessly reversing animator that writes each frame's
 * colour into the background, and detaching ends it.
 */
package com.mitevel.mitevel.Utils.Views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.mitevel.mitevel.R;

public class SkeletonDrawable extends View{
    private ValueAnimator flickerAnimator;

    public SkeletonDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int primaryGray = getContext().getResources().getColor(R.color.gray_12_percent);
        int secondaryGray = getContext().getResources().getColor(R.color.gray_5_percent);

        // The view's background, set for example in its layout, must be a GradientDrawable or this
        // cast throws.
        final GradientDrawable circle = (GradientDrawable) this.getBackground();

        // ArgbEvaluator blends each colour channel, so halfway through the animation the colour is
        // halfway between the two grays.
        flickerAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), primaryGray, secondaryGray);
        flickerAnimator.setDuration(500);
        flickerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                circle.setColor((Integer)valueAnimator.getAnimatedValue());
            }
        });

        flickerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Reverse mode runs gray to gray and back again, so one full pulse takes 1000 ms from the
        // 500 ms duration.
        flickerAnimator.setRepeatMode(ValueAnimator.REVERSE);
        flickerAnimator.setInterpolator(new LinearInterpolator());
        flickerAnimator.start();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each attach creates a new animator, so ending it here stops the one started for this
        // attachment.
        flickerAnimator.end();
    }
}

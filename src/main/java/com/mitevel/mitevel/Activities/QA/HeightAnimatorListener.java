/*
 * Applies each animated integer value from a ValueAnimator as the height of the activity's issues
 * bottom container and requests a new layout, so the container grows or shrinks frame by frame.
 */
package com.mitevel.mitevel.Activities.QA;

import android.animation.ValueAnimator;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PassbackActivity activity;

    public HeightAnimatorListener(PassbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Every kind, 0 or any other value, sets the same container's height from the animated
        // value.
        switch (this.kind) {
            case 0:
                // The cast needs an animator built with integer values, such as ofInt; float
                // values would throw ClassCastException.
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                activity.issuesBottomContainer.getLayoutParams().height = value.intValue();
                activity.issuesBottomContainer.requestLayout();
                break;

            default:
                value = (Integer) valueAnimator.getAnimatedValue();
                activity.issuesBottomContainer.getLayoutParams().height = value.intValue();
                activity.issuesBottomContainer.requestLayout();
        }

    }
}

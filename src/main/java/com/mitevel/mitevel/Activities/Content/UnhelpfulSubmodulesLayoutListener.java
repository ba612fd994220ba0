/*
 * Adjusts the unhelpful-reason submodules once RatingActivity's layout has completed. On the first
 * global layout it unregisters itself, reads the measured width of mainUnhelpfulReasons and copies
 * that width into the left margin of the three submodule layouts. It depends on the binding having
 * filled parent, mainUnhelpfulReasons and the three-entry unhelpfulSubmodules list.
 */
package com.mitevel.mitevel.Activities.Content;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class UnhelpfulSubmodulesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RatingActivity activity;

    public UnhelpfulSubmodulesLayoutListener(RatingActivity ratingActivity) {
        this.activity = ratingActivity;
    }

    // Shifts each unhelpful-reason submodule right by the width of the main reasons list
    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes the adjustment run only once. Without this, the
        // setLayoutParams calls below would trigger another layout pass and call this listener
        // again.
        this.activity.parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The width is read inside the layout callback because getWidth returns 0 before the view
        // has been laid out.
        int width = this.activity.mainUnhelpfulReasons.getWidth();
        // The cast requires each submodule's parent to be a FrameLayout. get(0) to get(2) require
        // the list to hold at least three entries, and the binding creates exactly three.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.unhelpfulSubmodules.get(0).getLayoutParams();
        layoutParams.leftMargin = width;
        // Writing the params back with setLayoutParams requests a new layout, which applies the
        // changed margin.
        this.activity.unhelpfulSubmodules.get(0).setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.activity.unhelpfulSubmodules.get(1).getLayoutParams();
        layoutParams2.leftMargin = width;
        this.activity.unhelpfulSubmodules.get(1).setLayoutParams(layoutParams2);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) this.activity.unhelpfulSubmodules.get(2).getLayoutParams();
        layoutParams3.leftMargin = width;
        this.activity.unhelpfulSubmodules.get(2).setLayoutParams(layoutParams3);
    }
}

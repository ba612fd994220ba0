/*
 * On the first global layout, it records the measured heights of the activity's issues and
 * attempts containers, then collapses the issues bottom container to zero height.
 */
package com.mitevel.mitevel.Activities.QA;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class CollapseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PassbackActivity activity;

    public CollapseLayoutListener(PassbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Removes itself first so the work runs once; otherwise each later layout pass would
        // re-measure the already collapsed container and overwrite the stored heights.
        activity.issuesBottomContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // issuesHeight is the sum of both containers; for example, 120 + 80 gives 200, while
        // attemptsHeight keeps only the 120.
        activity.issuesHeight = activity.issuesBottomContainer.getHeight() + activity.attemptsContainer.getHeight();
        activity.attemptsHeight = activity.issuesBottomContainer.getHeight();

        ViewGroup.LayoutParams params = activity.issuesBottomContainer.getLayoutParams();
        // Collapsing happens only after both heights are read, because a zero-height container
        // would report 0.
        params.height = 0;
        activity.issuesBottomContainer.setLayoutParams(params);
    }
}

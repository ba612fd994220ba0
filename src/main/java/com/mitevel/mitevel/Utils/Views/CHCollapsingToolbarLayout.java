/*
 * Collapsing toolbar layout that ignores null titles and titles equal to the last one set. Only a
 * changed title is passed on to the base class.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CHCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private CharSequence currentTitle;

    public CHCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CHCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CHCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Comparison uses the title's equals, so an equal string skips the base call. currentTitle
        // starts null, so the first non-null title always passes.
        if (title == null || title.equals(currentTitle)) return;

        currentTitle = title;
        super.setTitle(currentTitle);
    }
}

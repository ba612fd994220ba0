/*
 * TabLayout that picks fixed or scrollable mode after every global layout pass, by comparing the
 * tabs' summed natural widths with its own width. The listener is added on attach and removed on
 * detach.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.tabs.TabLayout;

public class CHTabLayout extends TabLayout {
    /**
     * Kept in one field so removeOnGlobalLayoutListener gets the same instance that was added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener fitTabsListener = this::fitTabs;
    public CHTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(fitTabsListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(fitTabsListener);
        super.onDetachedFromWindow();
    }

    /**
     * Tabs share the width while their natural widths all fit in it, and scroll once they do not.
     */
    private void fitTabs() {
        int tabsWidth = 0;
        for (int i = 0; i < getTabCount(); i++) {
            TabView tabView = getTabAt(i).view;
            // UNSPECIFIED lets each tab report its natural width, unconstrained by the current
            // mode.
            tabView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            tabsWidth += tabView.getMeasuredWidth();
        }
        // Example: tabs of 120, 150 and 100 px sum to 370; a 400 px bar stays fixed, a 360 px bar
        // scrolls.
        int mode = tabsWidth <= getWidth() ? MODE_FIXED : MODE_SCROLLABLE;
        // Setting the mode only on change avoids reapplying it, and relaying out, on every pass.
        if (getTabMode() != mode) {
            setTabMode(mode);
        }
    }
}

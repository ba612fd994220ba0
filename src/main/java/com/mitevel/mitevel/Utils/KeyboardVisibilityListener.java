/*
 * Reports the on-screen keyboard height after each global layout. onGlobalLayout fills the shared
 * Rect with the window's visible frame, treats the space below it as the keyboard, and calls the
 * listener with that height or 0.
 */
package com.mitevel.mitevel.Utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mitevel.mitevel.Activities.ActivityLambda;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Rect visibleRect;
    public final ActivityLambda listener;

    public KeyboardVisibilityListener(View view, Rect visibleRect, ActivityLambda listener) {
        this.view = view;
        this.visibleRect = visibleRect;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = this.visibleRect;
        View view = this.view;
        view.getWindowVisibleDisplayFrame(rect);
        int height = view.getHeight();
        int keyboardHeight = height - rect.bottom;
        // Only a gap larger than 15% of the view height counts as an open keyboard.
        Integer heightValue = !(keyboardHeight > height * 0.15) ? 0 : keyboardHeight;
        // Worked case: view height 2000, rect.bottom 1200 gives a gap of 800, above the 300
        // threshold, so 800 is passed; rect.bottom 1900 gives 100, so 0 is passed.
        listener.invoke(heightValue);
    }
}

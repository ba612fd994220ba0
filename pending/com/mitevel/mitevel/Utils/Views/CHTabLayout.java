package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import viewtree.ConfigCrypto;

/**
 * TabLayout that registers a global layout listener once it is attached to a window.
 */
public class CHTabLayout extends TabLayout {
    public CHTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered after the superclass attach work has run.
        getViewTreeObserver().addOnGlobalLayoutListener(new ConfigCrypto(this, 5));
    }
}

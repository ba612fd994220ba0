/*
 * A focus listener that tells the fragment, through setDoesSendMessageHaveFocus(true), when the
 * view gains focus.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final StudentTutorInteractionFragment fragment;

    public FocusChangeListener(StudentTutorInteractionFragment studentTutorInteractionFragment) {
        this.fragment = studentTutorInteractionFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus is ignored, so this listener never sets the flag back to false.
        if (hasFocus) {
            this.fragment.setDoesSendMessageHaveFocus(hasFocus);
        }
    }
}

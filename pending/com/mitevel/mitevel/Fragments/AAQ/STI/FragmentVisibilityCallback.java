/*
 * A back-stack listener. On each back-stack change while the fragment is visible, it copies the
 * view model's imagePath into the fragment and redraws the image preview.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI;

import androidx.fragment.app.FragmentManager;

public final class FragmentVisibilityCallback implements FragmentManager.OnBackStackChangedListener {

    public final QuestionAdditionalInfoFragment fragment;

    public FragmentVisibilityCallback(QuestionAdditionalInfoFragment questionAdditionalInfoFragment) {
        this.fragment = questionAdditionalInfoFragment;
    }

    @Override
    public final void onBackStackChanged() {
        QuestionAdditionalInfoFragment questionAdditionalInfoFragment = this.fragment;
        // Changes that happen while the fragment is hidden are skipped. The preview is synced only
        // on a later change that occurs while it is visible.
        if (questionAdditionalInfoFragment.isVisible()) {
            questionAdditionalInfoFragment.imagePath = questionAdditionalInfoFragment.getViewModel().imagePath;
            questionAdditionalInfoFragment.updateImagePreview();
        }
    }
}

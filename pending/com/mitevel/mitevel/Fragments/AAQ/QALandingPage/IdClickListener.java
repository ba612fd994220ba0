/*
 * A click handler that calls the fragment's unlockAnswer with the id fixed at construction.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

import android.view.View;

public final class IdClickListener implements View.OnClickListener {

    public final QALandingFragment fragment;

    /**
     * Captured once; every click passes this same value.
     */
    public final long id;

    public IdClickListener(QALandingFragment qALandingFragment, long id) {
        this.fragment = qALandingFragment;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.unlockAnswer(this.id);
    }
}

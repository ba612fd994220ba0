/*
 * Expands or collapses a list section in a ScreenBinding. Kind 0 works on the footer binding's
 * views; any other kind works on the document binding inside the toolbar binding. Each click flips
 * the RecyclerView between visible and gone, swaps the title text and turns the chevron. The only
 * state is the current visibility, so two clicks return the section to where it started.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ScreenBinding;
import com.mitevel.mitevel.R;

import java.util.List;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final int kind;

    public final QALandingFragment fragment;
    /**
     * Only its size is used, and it is read on each collapse, so the title reflects the list's
     * length at click time.
     */
    public final List items;
    public final ScreenBinding section;

    public ExpandToggleClickListener(ScreenBinding screenBinding, QALandingFragment qALandingFragment, List list, int kind) {
        this.kind = kind;
        this.section = screenBinding;
        this.fragment = qALandingFragment;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ScreenBinding screenBinding = this.section;
                // 0 is View.VISIBLE and 8 is View.GONE. Any state other than visible, including
                // INVISIBLE, takes the expand branch. When collapsing, the title is the
                // attribution string formatted with the item count; for example, 3 items fills in
                // 3. The chevron also turns to 180 degrees. Expanding restores the plain header
                // text and 0 degrees.
                if (((RecyclerView) screenBinding.footerBinding.recyclerView).getVisibility() == 0) {
                    ((RecyclerView) screenBinding.footerBinding.recyclerView).setVisibility(8);
                    ((TextView) screenBinding.footerBinding.titleText).setText(this.fragment.requireContext().getString(R.string.footnote_header_text_aaq_attribution, Integer.valueOf(this.items.size())));
                    ((ImageView) screenBinding.footerBinding.chevronIcon).setRotation(180.0f);
                    return;
                } else {
                    ((RecyclerView) screenBinding.footerBinding.recyclerView).setVisibility(0);
                    ((TextView) screenBinding.footerBinding.titleText).setText(this.fragment.requireContext().getString(R.string.footnote_header_text));
                    ((ImageView) screenBinding.footerBinding.chevronIcon).setRotation(0.0f);
                    return;
                }
            }
            default: {
                ScreenBinding screenBinding = this.section;
                // Same toggle as kind 0, applied to toolbarBinding.documentBinding's recycler,
                // title and chevron. requireContext() throws IllegalStateException if the fragment
                // is detached at click time.
                if (((RecyclerView) screenBinding.toolbarBinding.documentBinding.recyclerView).getVisibility() == 0) {
                    ((RecyclerView) screenBinding.toolbarBinding.documentBinding.recyclerView).setVisibility(8);
                    ((TextView) screenBinding.toolbarBinding.documentBinding.titleText).setText(this.fragment.requireContext().getString(R.string.footnote_header_text_aaq_attribution, Integer.valueOf(this.items.size())));
                    ((ImageView) screenBinding.toolbarBinding.documentBinding.chevronIcon).setRotation(180.0f);
                    return;
                } else {
                    ((RecyclerView) screenBinding.toolbarBinding.documentBinding.recyclerView).setVisibility(0);
                    ((TextView) screenBinding.toolbarBinding.documentBinding.titleText).setText(this.fragment.requireContext().getString(R.string.footnote_header_text));
                    ((ImageView) screenBinding.toolbarBinding.documentBinding.chevronIcon).setRotation(0.0f);
                    return;
                }
            }
        }
    }
}

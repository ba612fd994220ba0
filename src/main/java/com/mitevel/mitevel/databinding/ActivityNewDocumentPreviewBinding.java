/*
 * Binds activity_new_document_preview and exposes a nested toolbar binding, a placeholder View, a
 * TabLayout, a loading TextView and a ViewPager2 under a ConstraintLayout root. inflate creates
 * the tree and defers to bind, which finds each child by id in order and builds the object only if
 * all five exist. The included toolbar is wrapped by ToolbarTitleCenterBinding.bind, so callers
 * reach it through documentToolbar rather than as a raw View.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mitevel.mitevel.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewDocumentPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the ToolbarTitleCenterBinding built from the view found under document_toolbar, not
     * that view itself.
     */
    @NonNull
    public final ToolbarTitleCenterBinding documentToolbar;

    /**
     * Typed as plain View, so the lookup in bind applies no narrowing cast and accepts any view
     * class with this id.
     */
    @NonNull
    public final View placeHolderView;

    @NonNull
    public final TabLayout tabDocumentPreview;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final ViewPager2 viewPagerDocumentPreview;

    private ActivityNewDocumentPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarTitleCenterBinding documentToolbar, @NonNull View placeHolderView,
            @NonNull TabLayout tabDocumentPreview, @NonNull TextView tvLoading,
            @NonNull ViewPager2 viewPagerDocumentPreview) {
        this.rootView = rootView;
        this.documentToolbar = documentToolbar;
        this.placeHolderView = placeHolderView;
        this.tabDocumentPreview = tabDocumentPreview;
        this.tvLoading = tvLoading;
        this.viewPagerDocumentPreview = viewPagerDocumentPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root instead of parent, so bind
        // receives the layout's ConstraintLayout. Attaching is left to the next step, which works
        // only with a non-null parent.
        View root = inflater.inflate(R.layout.activity_new_document_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewDocumentPreviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.document_toolbar;
            // Looked up as a plain View because it goes straight into
            // ToolbarTitleCenterBinding.bind.
            View documentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (documentToolbar == null) {
                break missingId;
            }
            // The toolbar binding is built before the remaining four lookups, so if a later child
            // is missing it is simply dropped when the exception is thrown.
            ToolbarTitleCenterBinding binding_documentToolbar = ToolbarTitleCenterBinding.bind(documentToolbar);

            id = R.id.place_holder_view;
            View placeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderView == null) {
                break missingId;
            }

            id = R.id.tab_document_preview;
            TabLayout tabDocumentPreview = ViewBindings.findChildViewById(rootView, id);
            if (tabDocumentPreview == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.view_pager_document_preview;
            ViewPager2 viewPagerDocumentPreview = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerDocumentPreview == null) {
                break missingId;
            }

            // Every lookup succeeded at this point. Casting the root throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new ActivityNewDocumentPreviewBinding((ConstraintLayout) rootView,
                    binding_documentToolbar, placeHolderView, tabDocumentPreview, tvLoading,
                    viewPagerDocumentPreview);
        }
        // Gives "package:id/entry", e.g. "com.mitevel.mitevel:id/tv_loading".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

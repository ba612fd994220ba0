/*
 * Binds activity_offer_terms and exposes a TextView and a nested ToolbarGenericBinding under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which looks up offer_terms and
 * then toolbar_generic and wraps the toolbar in its own binding. bind constructs the object only
 * when both are found; otherwise it throws naming the first missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ActivityOfferTermsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView offerTerms;

    /**
     * Stores the binding built from the toolbar_generic view, not the view itself.
     */
    @NonNull
    public final ToolbarGenericBinding toolbarGeneric;

    private ActivityOfferTermsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView offerTerms, @NonNull ToolbarGenericBinding toolbarGeneric) {
        this.rootView = rootView;
        this.offerTerms = offerTerms;
        this.toolbarGeneric = toolbarGeneric;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfferTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfferTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated LinearLayout rather than parent. The manual addView
        // below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_offer_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfferTermsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.offer_terms;
            TextView offerTerms = ViewBindings.findChildViewById(rootView, id);
            if (offerTerms == null) {
                break missingId;
            }

            id = R.id.toolbar_generic;
            // Found as a plain View because it serves only as input to ToolbarGenericBinding.bind.
            View toolbarGeneric = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGeneric == null) {
                break missingId;
            }
            ToolbarGenericBinding binding_toolbarGeneric = ToolbarGenericBinding.bind(toolbarGeneric);

            // Casting throws ClassCastException if the layout's top element is not a LinearLayout.
            return new ActivityOfferTermsBinding((LinearLayout) rootView, offerTerms,
                    binding_toolbarGeneric);
        }
        // Gives "package:id/entry", e.g. "com.mitevel.mitevel:id/toolbar_generic".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

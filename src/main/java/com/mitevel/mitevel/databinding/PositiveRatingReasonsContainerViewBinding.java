/*
 * Inflates the positive_rating_reasons_container_view layout, or wraps a view tree already
 * inflated from it, and exposes its root ConstraintLayout and three TextViews as non-null final
 * fields. Both inflate overloads end in bind. bind resolves every child by id before it calls the
 * private constructor, so a binding is never built while a view is absent. Each call returns a new
 * binding over the given tree, and no other state is kept.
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

import com.mitevel.mitevel.R;

/**
 * A view binding for the positive_rating_reasons_container_view layout.
 */
public final class PositiveRatingReasonsContainerViewBinding implements ViewBinding {
    /**
     * Handed back by getRoot. bind casts the incoming view to ConstraintLayout only after all
     * lookups succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView easyToFollow;

    @NonNull
    public final TextView goodExplanation;

    @NonNull
    public final TextView goodFormatting;

    private PositiveRatingReasonsContainerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView easyToFollow, @NonNull TextView goodExplanation,
            @NonNull TextView goodFormatting) {
        this.rootView = rootView;
        this.easyToFollow = easyToFollow;
        this.goodExplanation = goodExplanation;
        this.goodFormatting = goodFormatting;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PositiveRatingReasonsContainerViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PositiveRatingReasonsContainerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the parent only the source of layout params. Attaching is done by
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.positive_rating_reasons_container_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PositiveRatingReasonsContainerViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still set to that lookup. Lookups run in a fixed
        // order, so only the first missing view is named: easy_to_follow is reported even if
        // good_formatting is also absent.
        missingId: {
            id = R.id.easy_to_follow;
            TextView easyToFollow = ViewBindings.findChildViewById(rootView, id);
            if (easyToFollow == null) {
                break missingId;
            }

            id = R.id.good_explanation;
            TextView goodExplanation = ViewBindings.findChildViewById(rootView, id);
            if (goodExplanation == null) {
                break missingId;
            }

            id = R.id.good_formatting;
            TextView goodFormatting = ViewBindings.findChildViewById(rootView, id);
            if (goodFormatting == null) {
                break missingId;
            }

            return new PositiveRatingReasonsContainerViewBinding((ConstraintLayout) rootView,
                    easyToFollow, goodExplanation, goodFormatting);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

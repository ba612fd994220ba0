/*
 * Inflates the primary_navy_blue_button layout, or wraps an inflated copy, and binds its CardView
 * root with the com.rey.material Button it contains. bind looks up primary_button alone and reuses
 * the root as primaryButtonCardView, so a binding holds the root twice under two names. Either
 * inflate overload ends in bind, which throws if the button is missing.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

/**
 * A view binding for the primary_navy_blue_button layout.
 */
public final class PrimaryNavyBlueButtonBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button primaryButton;

    /**
     * Set from the same cast as rootView in bind, so it and getRoot() refer to one CardView.
     */
    @NonNull
    public final CardView primaryButtonCardView;

    private PrimaryNavyBlueButtonBinding(@NonNull CardView rootView, @NonNull Button primaryButton,
            @NonNull CardView primaryButtonCardView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.primaryButtonCardView = primaryButtonCardView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PrimaryNavyBlueButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrimaryNavyBlueButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflated root, not the parent, is returned for bind.
        // Attaching happens only through addView when attachToParent is true, which then requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.primary_navy_blue_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrimaryNavyBlueButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // Taken from the root rather than searched for; a root that is not a CardView fails
            // here with ClassCastException.
            CardView primaryButtonCardView = (CardView) rootView;

            return new PrimaryNavyBlueButtonBinding((CardView) rootView, primaryButton,
                    primaryButtonCardView);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

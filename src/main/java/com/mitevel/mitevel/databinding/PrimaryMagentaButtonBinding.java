/*
 * Inflates the primary_magenta_button layout, or wraps an inflated copy, and binds its CardView
 * root and the Button inside it. That Button is the com.rey.material widget, not the platform one.
 * Only primary_button is looked up; the card view field is the root itself. inflate delegates to
 * bind, which throws naming primary_button if it is absent.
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
 * A view binding for the primary_magenta_button layout.
 */
public final class PrimaryMagentaButtonBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button primaryButton;

    /**
     * Always the same object as rootView and getRoot(), since bind fills both from one cast.
     */
    @NonNull
    public final CardView primaryButtonCardView;

    private PrimaryMagentaButtonBinding(@NonNull CardView rootView, @NonNull Button primaryButton,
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
    public static PrimaryMagentaButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrimaryMagentaButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the layout root comes back for bind. addView attaches
        // it when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.primary_magenta_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrimaryMagentaButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // No lookup here: the root is cast to CardView, so a root of another type fails with
            // ClassCastException instead of the missing-view error.
            CardView primaryButtonCardView = (CardView) rootView;

            return new PrimaryMagentaButtonBinding((CardView) rootView, primaryButton,
                    primaryButtonCardView);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

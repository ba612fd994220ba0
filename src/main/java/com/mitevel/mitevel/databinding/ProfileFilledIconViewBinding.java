/*
 * Inflates the profile_filled_icon_view layout, or wraps an existing tree from it, and exposes
 * only its RelativeLayout root. No child views are looked up, so bind cannot fail for a missing
 * id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

/**
 * A view binding for the profile_filled_icon_view layout.
 */
public final class ProfileFilledIconViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ProfileFilledIconViewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFilledIconViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFilledIconViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_filled_icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFilledIconViewBinding bind(@NonNull View rootView) {
        // The only check bind makes. Without it, casting null would succeed and the binding would
        // hold a null root. A non-null view that is not a RelativeLayout fails at the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ProfileFilledIconViewBinding((RelativeLayout) rootView);
    }
}

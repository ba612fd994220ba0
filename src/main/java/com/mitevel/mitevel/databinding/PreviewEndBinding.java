/*
 * Inflates the preview_end layout, or wraps an existing tree from it, and binds its LinearLayout
 * root plus the single preview_end_cta TextView. inflate delegates to bind, which throws if that
 * one child is absent.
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

/**
 * A view binding for the preview_end layout.
 */
public final class PreviewEndBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView previewEndCta;

    private PreviewEndBinding(@NonNull LinearLayout rootView, @NonNull TextView previewEndCta) {
        this.rootView = rootView;
        this.previewEndCta = previewEndCta;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, which is what bind
        // expects. A true attachToParent then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.preview_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewEndBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // There is only one lookup, so any break means preview_end_cta was not found under
        // rootView, and the message names it. The root is cast to LinearLayout only on success.
        missingId: {
            id = R.id.preview_end_cta;
            TextView previewEndCta = ViewBindings.findChildViewById(rootView, id);
            if (previewEndCta == null) {
                break missingId;
            }

            return new PreviewEndBinding((LinearLayout) rootView, previewEndCta);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the preparing_to_send_to_tutor layout, or wraps an already inflated tree, and holds
 * non-null references to its three pill views, their container, a status image and a title.
 * Control runs from either inflate overload into bind, which looks up six children in turn. bind
 * then hands them, with the root cast to ConstraintLayout, to the private constructor. A binding
 * is produced only when every lookup succeeds; otherwise bind throws, naming the first id it could
 * not find.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

/**
 * A view binding for the preparing_to_send_to_tutor layout.
 */
public final class PreparingToSendToTutorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so the lookup accepts any widget class that carries the pill_1 id; the
     * same holds for pill2 and pill3.
     */
    @NonNull
    public final View pill1;

    @NonNull
    public final View pill2;

    @NonNull
    public final View pill3;

    @NonNull
    public final LinearLayoutCompat pillsContainer;

    @NonNull
    public final AppCompatImageView statusImage;

    @NonNull
    public final TextView title;

    private PreparingToSendToTutorBinding(@NonNull ConstraintLayout rootView, @NonNull View pill1,
            @NonNull View pill2, @NonNull View pill3, @NonNull LinearLayoutCompat pillsContainer,
            @NonNull AppCompatImageView statusImage, @NonNull TextView title) {
        this.rootView = rootView;
        this.pill1 = pill1;
        this.pill2 = pill2;
        this.pill3 = pill3;
        this.pillsContainer = pillsContainer;
        this.statusImage = statusImage;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreparingToSendToTutorBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new view unattached; with no parent, the inflater has no container from which
        // to derive layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreparingToSendToTutorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root rather than
        // the parent, and that root is what bind receives.
        View root = inflater.inflate(R.layout.preparing_to_send_to_tutor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreparingToSendToTutorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Six lookups run in a fixed order. If pills_container and title are both absent, the
        // break happens at pills_container, and only that name reaches the message.
        missingId: {
            id = R.id.pill_1;
            View pill1 = ViewBindings.findChildViewById(rootView, id);
            if (pill1 == null) {
                break missingId;
            }

            id = R.id.pill_2;
            View pill2 = ViewBindings.findChildViewById(rootView, id);
            if (pill2 == null) {
                break missingId;
            }

            id = R.id.pill_3;
            View pill3 = ViewBindings.findChildViewById(rootView, id);
            if (pill3 == null) {
                break missingId;
            }

            id = R.id.pills_container;
            LinearLayoutCompat pillsContainer = ViewBindings.findChildViewById(rootView, id);
            if (pillsContainer == null) {
                break missingId;
            }

            id = R.id.status_image;
            AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six views were found. The root cast comes last, so a wrong
            // root type surfaces as ClassCastException after the child checks.
            return new PreparingToSendToTutorBinding((ConstraintLayout) rootView, pill1, pill2, pill3,
                    pillsContainer, statusImage, title);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

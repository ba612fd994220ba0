/*
 * Binds the missing_answer_or_explanation_cta_layout: a ConstraintLayout root holding a title and
 * three nested layouts, each wrapped in its own binding class. inflate builds the view tree and
 * passes its root to bind. bind finds each child by id, converts the three nested views through
 * their bind methods, and takes the container field directly from the root. The binding is built
 * only after every lookup has succeeded, and callers reach the nested parts through the binding
 * objects in its fields.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class MissingAnswerOrExplanationCtaLayoutBinding implements ViewBinding {
    @NonNull
    public final MitevelPrimaryBlueButtonBinding mitevelPrimaryBlueButtonLayout;

    /**
     * Refers to the same ConstraintLayout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout missingAnswerOrExplanationContainer;

    @NonNull
    public final SecondaryWhiteRoundedButtonNavyBlueBorderBinding secondaryWhiteButtonNavyBlueBorder;

    @NonNull
    public final SubtitleAndTextLayoutBinding subtitleAndTextLayout;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    private final ConstraintLayout rootView;

    private MissingAnswerOrExplanationCtaLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MitevelPrimaryBlueButtonBinding mitevelPrimaryBlueButtonLayout,
            @NonNull ConstraintLayout missingAnswerOrExplanationContainer,
            @NonNull SecondaryWhiteRoundedButtonNavyBlueBorderBinding secondaryWhiteButtonNavyBlueBorder,
            @NonNull SubtitleAndTextLayoutBinding subtitleAndTextLayout,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.mitevelPrimaryBlueButtonLayout = mitevelPrimaryBlueButtonLayout;
        this.missingAnswerOrExplanationContainer = missingAnswerOrExplanationContainer;
        this.secondaryWhiteButtonNavyBlueBorder = secondaryWhiteButtonNavyBlueBorder;
        this.subtitleAndTextLayout = subtitleAndTextLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MissingAnswerOrExplanationCtaLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent the root has no parent-derived layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MissingAnswerOrExplanationCtaLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout params; addView below does the attaching, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.missing_answer_or_explanation_cta_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MissingAnswerOrExplanationCtaLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            View mitevelPrimaryBlueButtonLayout;
            id = R.id.mitevel_primary_blue_button_layout;
            // Found as a plain View and handed straight to MitevelPrimaryBlueButtonBinding.bind.
            // The constructor receives the nested binding, not this view.
            mitevelPrimaryBlueButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitevelPrimaryBlueButtonLayout == null) {
                break missingId;
            }
            // This nested bind runs before the remaining lookups. It has already happened even if
            // a later id turns out to be missing.
            MitevelPrimaryBlueButtonBinding binding_mitevelPrimaryBlueButtonLayout = MitevelPrimaryBlueButtonBinding.bind(mitevelPrimaryBlueButtonLayout);

            // Filled by casting the root with no lookup or null check, so it adds no step to the
            // missing-id chain.
            ConstraintLayout missingAnswerOrExplanationContainer = (ConstraintLayout) rootView;

            View secondaryWhiteButtonNavyBlueBorder;
            id = R.id.secondary_white_button_navy_blue_border;
            secondaryWhiteButtonNavyBlueBorder = ViewBindings.findChildViewById(rootView, id);
            if (secondaryWhiteButtonNavyBlueBorder == null) {
                break missingId;
            }
            SecondaryWhiteRoundedButtonNavyBlueBorderBinding binding_secondaryWhiteButtonNavyBlueBorder = SecondaryWhiteRoundedButtonNavyBlueBorderBinding.bind(secondaryWhiteButtonNavyBlueBorder);

            View subtitleAndTextLayout;
            id = R.id.subtitle_and_text_layout;
            // The same pattern repeats: a plain View lookup, a null check that records the id,
            // then the nested bind on the found view.
            subtitleAndTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (subtitleAndTextLayout == null) {
                break missingId;
            }
            SubtitleAndTextLayoutBinding binding_subtitleAndTextLayout = SubtitleAndTextLayoutBinding.bind(subtitleAndTextLayout);

            AppCompatTextView title;
            id = R.id.title;
            // The view under title must be an AppCompatTextView for this cast to succeed.
            title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout again; both casts give the same object.
            return new MissingAnswerOrExplanationCtaLayoutBinding((ConstraintLayout) rootView,
                    binding_mitevelPrimaryBlueButtonLayout, missingAnswerOrExplanationContainer,
                    binding_secondaryWhiteButtonNavyBlueBorder, binding_subtitleAndTextLayout, title);
        }
        // Example: if subtitle_and_text_layout is absent, id holds it and the two earlier nested
        // binds have already run. Neither the title lookup nor the construction happens.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

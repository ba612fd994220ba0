/*
 * Binds the fragment_onboarding layout to fields: an IconTextView under close_button, four
 * Guidelines, an ImageView and two TextViews. It also exposes the root a second time as the public
 * field parent. bind looks up the children by id in order and casts the root for parent, so parent
 * and getRoot() return the same object. inflate inflates the layout and delegates to bind; any
 * absent id ends bind with a NullPointerException that names it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An IconTextView from com.joanzapata.iconify rather than a platform widget, so the text it
     * shows can include that library's icons.
     */
    @NonNull
    public final IconTextView closeButton;

    /**
     * Each of the four Guidelines only places other views inside the ConstraintLayout, yet bind
     * still fails if any one is absent.
     */
    @NonNull
    public final Guideline guideBottom;

    @NonNull
    public final Guideline guideLeft;

    @NonNull
    public final Guideline guideRight;

    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final ImageView image;

    /**
     * Same object as rootView, but public, so callers can use it without going through getRoot.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private; the first and eighth arguments are the same root view when called from bind.
     */
    private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconTextView closeButton, @NonNull Guideline guideBottom,
            @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
            @NonNull Guideline guideTop, @NonNull ImageView image,
            @NonNull ConstraintLayout parent, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.guideBottom = guideBottom;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.guideTop = guideTop;
        this.image = image;
        this.parent = parent;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent parameter here is the container to attach to, unrelated to the field of the same
     * name. It must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the parent only supplies layout params; addView below attaches
        // it when requested.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Lookups run in field order; the first null leaves the block with id set to that view's
        // id.
        missingId: {
            id = R.id.close_button;
            IconTextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.guide_bottom;
            Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideBottom == null) {
                break missingId;
            }

            id = R.id.guide_left;
            Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
            if (guideLeft == null) {
                break missingId;
            }

            id = R.id.guide_right;
            Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
            if (guideRight == null) {
                break missingId;
            }

            id = R.id.guide_top;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root itself serves as parent, so it needs no lookup or null check. A root that
            // is not a ConstraintLayout fails here with ClassCastException, before subtitle_text
            // is looked up.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The first argument and parent are the same cast root, which gives the two references
            // to one view.
            return new FragmentOnboardingBinding((ConstraintLayout) rootView, closeButton,
                    guideBottom, guideLeft, guideRight, guideTop, image, parent, subtitleText,
                    titleText);
        }
        // Example: if title_text is the only absent id, every earlier lookup succeeds, id holds
        // R.id.title_text, and the message ends with that id's resource name, of the form
        // package:id/title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds activity_pause_or_resume and exposes a FrameLayout root plus a Button, a CardView, two
 * TextViews and an ImageView. inflate creates the tree and passes it to bind. bind takes the root
 * itself as the parent field and then finds the five children by id in a fixed order. The binding
 * is built only when every child exists; the first missing one ends the search, and its resource
 * name goes into a NullPointerException.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public final class ActivityPauseOrResumeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, taken from the root itself instead of through a lookup.
     */
    @NonNull
    public final FrameLayout parent;

    /**
     * A com.rey.material Button, so a platform android.widget.Button under this id fails the cast
     * in bind.
     */
    @NonNull
    public final Button pauseResumeAction;

    @NonNull
    public final CardView pauseResumeActionCard;

    @NonNull
    public final TextView pauseResumeDescription;

    @NonNull
    public final ImageView pauseResumeImage;

    @NonNull
    public final TextView pauseResumeTitle;

    private ActivityPauseOrResumeBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout parent, @NonNull Button pauseResumeAction,
            @NonNull CardView pauseResumeActionCard, @NonNull TextView pauseResumeDescription,
            @NonNull ImageView pauseResumeImage, @NonNull TextView pauseResumeTitle) {
        this.rootView = rootView;
        this.parent = parent;
        this.pauseResumeAction = pauseResumeAction;
        this.pauseResumeActionCard = pauseResumeActionCard;
        this.pauseResumeDescription = pauseResumeDescription;
        this.pauseResumeImage = pauseResumeImage;
        this.pauseResumeTitle = pauseResumeTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPauseOrResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent argument here is the ViewGroup to attach to and is unrelated to the parent field.
     * It must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityPauseOrResumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's FrameLayout, not the argument, so bind
        // receives the right root.
        View root = inflater.inflate(R.layout.activity_pause_or_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPauseOrResumeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before any missing child is checked.
            FrameLayout parent = (FrameLayout) rootView;

            // The order of these lookups decides which id is reported when several are absent.
            // With pause_resume_action and pause_resume_title both gone, only pause_resume_action
            // is named.
            id = R.id.pause_resume_action;
            Button pauseResumeAction = ViewBindings.findChildViewById(rootView, id);
            if (pauseResumeAction == null) {
                break missingId;
            }

            id = R.id.pause_resume_action_card;
            CardView pauseResumeActionCard = ViewBindings.findChildViewById(rootView, id);
            if (pauseResumeActionCard == null) {
                break missingId;
            }

            id = R.id.pause_resume_description;
            TextView pauseResumeDescription = ViewBindings.findChildViewById(rootView, id);
            if (pauseResumeDescription == null) {
                break missingId;
            }

            id = R.id.pause_resume_image;
            ImageView pauseResumeImage = ViewBindings.findChildViewById(rootView, id);
            if (pauseResumeImage == null) {
                break missingId;
            }

            id = R.id.pause_resume_title;
            TextView pauseResumeTitle = ViewBindings.findChildViewById(rootView, id);
            if (pauseResumeTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once to back getRoot and once as parent.
            return new ActivityPauseOrResumeBinding((FrameLayout) rootView, parent,
                    pauseResumeAction, pauseResumeActionCard, pauseResumeDescription,
                    pauseResumeImage, pauseResumeTitle);
        }
        // Gives "package:id/entry", e.g. "com.mitevel.mitevel:id/pause_resume_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

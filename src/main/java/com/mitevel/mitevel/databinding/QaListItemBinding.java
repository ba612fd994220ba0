/*
 * Inflates the qa_list_item layout, or wraps an inflated copy, and binds its LinearLayout root and
 * sixteen descendants: text views, Iconify icon views, nested LinearLayouts, a CardView and a
 * rey.material ProgressView. Both inflate overloads hand the tree to bind. bind looks up every
 * child in a fixed order and stops at the first one absent, throwing with that id's resource name.
 * Only when all sixteen are found does it cast the root and call the private constructor, so every
 * public field of a binding is non-null. Each call builds a new, independent binding over the
 * given tree.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.ProgressView;

/**
 * A view binding for the qa_list_item layout.
 */
public final class QaListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to LinearLayout after all lookups
     * succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView askedDate;

    @NonNull
    public final IconTextView checkMark;

    /**
     * A com.rey.material ProgressView, not a platform ProgressBar. The lookup result is cast to
     * this type, so a fetching_more_items view of another class fails with ClassCastException.
     */
    @NonNull
    public final ProgressView fetchingMoreItems;

    @NonNull
    public final TextView filesText;

    @NonNull
    public final LinearLayout innerCardContainer;

    @NonNull
    public final LinearLayout metadataContainer;

    @NonNull
    public final TextView noRating;

    @NonNull
    public final CardView nonProgressContainer;

    @NonNull
    public final LinearLayout numFilesContainer;

    @NonNull
    public final TextView numUnlocks;

    @NonNull
    public final TextView numViews;

    @NonNull
    public final TextView questionCourse;

    @NonNull
    public final TextView questionTitle;

    /**
     * Unlike noRating, which is a TextView, rating is an IconTextView. Both are looked up and
     * required, so neither may be absent from the layout.
     */
    @NonNull
    public final IconTextView rating;

    @NonNull
    public final TextView thumbnailText;

    @NonNull
    public final IconTextView unlocksIcon;

    /**
     * Takes every view already resolved by bind. Being private, it is reached only through bind,
     * after each argument has been checked for null.
     */
    private QaListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView askedDate,
            @NonNull IconTextView checkMark, @NonNull ProgressView fetchingMoreItems,
            @NonNull TextView filesText, @NonNull LinearLayout innerCardContainer,
            @NonNull LinearLayout metadataContainer, @NonNull TextView noRating,
            @NonNull CardView nonProgressContainer, @NonNull LinearLayout numFilesContainer,
            @NonNull TextView numUnlocks, @NonNull TextView numViews,
            @NonNull TextView questionCourse, @NonNull TextView questionTitle,
            @NonNull IconTextView rating, @NonNull TextView thumbnailText,
            @NonNull IconTextView unlocksIcon) {
        this.rootView = rootView;
        this.askedDate = askedDate;
        this.checkMark = checkMark;
        this.fetchingMoreItems = fetchingMoreItems;
        this.filesText = filesText;
        this.innerCardContainer = innerCardContainer;
        this.metadataContainer = metadataContainer;
        this.noRating = noRating;
        this.nonProgressContainer = nonProgressContainer;
        this.numFilesContainer = numFilesContainer;
        this.numUnlocks = numUnlocks;
        this.numViews = numViews;
        this.questionCourse = questionCourse;
        this.questionTitle = questionTitle;
        this.rating = rating;
        this.thumbnailText = thumbnailText;
        this.unlocksIcon = unlocksIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QaListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the item view stays detached and has no parent
        // from which to derive layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the item root itself is returned and passed
        // to bind. When attachToParent is true, addView attaches it, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.qa_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Sixteen lookups run alphabetically by id, and a missing view breaks out with id still
        // set to it. For example, if num_views and rating are both absent, the ten lookups from
        // asked_date through num_unlocks pass. The break then happens at num_views, and the
        // message names num_views only.
        missingId: {
            id = R.id.asked_date;
            TextView askedDate = ViewBindings.findChildViewById(rootView, id);
            if (askedDate == null) {
                break missingId;
            }

            id = R.id.check_mark;
            IconTextView checkMark = ViewBindings.findChildViewById(rootView, id);
            if (checkMark == null) {
                break missingId;
            }

            id = R.id.fetching_more_items;
            ProgressView fetchingMoreItems = ViewBindings.findChildViewById(rootView, id);
            if (fetchingMoreItems == null) {
                break missingId;
            }

            id = R.id.files_text;
            TextView filesText = ViewBindings.findChildViewById(rootView, id);
            if (filesText == null) {
                break missingId;
            }

            id = R.id.inner_card_container;
            LinearLayout innerCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (innerCardContainer == null) {
                break missingId;
            }

            id = R.id.metadata_container;
            LinearLayout metadataContainer = ViewBindings.findChildViewById(rootView, id);
            if (metadataContainer == null) {
                break missingId;
            }

            id = R.id.no_rating;
            TextView noRating = ViewBindings.findChildViewById(rootView, id);
            if (noRating == null) {
                break missingId;
            }

            id = R.id.non_progress_container;
            CardView nonProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (nonProgressContainer == null) {
                break missingId;
            }

            id = R.id.num_files_container;
            LinearLayout numFilesContainer = ViewBindings.findChildViewById(rootView, id);
            if (numFilesContainer == null) {
                break missingId;
            }

            id = R.id.num_unlocks;
            TextView numUnlocks = ViewBindings.findChildViewById(rootView, id);
            if (numUnlocks == null) {
                break missingId;
            }

            id = R.id.num_views;
            TextView numViews = ViewBindings.findChildViewById(rootView, id);
            if (numViews == null) {
                break missingId;
            }

            id = R.id.question_course;
            TextView questionCourse = ViewBindings.findChildViewById(rootView, id);
            if (questionCourse == null) {
                break missingId;
            }

            id = R.id.question_title;
            TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionTitle == null) {
                break missingId;
            }

            id = R.id.rating;
            IconTextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.thumbnail_text;
            TextView thumbnailText = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailText == null) {
                break missingId;
            }

            id = R.id.unlocks_icon;
            IconTextView unlocksIcon = ViewBindings.findChildViewById(rootView, id);
            if (unlocksIcon == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view. The root is cast to
            // LinearLayout here, so a root of another type fails with ClassCastException after,
            // not before, the child checks.
            return new QaListItemBinding((LinearLayout) rootView, askedDate, checkMark,
                    fetchingMoreItems, filesText, innerCardContainer, metadataContainer, noRating,
                    nonProgressContainer, numFilesContainer, numUnlocks, numViews, questionCourse,
                    questionTitle, rating, thumbnailText, unlocksIcon);
        }
        // Reached only by break. getResourceName turns the failing numeric id into its resource
        // name for the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

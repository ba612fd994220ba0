/*
 * Binds the math_question_container layout to typed fields: a FrameLayout root holding a bookmark
 * ImageView, a heading TextView and a KatexView. inflate builds the view tree and passes its root
 * to bind. bind finds each child by id in the order bookmark_icon, query_text_webview,
 * question_heading. It constructs the binding only when all three are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.judemanutd.katexview.KatexView;

public final class MathQuestionContainerBinding implements ViewBinding {
    @NonNull
    public final ImageView bookmarkIcon;

    /**
     * A KatexView from the katexview library. bind fills it with a cast, so the view under
     * query_text_webview must be that class.
     */
    @NonNull
    public final KatexView queryTextWebview;

    @NonNull
    public final TextView questionHeading;

    @NonNull
    private final FrameLayout rootView;

    private MathQuestionContainerBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView bookmarkIcon, @NonNull KatexView queryTextWebview,
            @NonNull TextView questionHeading) {
        this.rootView = rootView;
        this.bookmarkIcon = bookmarkIcon;
        this.queryTextWebview = queryTextWebview;
        this.questionHeading = questionHeading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MathQuestionContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MathQuestionContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; addView below does it, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.math_question_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MathQuestionContainerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            ImageView bookmarkIcon;
            id = R.id.bookmark_icon;
            // A null result leaves id at bookmark_icon and skips the remaining two lookups.
            bookmarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bookmarkIcon == null) {
                break missingId;
            }

            KatexView queryTextWebview;
            id = R.id.query_text_webview;
            queryTextWebview = (KatexView) ViewBindings.findChildViewById(rootView, id);
            if (queryTextWebview == null) {
                break missingId;
            }

            TextView questionHeading;
            id = R.id.question_heading;
            questionHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (questionHeading == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout, matching the getRoot return
            // type.
            return new MathQuestionContainerBinding((FrameLayout) rootView, bookmarkIcon,
                    queryTextWebview, questionHeading);
        }
        // Example: if query_text_webview alone is absent, the bookmark lookup succeeds, id ends as
        // query_text_webview, and question_heading is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

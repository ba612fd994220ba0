/*
 * Inflates the qa_banner layout, or wraps an inflated copy, and binds its LinearLayout root with
 * four children: two TextView buttons, an Iconify icon and a message. tutorQuestionsBanner is the
 * root itself rather than a looked-up child. Both inflate overloads reach bind, which finds the
 * four children in order, then casts the root, and only then builds the binding. A missing child
 * makes bind throw with that child's resource name.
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
import com.joanzapata.iconify.widget.IconTextView;

/**
 * A view binding for the qa_banner layout.
 */
public final class QaBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView askQaButton;

    @NonNull
    public final IconTextView bannerIcon;

    @NonNull
    public final TextView dismissButton;

    @NonNull
    public final TextView message;

    /**
     * The same object as rootView, since bind assigns both from the root, so view state set
     * through either is seen through getRoot().
     */
    @NonNull
    public final LinearLayout tutorQuestionsBanner;

    private QaBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView askQaButton,
            @NonNull IconTextView bannerIcon, @NonNull TextView dismissButton,
            @NonNull TextView message, @NonNull LinearLayout tutorQuestionsBanner) {
        this.rootView = rootView;
        this.askQaButton = askQaButton;
        this.bannerIcon = bannerIcon;
        this.dismissButton = dismissButton;
        this.message = message;
        this.tutorQuestionsBanner = tutorQuestionsBanner;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QaBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the banner root, not the parent, is returned for bind.
        // Attaching then goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.qa_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups follow the order ask_qa_button, banner_icon, dismiss_button, message. If
        // banner_icon and message are both absent, the error names banner_icon.
        missingId: {
            id = R.id.ask_qa_button;
            TextView askQaButton = ViewBindings.findChildViewById(rootView, id);
            if (askQaButton == null) {
                break missingId;
            }

            id = R.id.banner_icon;
            IconTextView bannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (bannerIcon == null) {
                break missingId;
            }

            id = R.id.dismiss_button;
            TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The root cast happens only after all four lookups, so a missing child is reported
            // before a root of the wrong type.
            LinearLayout tutorQuestionsBanner = (LinearLayout) rootView;

            return new QaBannerBinding((LinearLayout) rootView, askQaButton, bannerIcon, dismissButton, message, tutorQuestionsBanner);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

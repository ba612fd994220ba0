/*
 * Inflates the qa_attachment layout, or wraps an inflated copy, and binds its LinearLayout root,
 * an IconTextView for the name and an ImageView thumbnail. attachmentContainer is not looked up
 * but is the root itself, so it and getRoot() are one object. inflate delegates to bind, which
 * looks up the two children. If either is missing, bind throws and names the first absent one.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

/**
 * A view binding for the qa_attachment layout.
 */
public final class QaAttachmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout attachmentContainer;

    /**
     * An IconTextView from the Iconify library rather than a plain TextView. The lookup result is
     * cast to this type, so an attachment_name view of another class fails with
     * ClassCastException.
     */
    @NonNull
    public final IconTextView attachmentName;

    @NonNull
    public final ImageView attachmentThumb;

    private QaAttachmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout attachmentContainer, @NonNull IconTextView attachmentName,
            @NonNull ImageView attachmentThumb) {
        this.rootView = rootView;
        this.attachmentContainer = attachmentContainer;
        this.attachmentName = attachmentName;
        this.attachmentThumb = attachmentThumb;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QaAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the layout root is returned. addView attaches it when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.qa_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaAttachmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when both children exist.
            LinearLayout attachmentContainer = (LinearLayout) rootView;

            id = R.id.attachment_name;
            IconTextView attachmentName = ViewBindings.findChildViewById(rootView, id);
            if (attachmentName == null) {
                break missingId;
            }

            id = R.id.attachment_thumb;
            ImageView attachmentThumb = ViewBindings.findChildViewById(rootView, id);
            if (attachmentThumb == null) {
                break missingId;
            }

            return new QaAttachmentBinding((LinearLayout) rootView, attachmentContainer,
                    attachmentName, attachmentThumb);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds activity_unlocked_document and exposes its ConstraintLayout root and the unlocked_doc
 * FragmentContainerView. inflate creates the view tree and hands it to bind, which finds that one
 * child and either wraps both views or throws naming the missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ActivityUnlockedDocumentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A FragmentContainerView, so a view of another class under unlocked_doc throws
     * ClassCastException in bind instead of being treated as missing.
     */
    @NonNull
    public final FragmentContainerView unlockedDoc;

    private ActivityUnlockedDocumentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView unlockedDoc) {
        this.rootView = rootView;
        this.unlockedDoc = unlockedDoc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnlockedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnlockedDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root, which bind expects.
        // Attaching is done by hand next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_unlocked_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnlockedDocumentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.unlocked_doc;
            FragmentContainerView unlockedDoc = ViewBindings.findChildViewById(rootView, id);
            if (unlockedDoc == null) {
                break missingId;
            }

            // Reached only when unlocked_doc was found. The root cast requires a ConstraintLayout
            // at the top of the layout.
            return new ActivityUnlockedDocumentBinding((ConstraintLayout) rootView, unlockedDoc);
        }
        // Gives "package:id/entry", e.g. "com.mitevel.mitevel:id/unlocked_doc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds activity_student_tutor_interaction, giving typed access to its ConstraintLayout root and
 * the fragment_container RelativeLayout. inflate creates the tree and passes it to bind, which
 * looks up that one child and either returns the binding or throws a NullPointerException naming
 * the id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ActivityStudentTutorInteractionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout fragmentContainer;

    /**
     * Private, so only bind constructs an instance, and fragmentContainer always holds a found
     * view.
     */
    private ActivityStudentTutorInteractionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStudentTutorInteractionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStudentTutorInteractionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the layout root instead of parent. The following
        // addView attaches it only on request, and then only works with a non-null parent.
        View root = inflater.inflate(R.layout.activity_student_tutor_interaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStudentTutorInteractionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.fragment_container;
            RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new ActivityStudentTutorInteractionBinding((ConstraintLayout) rootView,
                    fragmentContainer);
        }
        // Gives "package:id/entry", e.g. "com.mitevel.mitevel:id/fragment_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

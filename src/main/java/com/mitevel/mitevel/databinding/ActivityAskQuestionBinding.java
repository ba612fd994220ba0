/*
 * Wraps the activity_ask_question layout so callers get its root ConstraintLayout and its
 * fragment_container RelativeLayout as typed fields instead of calling findViewById. Both inflate
 * methods build the view tree and pass it to bind. bind looks up the child and constructs the
 * binding, and it can also be called directly on a view that was inflated elsewhere.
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

public final class ActivityAskQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout fragmentContainer;

    /**
     * Private, so bind is the only way to get an instance, and every instance holds a view that
     * was actually found.
     */
    private ActivityAskQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes have no parent to build layout params
     * from and are not applied.
     */
    @NonNull
    public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root instead of parent, which
        // is the view bind needs. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_ask_question, parent, false);
        if (attachToParent) {
            // The root is added by hand only here, so attachToParent may be true only when parent
            // is non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAskQuestionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.fragment_container;
            RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivityAskQuestionBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        // Turns the numeric id into a readable name for the message, e.g.
        // "com.mitevel.mitevel:id/fragment_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

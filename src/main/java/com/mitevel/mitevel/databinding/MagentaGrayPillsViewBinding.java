/*
 * Binds the four pill views of the magenta_gray_pills_view layout to typed fields under a
 * LinearLayout root. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each pill by id in a fixed order and constructs the binding only when all four are
 * found. The constructor is private, so every instance comes from bind and holds four non-null
 * views in final fields.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class MagentaGrayPillsViewBinding implements ViewBinding {
    @NonNull
    public final View pill1;

    @NonNull
    public final View pill2;

    @NonNull
    public final View pill3;

    @NonNull
    public final View pill4;

    @NonNull
    private final LinearLayout rootView;

    private MagentaGrayPillsViewBinding(@NonNull LinearLayout rootView, @NonNull View pill1,
            @NonNull View pill2, @NonNull View pill3, @NonNull View pill4) {
        this.rootView = rootView;
        this.pill1 = pill1;
        this.pill2 = pill2;
        this.pill3 = pill3;
        this.pill4 = pill4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagentaGrayPillsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent from which to resolve the root's layout
        // params, and the caller must add the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagentaGrayPillsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by addView below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.magenta_gray_pills_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagentaGrayPillsViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            View pill1;
            id = R.id.pill_1;
            // findChildViewById searches below the root. A null result jumps past the block with
            // id still set to pill_1.
            pill1 = ViewBindings.findChildViewById(rootView, id);
            if (pill1 == null) {
                break missingId;
            }

            View pill2;
            id = R.id.pill_2;
            pill2 = ViewBindings.findChildViewById(rootView, id);
            if (pill2 == null) {
                break missingId;
            }

            View pill3;
            id = R.id.pill_3;
            pill3 = ViewBindings.findChildViewById(rootView, id);
            if (pill3 == null) {
                break missingId;
            }

            View pill4;
            id = R.id.pill_4;
            pill4 = ViewBindings.findChildViewById(rootView, id);
            if (pill4 == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // LinearLayout.
            return new MagentaGrayPillsViewBinding((LinearLayout) rootView, pill1, pill2, pill3,
                    pill4);
        }
        // Example: if pill_3 and pill_4 are both absent, id holds pill_3, the first lookup to
        // fail. The message ends with that name as getResourceName returns it, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

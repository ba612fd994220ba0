/*
 * Binds activity_smsverification and exposes a nested ToolbarGenericBinding and a LinearLayout
 * under a ConstraintLayout root. inflate builds the tree and calls bind. bind finds
 * app_bar_layout, wraps it with ToolbarGenericBinding.bind, then finds fragment_container, and
 * builds the object only if both are present.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ActivitySmsverificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Named after the app_bar_layout id, but it holds the ToolbarGenericBinding made from that
     * view, not the view.
     */
    @NonNull
    public final ToolbarGenericBinding appBarLayout;

    @NonNull
    public final LinearLayout fragmentContainer;

    private ActivitySmsverificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarGenericBinding appBarLayout,
            @NonNull LinearLayout fragmentContainer) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmsverificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmsverificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root rather than parent. Attaching afterwards by
        // hand requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_smsverification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmsverificationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            View appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            // Built before fragment_container is checked, so a missing fragment_container drops
            // this binding and throws.
            ToolbarGenericBinding binding_appBarLayout = ToolbarGenericBinding.bind(appBarLayout);

            id = R.id.fragment_container;
            // Declared as LinearLayout, so a view of another class with this id throws
            // ClassCastException rather than being reported as missing.
            LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivitySmsverificationBinding((ConstraintLayout) rootView,
                    binding_appBarLayout, fragmentContainer);
        }
        // Gives "package:id/entry", e.g. "com.mitevel.mitevel:id/app_bar_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

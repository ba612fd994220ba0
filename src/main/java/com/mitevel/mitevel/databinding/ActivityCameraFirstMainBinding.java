/*
 * Binds the activity_camera_first_main layout and exposes the root ConstraintLayout plus four
 * required children: a BottomNavigationView, a CoordinatorLayout, a ComposeView and a
 * FragmentContainerView. The inflate overloads create the tree and hand it to bind. bind looks up
 * each child by id in a fixed order and builds the binding only once all four are found. A missing
 * child ends the lookup at that point and causes a NullPointerException naming its id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityCameraFirstMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavView;

    @NonNull
    public final CoordinatorLayout bottomSheetParent;

    @NonNull
    public final ComposeView dunningStateView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivityCameraFirstMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavView,
            @NonNull CoordinatorLayout bottomSheetParent,
            @NonNull ComposeView dunningStateView, @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.bottomNavView = bottomNavView;
        this.bottomSheetParent = bottomSheetParent;
        this.dunningStateView = dunningStateView;
        this.navHostFragment = navHostFragment;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraFirstMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraFirstMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root rather than parent, and parent, when
        // given, still provides layout params. Attaching happens on the next line only when asked,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_camera_first_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraFirstMainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The lookups run in declaration order and stop at the first failure. If both
        // bottom_sheet_parent and nav_host_fragment are absent, only bottom_sheet_parent is
        // reported, because id still holds its value when the block is left.
        missingId: {
            id = R.id.bottom_nav_view;
            // The generic result type is inferred from this assignment, so a view with this id but
            // of another class fails here with ClassCastException rather than being reported as
            // missing.
            BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavView == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_parent;
            CoordinatorLayout bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetParent == null) {
                break missingId;
            }

            id = R.id.dunning_state_view;
            ComposeView dunningStateView = ViewBindings.findChildViewById(rootView, id);
            if (dunningStateView == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null. The cast assumes the layout's
            // top element is a ConstraintLayout, and any other type throws ClassCastException.
            return new ActivityCameraFirstMainBinding((ConstraintLayout) rootView, bottomNavView,
                    bottomSheetParent, dunningStateView, navHostFragment);
        }
        // Resolves the id to its "package:id/entry" name, e.g.
        // "com.mitevel.mitevel:id/bottom_nav_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the four required children of the fragment_math_solver layout to final fields; one of them
 * is an included toolbar layout wrapped in ToolbarGenericBinding. inflate inflates the layout and
 * hands the root to bind. bind finds each child by id in a fixed order and builds the instance
 * only after all are found; otherwise it throws, naming the first absent id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class FragmentMathSolverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so bind checks only that it is present, not what widget it is.
     */
    @NonNull
    public final View bottomContainerBorder;

    @NonNull
    public final RecyclerView mathResults;

    @NonNull
    public final LinearLayout mathSkeletonLoadingContainer;

    /**
     * The binding of the included toolbar layout, not the toolbar view itself; its children are
     * reached through this object.
     */
    @NonNull
    public final ToolbarGenericBinding toolbarLayoutMath;

    /**
     * Private, so the only way to get an instance is through bind or inflate.
     */
    private FragmentMathSolverBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomContainerBorder, @NonNull RecyclerView mathResults,
            @NonNull LinearLayout mathSkeletonLoadingContainer,
            @NonNull ToolbarGenericBinding toolbarLayoutMath) {
        this.rootView = rootView;
        this.bottomContainerBorder = bottomContainerBorder;
        this.mathResults = mathResults;
        this.mathSkeletonLoadingContainer = mathSkeletonLoadingContainer;
        this.toolbarLayoutMath = toolbarLayoutMath;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMathSolverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMathSolverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but the view is not attached here; addView below
        // attaches it only when requested.
        View root = inflater.inflate(R.layout.fragment_math_solver, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMathSolverBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Example: if math_results is absent, the block is left with id equal to
        // R.id.math_results, and the last two lookups never run.
        missingId: {
            id = R.id.bottom_container_border;
            View bottomContainerBorder = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainerBorder == null) {
                break missingId;
            }

            id = R.id.math_results;
            RecyclerView mathResults = ViewBindings.findChildViewById(rootView, id);
            if (mathResults == null) {
                break missingId;
            }

            id = R.id.math_skeleton_loading_container;
            LinearLayout mathSkeletonLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (mathSkeletonLoadingContainer == null) {
                break missingId;
            }

            id = R.id.toolbar_layout_math;
            View toolbarLayoutMath = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutMath == null) {
                break missingId;
            }
            // Runs only after the three plain views are found; an exception from it ends bind
            // before construction.
            ToolbarGenericBinding binding_toolbarLayoutMath = ToolbarGenericBinding.bind(toolbarLayoutMath);

            // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentMathSolverBinding((ConstraintLayout) rootView, bottomContainerBorder,
                    mathResults, mathSkeletonLoadingContainer, binding_toolbarLayoutMath);
        }
        // The resource name of the failed id, e.g. package:id/math_results, is appended so the
        // message says which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

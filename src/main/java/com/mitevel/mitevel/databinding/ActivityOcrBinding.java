/*
 * Binds activity_ocr, whose root view is itself the FragmentContainerView exposed as
 * searchTabContainer, so no child lookup is done. inflate creates the view and passes it to bind,
 * which only checks for null and casts.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

public final class ActivityOcrBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * Refers to the same object as rootView, so getRoot and this field give back one view.
     */
    @NonNull
    public final FragmentContainerView searchTabContainer;

    private ActivityOcrBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView searchTabContainer) {
        this.rootView = rootView;
        this.searchTabContainer = searchTabContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ocr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOcrBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored in both
        // fields. The check rejects it before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FragmentContainerView throws ClassCastException here.
        FragmentContainerView searchTabContainer = (FragmentContainerView) rootView;

        return new ActivityOcrBinding((FragmentContainerView) rootView, searchTabContainer);
    }
}

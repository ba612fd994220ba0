/*
 * Binds the math_dialog_template layout under a LinearLayout root: four circle ImageViews, a
 * ViewPager and one nested button binding. inflate builds the view tree and passes its root to
 * bind. bind checks the required children one by one in field order. It wraps the get_started view
 * in a SecondaryWhiteButtonBinding before storing it, so that field holds a binding object rather
 * than a View. Construction happens only after every lookup has succeeded.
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
import androidx.viewpager.widget.ViewPager;

import com.mitevel.mitevel.R;

public final class MathDialogTemplateBinding implements ViewBinding {
    @NonNull
    public final ImageView circle0;

    @NonNull
    public final ImageView circle1;

    @NonNull
    public final ImageView circle2;

    @NonNull
    public final ImageView circle3;

    /**
     * Typed as the nested binding that bind builds from the view with id get_started, not as the
     * view itself.
     */
    @NonNull
    public final SecondaryWhiteButtonBinding getStarted;

    @NonNull
    public final ViewPager mathOnboardingViewPager;

    @NonNull
    private final LinearLayout rootView;

    private MathDialogTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView circle0,
            @NonNull ImageView circle1, @NonNull ImageView circle2, @NonNull ImageView circle3,
            @NonNull SecondaryWhiteButtonBinding getStarted,
            @NonNull ViewPager mathOnboardingViewPager) {
        this.rootView = rootView;
        this.circle0 = circle0;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.getStarted = getStarted;
        this.mathOnboardingViewPager = mathOnboardingViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MathDialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached; the caller decides where it
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MathDialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; attaching is done separately below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.math_dialog_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MathDialogTemplateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            ImageView circle0;
            id = R.id.circle_0;
            // Each circle is cast to ImageView, so a different class under these ids raises
            // ClassCastException instead of the missing-view exception.
            circle0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (circle0 == null) {
                break missingId;
            }

            ImageView circle1;
            id = R.id.circle_1;
            circle1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (circle1 == null) {
                break missingId;
            }

            ImageView circle2;
            id = R.id.circle_2;
            circle2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (circle2 == null) {
                break missingId;
            }

            ImageView circle3;
            id = R.id.circle_3;
            circle3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (circle3 == null) {
                break missingId;
            }

            View getStarted;
            id = R.id.get_started;
            // Fetched as a plain View with no cast, because it is only handed on to
            // SecondaryWhiteButtonBinding.bind.
            getStarted = ViewBindings.findChildViewById(rootView, id);
            if (getStarted == null) {
                break missingId;
            }
            // The nested bind runs before the pager lookup, so an exception raised inside it would
            // surface before math_onboarding_view_pager is checked.
            SecondaryWhiteButtonBinding binding_getStarted = SecondaryWhiteButtonBinding.bind(getStarted);

            ViewPager mathOnboardingViewPager;
            id = R.id.math_onboarding_view_pager;
            // The view under this id must be an androidx ViewPager for the cast to succeed.
            mathOnboardingViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (mathOnboardingViewPager == null) {
                break missingId;
            }

            return new MathDialogTemplateBinding((LinearLayout) rootView, circle0, circle1, circle2,
                    circle3, binding_getStarted, mathOnboardingViewPager);
        }
        // Example: if all four circles are present but get_started is absent, id holds get_started
        // and the message names it. Neither the nested bind nor the pager lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

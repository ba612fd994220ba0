/*
 * Binds the math_solver_item layout, whose root is a CardView, to nine typed child views of
 * several classes. inflate builds the view tree and passes its root to bind. bind looks up the
 * nine ids in a fixed order and casts each view to its field's class. It constructs the binding
 * only after every view is found, so each final field is non-null once an instance exists.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class MathSolverItemBinding implements ViewBinding {
    /**
     * An IconTextView from the iconify library; the view under arrow_icon must be that class for
     * the cast in bind.
     */
    @NonNull
    public final IconTextView arrowIcon;

    @NonNull
    public final ImageView formulaImage;

    @NonNull
    public final ImageView plotterImage;

    @NonNull
    public final RelativeLayout showStepsButton;

    @NonNull
    public final TextView showStepsText;

    @NonNull
    public final FrameLayout subpodsContainer;

    @NonNull
    public final LinearLayout subpodsList;

    /**
     * Kept as a plain View, so bind applies no cast and any view class under tabs_shadow is
     * accepted.
     */
    @NonNull
    public final View tabsShadow;

    @NonNull
    public final TextView title;

    /**
     * The root is a CardView, not one of the plain layouts, so getRoot returns that type and bind
     * casts to it.
     */
    @NonNull
    private final CardView rootView;

    private MathSolverItemBinding(@NonNull CardView rootView, @NonNull IconTextView arrowIcon,
            @NonNull ImageView formulaImage, @NonNull ImageView plotterImage,
            @NonNull RelativeLayout showStepsButton, @NonNull TextView showStepsText,
            @NonNull FrameLayout subpodsContainer, @NonNull LinearLayout subpodsList,
            @NonNull View tabsShadow, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.formulaImage = formulaImage;
        this.plotterImage = plotterImage;
        this.showStepsButton = showStepsButton;
        this.showStepsText = showStepsText;
        this.subpodsContainer = subpodsContainer;
        this.subpodsList = subpodsList;
        this.tabsShadow = tabsShadow;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MathSolverItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root and supply its
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MathSolverItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; attaching is done by addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.math_solver_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MathSolverItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            IconTextView arrowIcon;
            id = R.id.arrow_icon;
            // Lookups run in field order and stop at the first absent id. The message therefore
            // never names a later id while an earlier one is missing.
            arrowIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            ImageView formulaImage;
            id = R.id.formula_image;
            formulaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (formulaImage == null) {
                break missingId;
            }

            ImageView plotterImage;
            id = R.id.plotter_image;
            plotterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (plotterImage == null) {
                break missingId;
            }

            RelativeLayout showStepsButton;
            id = R.id.show_steps_button;
            // show_steps_button must be a RelativeLayout. Another class under this id raises
            // ClassCastException rather than the missing-view exception.
            showStepsButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (showStepsButton == null) {
                break missingId;
            }

            TextView showStepsText;
            id = R.id.show_steps_text;
            showStepsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showStepsText == null) {
                break missingId;
            }

            FrameLayout subpodsContainer;
            id = R.id.subpods_container;
            // The subpods container and list are cast to different classes, FrameLayout then
            // LinearLayout, so swapping their view types in the layout breaks bind.
            subpodsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (subpodsContainer == null) {
                break missingId;
            }

            LinearLayout subpodsList;
            id = R.id.subpods_list;
            subpodsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (subpodsList == null) {
                break missingId;
            }

            View tabsShadow;
            id = R.id.tabs_shadow;
            tabsShadow = ViewBindings.findChildViewById(rootView, id);
            if (tabsShadow == null) {
                break missingId;
            }

            TextView title;
            id = R.id.title;
            // title is the last lookup; reaching it means the eight earlier views were all found.
            title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting the root to CardView throws ClassCastException if the layout's root element
            // is of another class.
            return new MathSolverItemBinding((CardView) rootView, arrowIcon, formulaImage,
                    plotterImage, showStepsButton, showStepsText, subpodsContainer, subpodsList,
                    tabsShadow, title);
        }
        // Example: if only title is absent, all eight earlier lookups succeed, id ends as title,
        // and the message names title while no binding is created.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

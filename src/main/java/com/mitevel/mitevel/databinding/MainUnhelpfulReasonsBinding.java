/*
 * Binds the main_unhelpful_reasons layout, a LinearLayout holding four RadioButton options, to
 * typed fields. inflate builds the view tree and passes its root to bind. bind looks up each
 * option by id, casts it to RadioButton and stops at the first one that is absent. The
 * mainUnhelpfulReasons field is the root view itself, so it and getRoot return the same object.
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
import com.rey.material.widget.RadioButton;

public final class MainUnhelpfulReasonsBinding implements ViewBinding {
    @NonNull
    public final RadioButton incorrectInfo;

    @NonNull
    public final LinearLayout mainUnhelpfulReasons;

    @NonNull
    public final RadioButton noIncludeAnswers;

    @NonNull
    public final RadioButton poorQuality;

    @NonNull
    public final RadioButton somethingElse;

    @NonNull
    private final LinearLayout rootView;

    private MainUnhelpfulReasonsBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton incorrectInfo, @NonNull LinearLayout mainUnhelpfulReasons,
            @NonNull RadioButton noIncludeAnswers, @NonNull RadioButton poorQuality,
            @NonNull RadioButton somethingElse) {
        this.rootView = rootView;
        this.incorrectInfo = incorrectInfo;
        this.mainUnhelpfulReasons = mainUnhelpfulReasons;
        this.noIncludeAnswers = noIncludeAnswers;
        this.poorQuality = poorQuality;
        this.somethingElse = somethingElse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainUnhelpfulReasonsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainUnhelpfulReasonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView, so a
        // null parent with attachToParent true cannot be used.
        View root = inflater.inflate(R.layout.main_unhelpful_reasons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainUnhelpfulReasonsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            RadioButton incorrectInfo;
            id = R.id.incorrect_info;
            // The cast expects a com.rey.material RadioButton under this id. A view of any other
            // class makes bind throw ClassCastException rather than the missing-view exception.
            incorrectInfo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (incorrectInfo == null) {
                break missingId;
            }

            // This field is filled by casting the root, with no lookup and no null check. It adds
            // no step to the missing-id chain and leaves id unchanged.
            LinearLayout mainUnhelpfulReasons = (LinearLayout) rootView;

            RadioButton noIncludeAnswers;
            id = R.id.no_include_answers;
            noIncludeAnswers = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (noIncludeAnswers == null) {
                break missingId;
            }

            RadioButton poorQuality;
            id = R.id.poor_quality;
            poorQuality = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (poorQuality == null) {
                break missingId;
            }

            RadioButton somethingElse;
            id = R.id.something_else;
            somethingElse = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (somethingElse == null) {
                break missingId;
            }

            // rootView is cast again here; both casts yield the same LinearLayout instance.
            return new MainUnhelpfulReasonsBinding((LinearLayout) rootView, incorrectInfo,
                    mainUnhelpfulReasons, noIncludeAnswers, poorQuality, somethingElse);
        }
        // Example: if incorrect_info is present but no_include_answers is absent, id last held
        // no_include_answers. The message names it, and the poor_quality and something_else
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

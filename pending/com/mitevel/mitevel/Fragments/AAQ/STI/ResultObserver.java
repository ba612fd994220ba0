/*
 * An observer whose reaction depends on kind. Each kind acts only when the emitted request id
 * equals the view model's requestId. Kind 0 refetches the question with false and shows
 * "user_clarification_requested". Kind 1 refetches with true and shows "close_interaction". Any
 * other kind sends a rating back to the calling activity and finishes it.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class ResultObserver implements Observer<Object> {
    public final int kind;

    public final StudentTutorInteractionFragment fragment;

    public ResultObserver(StudentTutorInteractionFragment studentTutorInteractionFragment, int kind) {
        this.kind = kind;
        this.fragment = studentTutorInteractionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Integer value = (Integer) obj;
                StudentTutorInteractionFragment studentTutorInteractionFragment = this.fragment;
                int requestId = studentTutorInteractionFragment.getViewModel().requestId;
                // A null value, or a value for another request, is ignored. For example, with
                // requestId 7, an emitted 7 acts and an emitted 8 does nothing. The null test
                // comes first so that intValue() is never called on null.
                if (value != null && value.intValue() == requestId) {
                    studentTutorInteractionFragment.fetchQuestion(false);
                    studentTutorInteractionFragment.updateViewForState("user_clarification_requested");
                    return;
                }
                return;
            }
            case 1: {
                Integer value = (Integer) obj;
                StudentTutorInteractionFragment studentTutorInteractionFragment = this.fragment;
                int requestId = studentTutorInteractionFragment.getViewModel().requestId;
                if (value != null && value.intValue() == requestId) {
                    studentTutorInteractionFragment.fetchQuestion(true);
                    studentTutorInteractionFragment.updateViewForState("close_interaction");
                    return;
                }
                return;
            }
            default: {
                // The pair's first value must be a Number and its second a Boolean, or the
                // casts throw ClassCastException.
                Pair pair = (Pair) obj;
                // Unlike kinds 0 and 1, there is no null guard. A null pair or a null first value
                // throws NullPointerException instead of being skipped.
                if (((Number) pair.getFirst()).intValue() == this.fragment.getViewModel().requestId) {
                    StudentTutorInteractionFragment studentTutorInteractionFragment = this.fragment;
                    Activity requireActivity = studentTutorInteractionFragment.requireActivity();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The rating goes back to the caller under the extra key "isRatingPositive".
                    bundle.putBoolean("isRatingPositive", ((Boolean) pair.getSecond()).booleanValue());
                    intent.putExtras(bundle);
                    // -1 is Activity.RESULT_OK. The result is set before finish() so that the
                    // caller receives it when this activity closes.
                    requireActivity.setResult(-1, intent);
                    requireActivity.finish();
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Binds the fragment_answer_rating_details layout, whose only exposed view is its ConstraintLayout
 * root; no child lookups are made, so bind works for any ConstraintLayout root.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

public final class FragmentAnswerRatingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final ConstraintLayout dialogRootView;

  private FragmentAnswerRatingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRootView) {
    this.rootView = rootView;
    this.dialogRootView = dialogRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerRatingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerRatingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_answer_rating_details, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerRatingDetailsBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check bind would return a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout dialogRootView = (ConstraintLayout) rootView;

    return new FragmentAnswerRatingDetailsBinding((ConstraintLayout) rootView, dialogRootView);
  }
}

/*
 * Binds a layout whose root is a RelativeLayout and which exposes no child views, so the binding
 * carries only the root that getRoot returns.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

public final class NonActiveQuestionStateIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NonActiveQuestionStateIconBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonActiveQuestionStateIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonActiveQuestionStateIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.non_active_question_state_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonActiveQuestionStateIconBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard: a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new NonActiveQuestionStateIconBinding((RelativeLayout) rootView);
  }
}

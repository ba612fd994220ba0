/*
 * Wraps the dotted_line_separator layout, which exposes no child views; the binding only holds the
 * root ConstraintLayout and returns it from getRoot.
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

@SuppressWarnings("ALL")
public final class DottedLineSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DottedLineSeparatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DottedLineSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DottedLineSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build LayoutParams; attaching happens below, so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.dotted_line_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DottedLineSeparatorBinding bind(@NonNull View rootView) {
    // With no child ids to verify, this is the only check; without it a null would pass the cast
    // unchanged and give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DottedLineSeparatorBinding((ConstraintLayout) rootView);
  }
}

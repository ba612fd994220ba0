/*
 * Binds the still_need_help_layout layout: one required TextView, questionText, found by id, plus
 * stillNeedHelpContainer. The container is not looked up at all, because bind reuses the root view
 * for it, so getRoot() and stillNeedHelpContainer return the same object. Both inflate methods
 * finish in bind, and a missing question_text ends in a NullPointerException naming that id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class StillNeedHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionText;

  /**
   * Same instance as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout stillNeedHelpContainer;

  private StillNeedHelpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionText, @NonNull ConstraintLayout stillNeedHelpContainer) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.stillNeedHelpContainer = stillNeedHelpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StillNeedHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StillNeedHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.still_need_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StillNeedHelpLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // No id step precedes this assignment, because the container is the root itself rather than
      // a child, and findChildViewById would not match the root anyway.
      ConstraintLayout stillNeedHelpContainer = (ConstraintLayout) rootView;

      return new StillNeedHelpLayoutBinding((ConstraintLayout) rootView, questionText,
          stillNeedHelpContainer);
    }
    // Here id can only be question_text, the single lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

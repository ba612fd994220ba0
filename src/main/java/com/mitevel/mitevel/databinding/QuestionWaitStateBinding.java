/*
 * Gives typed access to the views of the question_wait_state layout, a LinearLayout root holding a
 * TextView and an AppCompatImageView. Either inflate method builds the view tree and hands it to
 * bind. bind looks up both children by id and throws a NullPointerException naming the first one
 * that is absent; otherwise it wraps them in a holder whose fields are all final.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class QuestionWaitStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionWaitState;

  @NonNull
  public final AppCompatImageView waitStateIcon;

  private QuestionWaitStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionWaitState, @NonNull AppCompatImageView waitStateIcon) {
    this.rootView = rootView;
    this.questionWaitState = questionWaitState;
    this.waitStateIcon = waitStateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWaitStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWaitStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // parent, and bind needs that root to cast it. The parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.question_wait_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionWaitStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.question_wait_state;
      TextView questionWaitState = ViewBindings.findChildViewById(rootView, id);
      if (questionWaitState == null) {
        break missingId;
      }

      id = R.id.wait_state_icon;
      AppCompatImageView waitStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitStateIcon == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new QuestionWaitStateBinding((LinearLayout) rootView, questionWaitState,
          waitStateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

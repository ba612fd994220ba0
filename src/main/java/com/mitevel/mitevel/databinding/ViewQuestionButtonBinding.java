/*
 * Binds the view_question_button layout, a LinearLayoutCompat holding a ProgressBar and an
 * ImageView, to final fields. inflate builds the tree and passes its root to bind, which finds
 * clpb_loading and then iv_icon, throwing a NullPointerException with the first missing id's
 * resource name instead of returning a partial binding.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ViewQuestionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar clpbLoading;

  @NonNull
  public final ImageView ivIcon;

  private ViewQuestionButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar clpbLoading, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.clpbLoading = clpbLoading;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the layout root gets no container
    // layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_question_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clpb_loading;
      ProgressBar clpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (clpbLoading == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayoutCompat; the field is typed to
      // match getRoot.
      return new ViewQuestionButtonBinding((LinearLayoutCompat) rootView, clpbLoading, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

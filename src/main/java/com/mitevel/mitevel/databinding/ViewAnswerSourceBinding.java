/*
 * Binds the view_answer_source layout: inflate builds it from R.layout.view_answer_source and bind
 * resolves two AppCompatTextViews under a ConstraintLayout root. Missing either view aborts with a
 * NullPointerException that names the first absent id; otherwise both are held in public final
 * fields beside the root from getRoot().
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ViewAnswerSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewAnswerSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLink, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnswerSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout, not parent; attaching happens next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_answer_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnswerSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_link is checked first, so if both ids are missing the error names tv_link.
      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewAnswerSourceBinding((ConstraintLayout) rootView, tvLink, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

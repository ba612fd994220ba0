/*
 * Gives typed access to the root and three children of the view_stuck_on_something_else layout.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * btn_ask_tutor, tv_subtitle and tv_title by id and hands them, with the root, to the private
 * constructor. bind can also wrap a tree inflated elsewhere, and it either returns a complete
 * binding or throws.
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
import com.rey.material.widget.Button;

public final class ViewStuckOnSomethingElseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAskTutor;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewStuckOnSomethingElseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAskTutor, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAskTutor = btnAskTutor;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStuckOnSomethingElseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStuckOnSomethingElseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment happens here by hand. parent still
    // decides the root's layout params. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_stuck_on_something_else, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStuckOnSomethingElseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // Ids are checked in field order, so only the first absent one is reported. For example, with
    // btn_ask_tutor present and tv_subtitle absent, id is R.id.tv_subtitle at the break and
    // tv_title is never searched.
    missingId: {
      id = R.id.btn_ask_tutor;
      Button btnAskTutor = ViewBindings.findChildViewById(rootView, id);
      if (btnAskTutor == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewStuckOnSomethingElseBinding((ConstraintLayout) rootView, btnAskTutor,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the question_resolved_cell layout: a ConstraintLayout root with an AppCompatImageView and
 * two TextViews. The inflate overloads create the root and pass it to bind. bind finds the three
 * children by ID and either builds the binding or throws a NullPointerException naming the first
 * absent one.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class QuestionResolvedCellBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot(). The child fields are public final and set once in
   * the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkCircleImage;

  @NonNull
  public final TextView questionResolvedText;

  @NonNull
  public final TextView timestampText;

  private QuestionResolvedCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkCircleImage, @NonNull TextView questionResolvedText,
      @NonNull TextView timestampText) {
    this.rootView = rootView;
    this.checkCircleImage = checkCircleImage;
    this.questionResolvedText = questionResolvedText;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionResolvedCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionResolvedCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root. Attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.question_resolved_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionResolvedCellBinding bind(@NonNull View rootView) {
    // The ID of a missing view is recorded so it can be named in the exception.
    int id;
    // The three lookups run in the order check_circle_image, question_resolved_text,
    // timestamp_text. A null result breaks out with id still holding that lookup's ID.
    missingId: {
      id = R.id.check_circle_image;
      AppCompatImageView checkCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (checkCircleImage == null) {
        break missingId;
      }

      id = R.id.question_resolved_text;
      TextView questionResolvedText = ViewBindings.findChildViewById(rootView, id);
      if (questionResolvedText == null) {
        break missingId;
      }

      id = R.id.timestamp_text;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind received a view of
      // another class.
      return new QuestionResolvedCellBinding((ConstraintLayout) rootView, checkCircleImage,
          questionResolvedText, timestampText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

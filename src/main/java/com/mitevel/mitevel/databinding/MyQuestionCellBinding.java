/*
 * Binds the views of the my_question_cell layout, whose root is a CardView, to typed final fields.
 * inflate builds the layout and passes the root to bind, and bind can also wrap an existing tree,
 * for instance a cell being reused. bind checks six children in a fixed order and throws an
 * exception naming the first one it cannot find, so a returned binding always has every field set.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class MyQuestionCellBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView questionStatus;

  public final ImageView questionStatusColor;

  public final TextView questionText;

  public final ImageView questionThumbnail;

  public final TextView questionTimestamp;

  public final TextView subject;

  /**
   * Stores views that bind has already confirmed, with no checks of its own.
   */
  private MyQuestionCellBinding(@NonNull CardView rootView, @NonNull TextView questionStatus,
      @NonNull ImageView questionStatusColor, @NonNull TextView questionText,
      @NonNull ImageView questionThumbnail, @NonNull TextView questionTimestamp,
      @NonNull TextView subject) {
    this.rootView = rootView;
    this.questionStatus = questionStatus;
    this.questionStatusColor = questionStatusColor;
    this.questionText = questionText;
    this.questionThumbnail = questionThumbnail;
    this.questionTimestamp = questionTimestamp;
    this.subject = subject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyQuestionCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the cell is built without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQuestionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root that bind casts; if
    // attachToParent is set, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.my_question_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQuestionCellBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, skipping the constructor, while id still names the view
    // that was missing.
    missingId: {
      id = R.id.question_status;
      // findChildViewById searches below the root only, and null means the ID is absent from this
      // layout.
      TextView questionStatus = ViewBindings.findChildViewById(rootView, id);
      if (questionStatus == null) {
        break missingId;
      }

      id = R.id.question_status_color;
      ImageView questionStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (questionStatusColor == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_thumbnail;
      ImageView questionThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (questionThumbnail == null) {
        break missingId;
      }

      id = R.id.question_timestamp;
      TextView questionTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (questionTimestamp == null) {
        // For example, if question_text and question_thumbnail are found but question_timestamp is
        // not, id is R.id.question_timestamp when control reaches the exception, and subject is
        // never looked up.
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of any other class throws ClassCastException
      // instead of the missing-view exception.
      return new MyQuestionCellBinding((CardView) rootView, questionStatus, questionStatusColor,
          questionText, questionThumbnail, questionTimestamp, subject);
    }
    // getResourceName turns the integer ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

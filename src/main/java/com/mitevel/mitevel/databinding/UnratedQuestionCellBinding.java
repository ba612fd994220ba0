/*
 * Gives typed access to the views of the unrated question cell, whose root is a CardView. The cell
 * holds like and dislike buttons, status text with a status color image, and the question text,
 * thumbnail, timestamp and subject. The inflate methods build the cell from its layout and
 * delegate to bind. Bind resolves all eight children by id and throws a NullPointerException that
 * names the first one absent. Every field is set once in the private constructor and never
 * reassigned.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class UnratedQuestionCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FloatingActionButton dislikeAnswer;

  @NonNull
  public final FloatingActionButton likeAnswer;

  @NonNull
  public final TextView questionStatus;

  @NonNull
  public final ImageView questionStatusColor;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView questionThumbnail;

  @NonNull
  public final TextView questionTimestamp;

  @NonNull
  public final TextView subject;

  private UnratedQuestionCellBinding(@NonNull CardView rootView,
      @NonNull FloatingActionButton dislikeAnswer, @NonNull FloatingActionButton likeAnswer,
      @NonNull TextView questionStatus, @NonNull ImageView questionStatusColor,
      @NonNull TextView questionText, @NonNull ImageView questionThumbnail,
      @NonNull TextView questionTimestamp, @NonNull TextView subject) {
    this.rootView = rootView;
    this.dislikeAnswer = dislikeAnswer;
    this.likeAnswer = likeAnswer;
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
  public static UnratedQuestionCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the card, and the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnratedQuestionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Inflation never attaches, so the returned view
    // is always the card root.
    View root = inflater.inflate(R.layout.unrated_question_cell, parent, false);
    // A true flag with a null parent fails at addView. A RecyclerView-style caller would pass
    // false and let its container attach the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnratedQuestionCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The children are checked in this order, and each id is written before its lookup. If
      // dislike_Answer is found but question_status is not, id holds question_status when the
      // break leaves the block.
      id = R.id.dislike_Answer;
      FloatingActionButton dislikeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (dislikeAnswer == null) {
        break missingId;
      }

      id = R.id.like_answer;
      FloatingActionButton likeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (likeAnswer == null) {
        break missingId;
      }

      id = R.id.question_status;
      // A child found with this id but of a different class fails the implicit cast with
      // ClassCastException rather than being reported as missing.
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
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a CardView still
      // throws ClassCastException, but only after all the lookups have succeeded.
      return new UnratedQuestionCellBinding((CardView) rootView, dislikeAnswer, likeAnswer,
          questionStatus, questionStatusColor, questionText, questionThumbnail, questionTimestamp,
          subject);
    }
    // Only a break leads here. Resolving the name at this point means the resource lookup happens
    // only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

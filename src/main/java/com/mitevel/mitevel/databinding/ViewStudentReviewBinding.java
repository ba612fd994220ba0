/*
 * Wraps the view_student_review layout, whose ConstraintLayout root holds seven id-tagged
 * children: a nested ConstraintLayout, a Flow helper, an image, a separator view and three text
 * views. inflate builds the tree and forwards its root to bind. bind finds each child by id in a
 * fixed order and passes all of them to the private constructor. Any missing id aborts with a
 * NullPointerException naming that id, so no partly filled binding is returned.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ViewStudentReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReviews;

  @NonNull
  public final Flow flowReviews;

  @NonNull
  public final ImageView ivThumbs;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each of the seven
   * children exists.
   */
  private ViewStudentReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReviews, @NonNull Flow flowReviews, @NonNull ImageView ivThumbs,
      @NonNull View separator, @NonNull TextView tvRating, @NonNull TextView tvReview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clReviews = clReviews;
    this.flowReviews = flowReviews;
    this.ivThumbs = ivThumbs;
    this.separator = separator;
    this.tvRating = tvRating;
    this.tvReview = tvReview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so layout_
    // attributes on the XML root are not applied, and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_student_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudentReviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // findChildViewById searches below rootView, not rootView itself, so none of these ids may sit
    // on the root view.
    missingId: {
      id = R.id.cl_reviews;
      ConstraintLayout clReviews = ViewBindings.findChildViewById(rootView, id);
      if (clReviews == null) {
        break missingId;
      }

      id = R.id.flow_reviews;
      // Flow is a ConstraintLayout helper, yet it is looked up by id like the other children and
      // is just as required.
      Flow flowReviews = ViewBindings.findChildViewById(rootView, id);
      if (flowReviews == null) {
        break missingId;
      }

      id = R.id.iv_thumbs;
      ImageView ivThumbs = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbs == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout, even when
      // all seven children were found.
      return new ViewStudentReviewBinding((ConstraintLayout) rootView, clReviews, flowReviews,
          ivThumbs, separator, tvRating, tvReview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

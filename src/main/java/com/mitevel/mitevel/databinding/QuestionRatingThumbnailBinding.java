/*
 * Binds the question_rating_thumbnail layout, whose LinearLayout root contains four TextViews,
 * four SkeletonBar views and one LinearLayout container. Both inflate overloads end in bind. bind
 * resolves those nine children by ID, in alphabetical order of their IDs, and uses the root itself
 * for questionThumbnail. The binding is created only if every lookup succeeds. Otherwise the first
 * absent ID becomes the text of a NullPointerException.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.SkeletonBar;

public final class QuestionRatingThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under this ID is cast to SkeletonBar on assignment, so an element of another
   * class under course_placeholder fails with ClassCastException.
   */
  @NonNull
  public final SkeletonBar coursePlaceholder;

  @NonNull
  public final TextView filesText;

  @NonNull
  public final LinearLayout numFilesContainer;

  @NonNull
  public final SkeletonBar numFilesPlaceholder;

  @NonNull
  public final TextView questionCourse;

  /**
   * Same view as rootView and getRoot(); bind fills it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout questionThumbnail;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final SkeletonBar thumbnailPlaceholder;

  @NonNull
  public final TextView thumbnailText;

  @NonNull
  public final SkeletonBar titlePlaceholder;

  private QuestionRatingThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull SkeletonBar coursePlaceholder, @NonNull TextView filesText,
      @NonNull LinearLayout numFilesContainer, @NonNull SkeletonBar numFilesPlaceholder,
      @NonNull TextView questionCourse, @NonNull LinearLayout questionThumbnail,
      @NonNull TextView questionTitle, @NonNull SkeletonBar thumbnailPlaceholder,
      @NonNull TextView thumbnailText, @NonNull SkeletonBar titlePlaceholder) {
    this.rootView = rootView;
    this.coursePlaceholder = coursePlaceholder;
    this.filesText = filesText;
    this.numFilesContainer = numFilesContainer;
    this.numFilesPlaceholder = numFilesPlaceholder;
    this.questionCourse = questionCourse;
    this.questionThumbnail = questionThumbnail;
    this.questionTitle = questionTitle;
    this.thumbnailPlaceholder = thumbnailPlaceholder;
    this.thumbnailText = thumbnailText;
    this.titlePlaceholder = titlePlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the caller adds getRoot() to a container
   * later.
   */
  @NonNull
  public static QuestionRatingThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRatingThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root,
    // which bind expects, instead of the parent.
    View root = inflater.inflate(R.layout.question_rating_thumbnail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionRatingThumbnailBinding bind(@NonNull View rootView) {
    // The ID of a missing view is recorded so it can be named in the exception.
    int id;
    // id is assigned just before each search, so after a break it names the absent view. Example:
    // with num_files_placeholder and title_placeholder both absent, the search ends at the fourth
    // lookup and the message names num_files_placeholder.
    missingId: {
      id = R.id.course_placeholder;
      SkeletonBar coursePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (coursePlaceholder == null) {
        break missingId;
      }

      id = R.id.files_text;
      TextView filesText = ViewBindings.findChildViewById(rootView, id);
      if (filesText == null) {
        break missingId;
      }

      id = R.id.num_files_container;
      LinearLayout numFilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (numFilesContainer == null) {
        break missingId;
      }

      id = R.id.num_files_placeholder;
      SkeletonBar numFilesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (numFilesPlaceholder == null) {
        break missingId;
      }

      id = R.id.question_course;
      TextView questionCourse = ViewBindings.findChildViewById(rootView, id);
      if (questionCourse == null) {
        break missingId;
      }

      // The root doubles as questionThumbnail. This cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout, before the question_title lookup runs.
      LinearLayout questionThumbnail = (LinearLayout) rootView;

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail_placeholder;
      SkeletonBar thumbnailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPlaceholder == null) {
        break missingId;
      }

      id = R.id.thumbnail_text;
      TextView thumbnailText = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailText == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      SkeletonBar titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      return new QuestionRatingThumbnailBinding((LinearLayout) rootView, coursePlaceholder,
          filesText, numFilesContainer, numFilesPlaceholder, questionCourse, questionThumbnail,
          questionTitle, thumbnailPlaceholder, thumbnailText, titlePlaceholder);
    }
    // Reached only through a break; the exception text shows the resource name, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

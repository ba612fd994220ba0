/*
 * Wraps the document rating thumbnail layout and keeps typed references to twelve child views and
 * to the root. The root is exposed both through getRoot and through the documentThumbnail field.
 * Views are resolved once in bind, either on a root produced by inflate from
 * R.layout.document_rating_thumbnail or on one the caller supplies, and the fields never change
 * afterwards. Besides the content views, the binding also holds SkeletonBar views and a
 * placeholder container.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.SkeletonBar;

public final class DocumentRatingThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseAndThumbnail;

  @NonNull
  public final LinearLayout courseAndThumbnailPlaceholder;

  @NonNull
  public final TextView documentCourse;

  @NonNull
  public final ImageView documentPreview;

  @NonNull
  public final TextView documentSummary;

  /**
   * Refers to the same LinearLayout as rootView, not to a child. bind fills it by casting the
   * root, so it can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout documentThumbnail;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final TextView numPages;

  @NonNull
  public final FrameLayout previewThumbnail;

  @NonNull
  public final LinearLayout ratingSchoolInput;

  @NonNull
  public final TextView school;

  @NonNull
  public final SkeletonBar schoolPlaceholder;

  @NonNull
  public final SkeletonBar titlePlaceholder;

  /**
   * Receives the root twice, as rootView and as documentThumbnail; when called from bind, both
   * arguments are the same object.
   */
  private DocumentRatingThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseAndThumbnail,
      @NonNull LinearLayout courseAndThumbnailPlaceholder, @NonNull TextView documentCourse,
      @NonNull ImageView documentPreview, @NonNull TextView documentSummary,
      @NonNull LinearLayout documentThumbnail, @NonNull TextView documentTitle,
      @NonNull TextView numPages, @NonNull FrameLayout previewThumbnail,
      @NonNull LinearLayout ratingSchoolInput, @NonNull TextView school,
      @NonNull SkeletonBar schoolPlaceholder, @NonNull SkeletonBar titlePlaceholder) {
    this.rootView = rootView;
    this.courseAndThumbnail = courseAndThumbnail;
    this.courseAndThumbnailPlaceholder = courseAndThumbnailPlaceholder;
    this.documentCourse = documentCourse;
    this.documentPreview = documentPreview;
    this.documentSummary = documentSummary;
    this.documentThumbnail = documentThumbnail;
    this.documentTitle = documentTitle;
    this.numPages = numPages;
    this.previewThumbnail = previewThumbnail;
    this.ratingSchoolInput = ratingSchoolInput;
    this.school = school;
    this.schoolPlaceholder = schoolPlaceholder;
    this.titlePlaceholder = titlePlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentRatingThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent by hand when attachToParent is
   * true, so the returned view stays the layout root. In that case parent must be non-null.
   */
  @NonNull
  public static DocumentRatingThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_rating_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root holding all twelve looked-up ids with matching types. Ids are
   * checked in the order written, and the first null stops the scan.
   */
  @NonNull
  public static DocumentRatingThumbnailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.course_and_thumbnail;
      LinearLayout courseAndThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (courseAndThumbnail == null) {
        break missingId;
      }

      id = R.id.course_and_thumbnail_placeholder;
      LinearLayout courseAndThumbnailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (courseAndThumbnailPlaceholder == null) {
        break missingId;
      }

      id = R.id.document_course;
      TextView documentCourse = ViewBindings.findChildViewById(rootView, id);
      if (documentCourse == null) {
        break missingId;
      }

      id = R.id.document_preview;
      ImageView documentPreview = ViewBindings.findChildViewById(rootView, id);
      if (documentPreview == null) {
        break missingId;
      }

      id = R.id.document_summary;
      TextView documentSummary = ViewBindings.findChildViewById(rootView, id);
      if (documentSummary == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself is the thumbnail container. The cast is
      // reached only after the first five lookups succeed. A wrongly typed root that is also
      // missing document_course, for example, reports the missing id instead of a
      // ClassCastException.
      LinearLayout documentThumbnail = (LinearLayout) rootView;

      id = R.id.document_title;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.num_pages;
      TextView numPages = ViewBindings.findChildViewById(rootView, id);
      if (numPages == null) {
        break missingId;
      }

      id = R.id.preview_thumbnail;
      FrameLayout previewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (previewThumbnail == null) {
        break missingId;
      }

      id = R.id.rating_school_input;
      LinearLayout ratingSchoolInput = ViewBindings.findChildViewById(rootView, id);
      if (ratingSchoolInput == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.school_placeholder;
      SkeletonBar schoolPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (schoolPlaceholder == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      SkeletonBar titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      return new DocumentRatingThumbnailBinding((LinearLayout) rootView, courseAndThumbnail,
          courseAndThumbnailPlaceholder, documentCourse, documentPreview, documentSummary,
          documentThumbnail, documentTitle, numPages, previewThumbnail, ratingSchoolInput, school,
          schoolPlaceholder, titlePlaceholder);
    }
    // id still holds the last id tried, and the documentThumbnail step never sets it, so the
    // reported name is always one of the twelve looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

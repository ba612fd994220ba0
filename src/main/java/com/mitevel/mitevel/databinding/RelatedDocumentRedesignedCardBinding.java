/*
 * Binds one related-document card layout to typed references for its title, document type, preview
 * image, icons, and the school, course and solutions rows. inflate() creates the view tree and
 * always ends in bind(). bind() looks up ten required children by id and builds a holder with
 * final fields for them. If any child is absent, it throws instead of returning a partial binding,
 * so code that fills a card can use every field without null checks.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class RelatedDocumentRedesignedCardBinding implements ViewBinding {
  /**
   * getRoot() returns this view; bind() casts the passed view to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final TextView documentType;

  public final AppCompatImageView lightBulbBlackIcon;

  public final AppCompatImageView previewImage;

  public final ConstraintLayout relatedDocInfoContainer;

  public final LinearLayout relatedDocSolutionsAvailable;

  public final TextView relatedDocTitle;

  public final TextView schoolAndCourseText;

  public final LinearLayout schoolCourseContainer;

  public final TextView solutionsAvailableText;

  public final AppCompatImageView universityIcon;

  /**
   * Every field is final and set only here, so a binding keeps the views found in its single
   * bind() call.
   */
  private RelatedDocumentRedesignedCardBinding(ConstraintLayout rootView,
      TextView documentType, AppCompatImageView lightBulbBlackIcon,
      AppCompatImageView previewImage,
      ConstraintLayout relatedDocInfoContainer,
      LinearLayout relatedDocSolutionsAvailable, TextView relatedDocTitle,
      TextView schoolAndCourseText, LinearLayout schoolCourseContainer,
      TextView solutionsAvailableText, AppCompatImageView universityIcon) {
    this.rootView = rootView;
    this.documentType = documentType;
    this.lightBulbBlackIcon = lightBulbBlackIcon;
    this.previewImage = previewImage;
    this.relatedDocInfoContainer = relatedDocInfoContainer;
    this.relatedDocSolutionsAvailable = relatedDocSolutionsAvailable;
    this.relatedDocTitle = relatedDocTitle;
    this.schoolAndCourseText = schoolAndCourseText;
    this.schoolCourseContainer = schoolCourseContainer;
    this.solutionsAvailableText = solutionsAvailableText;
    this.universityIcon = universityIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RelatedDocumentRedesignedCardBinding inflate(LayoutInflater inflater) {
    // With no parent, the card is inflated detached, and the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  public static RelatedDocumentRedesignedCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params, and the view is added below
    // only on request; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.related_document_redesigned_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten children are looked up in the order listed. If both preview_image and university_icon are
   * missing, the message names preview_image because it is checked first.
   */
  public static RelatedDocumentRedesignedCardBinding bind(View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.document_type;
      TextView documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.light_bulb_black_icon;
      AppCompatImageView lightBulbBlackIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightBulbBlackIcon == null) {
        break missingId;
      }

      id = R.id.preview_image;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.related_doc_info_container;
      ConstraintLayout relatedDocInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedDocInfoContainer == null) {
        break missingId;
      }

      id = R.id.related_doc_solutions_available;
      LinearLayout relatedDocSolutionsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (relatedDocSolutionsAvailable == null) {
        break missingId;
      }

      id = R.id.related_doc_title;
      TextView relatedDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedDocTitle == null) {
        break missingId;
      }

      id = R.id.school_and_course_text;
      TextView schoolAndCourseText = ViewBindings.findChildViewById(rootView, id);
      if (schoolAndCourseText == null) {
        break missingId;
      }

      id = R.id.school_course_container;
      LinearLayout schoolCourseContainer = ViewBindings.findChildViewById(rootView, id);
      if (schoolCourseContainer == null) {
        break missingId;
      }

      id = R.id.solutions_available_text;
      TextView solutionsAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (solutionsAvailableText == null) {
        break missingId;
      }

      id = R.id.university_icon;
      AppCompatImageView universityIcon = ViewBindings.findChildViewById(rootView, id);
      if (universityIcon == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new RelatedDocumentRedesignedCardBinding((ConstraintLayout) rootView, documentType,
          lightBulbBlackIcon, previewImage, relatedDocInfoContainer, relatedDocSolutionsAvailable,
          relatedDocTitle, schoolAndCourseText, schoolCourseContainer, solutionsAvailableText,
          universityIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the twenty views of the document_details_fragment layout to final fields: six LinearLayout
 * containers and fourteen TextViews for the document's title, course, school, professor, term,
 * type, upload details and counts. Both inflate overloads end in bind. bind looks up every id
 * under the root in a fixed order and reaches the private constructor only with a complete set.
 * Unlike the summary bindings, the root is cast to ScrollView, so a tree with another root type
 * throws ClassCastException.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class DocumentDetailsFragmentBinding implements ViewBinding {
  /**
   * The ScrollView root, returned by getRoot with that type so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Only the container itself is looked up, so views placed inside it later are not reachable
   * through this binding's fields.
   */
  @NonNull
  public final LinearLayout commentsContainer;

  @NonNull
  public final LinearLayout commentsTitleContainer;

  @NonNull
  public final TextView docDetailsCourse;

  @NonNull
  public final TextView docDetailsDocumentTitle;

  @NonNull
  public final TextView docDetailsSchool;

  /**
   * Required like skeletonLayout; bind never reads or sets the visibility of either, so showing
   * one or the other is up to the caller.
   */
  @NonNull
  public final LinearLayout nonSkeletonLayout;

  @NonNull
  public final TextView numLikes;

  @NonNull
  public final TextView numUnlocks;

  @NonNull
  public final TextView numViews;

  @NonNull
  public final TextView numberOfComments;

  @NonNull
  public final TextView professor;

  @NonNull
  public final LinearLayout relatedDocs;

  @NonNull
  public final LinearLayout relatedDocsContainer;

  @NonNull
  public final TextView relatedDocsTitle;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final LinearLayout skeletonLayout;

  @NonNull
  public final TextView term;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView uploadDate;

  @NonNull
  public final TextView uploadedBy;

  /**
   * Fourteen parameters are TextViews, so swapping two still compiles but binds the wrong views;
   * keep this list and the call in bind in the same order.
   */
  private DocumentDetailsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout commentsContainer, @NonNull LinearLayout commentsTitleContainer,
      @NonNull TextView docDetailsCourse, @NonNull TextView docDetailsDocumentTitle,
      @NonNull TextView docDetailsSchool, @NonNull LinearLayout nonSkeletonLayout,
      @NonNull TextView numLikes, @NonNull TextView numUnlocks, @NonNull TextView numViews,
      @NonNull TextView numberOfComments, @NonNull TextView professor,
      @NonNull LinearLayout relatedDocs, @NonNull LinearLayout relatedDocsContainer,
      @NonNull TextView relatedDocsTitle, @NonNull TextView showAll,
      @NonNull LinearLayout skeletonLayout, @NonNull TextView term, @NonNull TextView type,
      @NonNull TextView uploadDate, @NonNull TextView uploadedBy) {
    this.rootView = rootView;
    this.commentsContainer = commentsContainer;
    this.commentsTitleContainer = commentsTitleContainer;
    this.docDetailsCourse = docDetailsCourse;
    this.docDetailsDocumentTitle = docDetailsDocumentTitle;
    this.docDetailsSchool = docDetailsSchool;
    this.nonSkeletonLayout = nonSkeletonLayout;
    this.numLikes = numLikes;
    this.numUnlocks = numUnlocks;
    this.numViews = numViews;
    this.numberOfComments = numberOfComments;
    this.professor = professor;
    this.relatedDocs = relatedDocs;
    this.relatedDocsContainer = relatedDocsContainer;
    this.relatedDocsTitle = relatedDocsTitle;
    this.showAll = showAll;
    this.skeletonLayout = skeletonLayout;
    this.term = term;
    this.type = type;
    this.uploadDate = uploadDate;
    this.uploadedBy = uploadedBy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DocumentDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static DocumentDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own ScrollView and uses parent
    // only for layout params. With true it would return parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.document_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twenty ids and stops at the first one absent. If both num_views and uploaded_by are
   * missing, the message names num_views, because it is checked ninth and uploaded_by twentieth.
   */
  @NonNull
  public static DocumentDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comments_container;
      // The result is cast to the declared local type on assignment, so a view with this id that
      // is not a LinearLayout throws ClassCastException instead of taking the missing-view path.
      LinearLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.comments_title_container;
      LinearLayout commentsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitleContainer == null) {
        break missingId;
      }

      id = R.id.doc_details_course;
      TextView docDetailsCourse = ViewBindings.findChildViewById(rootView, id);
      if (docDetailsCourse == null) {
        break missingId;
      }

      id = R.id.doc_details_document_title;
      TextView docDetailsDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (docDetailsDocumentTitle == null) {
        break missingId;
      }

      id = R.id.doc_details_school;
      TextView docDetailsSchool = ViewBindings.findChildViewById(rootView, id);
      if (docDetailsSchool == null) {
        break missingId;
      }

      id = R.id.non_skeleton_layout;
      LinearLayout nonSkeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonSkeletonLayout == null) {
        break missingId;
      }

      id = R.id.num_likes;
      TextView numLikes = ViewBindings.findChildViewById(rootView, id);
      if (numLikes == null) {
        break missingId;
      }

      id = R.id.num_unlocks;
      TextView numUnlocks = ViewBindings.findChildViewById(rootView, id);
      if (numUnlocks == null) {
        break missingId;
      }

      id = R.id.num_views;
      TextView numViews = ViewBindings.findChildViewById(rootView, id);
      if (numViews == null) {
        break missingId;
      }

      id = R.id.number_of_comments;
      TextView numberOfComments = ViewBindings.findChildViewById(rootView, id);
      if (numberOfComments == null) {
        break missingId;
      }

      id = R.id.professor;
      TextView professor = ViewBindings.findChildViewById(rootView, id);
      if (professor == null) {
        break missingId;
      }

      id = R.id.related_docs;
      LinearLayout relatedDocs = ViewBindings.findChildViewById(rootView, id);
      if (relatedDocs == null) {
        break missingId;
      }

      id = R.id.related_docs_container;
      LinearLayout relatedDocsContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedDocsContainer == null) {
        break missingId;
      }

      id = R.id.related_docs_title;
      TextView relatedDocsTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedDocsTitle == null) {
        break missingId;
      }

      id = R.id.show_all;
      TextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      LinearLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.upload_date;
      TextView uploadDate = ViewBindings.findChildViewById(rootView, id);
      if (uploadDate == null) {
        break missingId;
      }

      id = R.id.uploaded_by;
      TextView uploadedBy = ViewBindings.findChildViewById(rootView, id);
      if (uploadedBy == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new DocumentDetailsFragmentBinding((ScrollView) rootView, commentsContainer,
          commentsTitleContainer, docDetailsCourse, docDetailsDocumentTitle, docDetailsSchool,
          nonSkeletonLayout, numLikes, numUnlocks, numViews, numberOfComments, professor,
          relatedDocs, relatedDocsContainer, relatedDocsTitle, showAll, skeletonLayout, term, type,
          uploadDate, uploadedBy);
    }
    // id holds the first missing id, and getResourceName turns it into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

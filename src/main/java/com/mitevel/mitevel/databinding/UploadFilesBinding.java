/*
 * Binds the upload_files layout to typed references. inflate builds the view tree from
 * R.layout.upload_files and hands its root to bind, which looks up fourteen child views by id in a
 * fixed order and stores them with the root in final fields. bind stops at the first id it cannot
 * find and throws a NullPointerException naming it, so a returned instance holds every view
 * non-null. Callers use getRoot() to place the tree and the public fields to reach the individual
 * widgets; the binding keeps no other state.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Button;

public final class UploadFilesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IconTextView clearDocumentTitle;

  @NonNull
  public final IconTextView courseArrow;

  @NonNull
  public final TextView courseSelector;

  @NonNull
  public final CardView documentDetails;

  @NonNull
  public final EditText documentTitle;

  @NonNull
  public final Spinner documentTypeSpinner;

  @NonNull
  public final TextView name;

  /**
   * Not looked up by id: bind fills it with rootView itself cast to CoordinatorLayout, so parent
   * and getRoot() are the same object.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final RelativeLayout selectCourse;

  @NonNull
  public final Button submitDocument;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout subtitleContainer;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final FrameLayout uploadForm;

  @NonNull
  public final AppCompatTextView userTerms;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private UploadFilesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IconTextView clearDocumentTitle, @NonNull IconTextView courseArrow,
      @NonNull TextView courseSelector, @NonNull CardView documentDetails,
      @NonNull EditText documentTitle, @NonNull Spinner documentTypeSpinner, @NonNull TextView name,
      @NonNull CoordinatorLayout parent, @NonNull RelativeLayout selectCourse,
      @NonNull Button submitDocument, @NonNull TextView subtitle,
      @NonNull LinearLayout subtitleContainer, @NonNull RecyclerView tagsList,
      @NonNull FrameLayout uploadForm, @NonNull AppCompatTextView userTerms) {
    this.rootView = rootView;
    this.clearDocumentTitle = clearDocumentTitle;
    this.courseArrow = courseArrow;
    this.courseSelector = courseSelector;
    this.documentDetails = documentDetails;
    this.documentTitle = documentTitle;
    this.documentTypeSpinner = documentTypeSpinner;
    this.name = name;
    this.parent = parent;
    this.selectCourse = selectCourse;
    this.submitDocument = submitDocument;
    this.subtitle = subtitle;
    this.subtitleContainer = subtitleContainer;
    this.tagsList = tagsList;
    this.uploadForm = uploadForm;
    this.userTerms = userTerms;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static UploadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would then return
    // parent instead of the layout's root; parent is still passed so the root's layout parameters
    // are generated from it.
    View root = inflater.inflate(R.layout.upload_files, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadFilesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each lookup below either succeeds or breaks out of this block; only the return at its end
    // leaves the method normally.
    missingId: {
      id = R.id.clear_document_title;
      IconTextView clearDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearDocumentTitle == null) {
        break missingId;
      }

      id = R.id.course_arrow;
      IconTextView courseArrow = ViewBindings.findChildViewById(rootView, id);
      if (courseArrow == null) {
        break missingId;
      }

      id = R.id.course_selector;
      TextView courseSelector = ViewBindings.findChildViewById(rootView, id);
      if (courseSelector == null) {
        break missingId;
      }

      id = R.id.document_details;
      CardView documentDetails = ViewBindings.findChildViewById(rootView, id);
      if (documentDetails == null) {
        break missingId;
      }

      id = R.id.document_title;
      EditText documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.document_type_spinner;
      Spinner documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as parent, and the cast throws ClassCastException
      // if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.select_course;
      RelativeLayout selectCourse = ViewBindings.findChildViewById(rootView, id);
      if (selectCourse == null) {
        break missingId;
      }

      id = R.id.submit_document;
      Button submitDocument = ViewBindings.findChildViewById(rootView, id);
      if (submitDocument == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_container;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.upload_form;
      FrameLayout uploadForm = ViewBindings.findChildViewById(rootView, id);
      if (uploadForm == null) {
        break missingId;
      }

      id = R.id.user_terms;
      AppCompatTextView userTerms = ViewBindings.findChildViewById(rootView, id);
      if (userTerms == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is cast again for the private
      // root field.
      return new UploadFilesBinding((CoordinatorLayout) rootView, clearDocumentTitle, courseArrow,
          courseSelector, documentDetails, documentTitle, documentTypeSpinner, name, parent,
          selectCourse, submitDocument, subtitle, subtitleContainer, tagsList, uploadForm,
          userTerms);
    }
    // getResourceName gives the full form, for example "com.mitevel.mitevel:id/course_arrow"
    // when course_arrow is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; views checked after it were never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

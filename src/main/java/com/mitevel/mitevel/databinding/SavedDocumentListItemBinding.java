/*
 * Wraps R.layout.saved_document_list_item in a holder of typed view references. inflate builds the
 * tree and passes it to bind, which resolves seven descendants by id under a ConstraintLayout
 * root. It does this in one pass, so keeping the instance avoids searching the tree again each
 * time a view is used. If any id is missing, construction stops with an exception, so a built
 * instance holds no null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.ProgressView;

public final class SavedDocumentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView documentCourse;

  @NonNull
  public final ImageView documentPreview;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final ProgressView fetchingMoreItems;

  @NonNull
  public final CardView nonProgressContainer;

  @NonNull
  public final TextView school;

  @NonNull
  public final IconTextView schoolIcon;

  /**
   * Private, so every instance comes from bind, after all seven lookups have succeeded.
   */
  private SavedDocumentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView documentCourse, @NonNull ImageView documentPreview,
      @NonNull TextView documentTitle, @NonNull ProgressView fetchingMoreItems,
      @NonNull CardView nonProgressContainer, @NonNull TextView school,
      @NonNull IconTextView schoolIcon) {
    this.rootView = rootView;
    this.documentCourse = documentCourse;
    this.documentPreview = documentPreview;
    this.documentTitle = documentTitle;
    this.fetchingMoreItems = fetchingMoreItems;
    this.nonProgressContainer = nonProgressContainer;
    this.school = school;
    this.schoolIcon = schoolIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedDocumentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the layout's root attributes are not applied
    // until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedDocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attachToRoot stays
    // false. The root is then added manually when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.saved_document_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedDocumentListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and each assigns id first. Suppose document_course,
    // document_preview and document_title resolve but fetching_more_items does not. The break then
    // leaves id at R.id.fetching_more_items, the message below reports that name, and the
    // remaining three ids are never searched.
    missingId: {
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

      id = R.id.document_title;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.fetching_more_items;
      ProgressView fetchingMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (fetchingMoreItems == null) {
        break missingId;
      }

      id = R.id.non_progress_container;
      CardView nonProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonProgressContainer == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.school_icon;
      IconTextView schoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (schoolIcon == null) {
        break missingId;
      }

      // The root is cast directly, so inflating a layout whose root is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new SavedDocumentListItemBinding((ConstraintLayout) rootView, documentCourse,
          documentPreview, documentTitle, fetchingMoreItems, nonProgressContainer, school,
          schoolIcon);
    }
    // Reached only through a break. The resource name gives a readable identifier for the missing
    // view in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

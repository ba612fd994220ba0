/*
 * Binds the search_result_document layout: the inflate overloads inflate it, add it to a parent
 * only when asked, and pass the root to bind. bind looks up twelve required children in a fixed
 * order, from content_type to title, and gives them to the private constructor only when every one
 * is found. The root must be a LinearLayoutCompat, and each child must be of the declared class,
 * such as CardView for non_progress_container or a ConstraintLayout Group for group_num_views.
 * Otherwise bind throws ClassCastException, or a NullPointerException naming the first missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.ProgressView;

public final class SearchResultDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView contentType;

  @NonNull
  public final AppCompatTextView courseOrSubjectName;

  @NonNull
  public final ProgressView fetchingMoreItems;

  /**
   * A ConstraintLayout Group is a helper view that draws nothing itself; changing its visibility
   * applies to the views it references in the layout, so it can show or hide several views at
   * once.
   */
  @NonNull
  public final Group groupNumViews;

  @NonNull
  public final TextView moreResultsTitle;

  /**
   * Typed as CardView here, so a view of any other class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CardView nonProgressContainer;

  @NonNull
  public final IconTextView numViewsIcon;

  @NonNull
  public final AppCompatTextView numViewsText;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatTextView schoolName;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only way to build an instance; several adjacent parameters are
   * AppCompatTextView, so the argument order here and in the call at the end of bind must stay
   * aligned or views would be swapped without a compile error.
   */
  private SearchResultDocumentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView contentType, @NonNull AppCompatTextView courseOrSubjectName,
      @NonNull ProgressView fetchingMoreItems, @NonNull Group groupNumViews,
      @NonNull TextView moreResultsTitle, @NonNull CardView nonProgressContainer,
      @NonNull IconTextView numViewsIcon, @NonNull AppCompatTextView numViewsText,
      @NonNull AppCompatImageView previewImage, @NonNull AppCompatTextView schoolName,
      @NonNull AppCompatTextView summary, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentType = contentType;
    this.courseOrSubjectName = courseOrSubjectName;
    this.fetchingMoreItems = fetchingMoreItems;
    this.groupNumViews = groupNumViews;
    this.moreResultsTitle = moreResultsTitle;
    this.nonProgressContainer = nonProgressContainer;
    this.numViewsIcon = numViewsIcon;
    this.numViewsText = numViewsText;
    this.previewImage = previewImage;
    this.schoolName = schoolName;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root as LinearLayoutCompat, the same object bind received.
    return rootView;
  }

  @NonNull
  public static SearchResultDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only, with attaching always false; when it attaches,
    // LayoutInflater returns the parent instead of this root, so attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.search_result_document, parent, false);
    // parent must be non-null when attachToParent is true, and the root is already attached before
    // bind can throw for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the one that is missing can be reported.
    int id;
    // The labelled block lets a failed lookup skip the rest with break while id still names that
    // view; only when all twelve succeed does control reach the return inside the block.
    missingId: {
      id = R.id.content_type;
      AppCompatTextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.course_or_subject_name;
      AppCompatTextView courseOrSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (courseOrSubjectName == null) {
        break missingId;
      }

      id = R.id.fetching_more_items;
      ProgressView fetchingMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (fetchingMoreItems == null) {
        break missingId;
      }

      // A Group is a View, so ViewBindings.findChildViewById finds it like any other child; it
      // must be a descendant of the root, not the root itself.
      id = R.id.group_num_views;
      Group groupNumViews = ViewBindings.findChildViewById(rootView, id);
      if (groupNumViews == null) {
        break missingId;
      }

      id = R.id.more_results_title;
      TextView moreResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreResultsTitle == null) {
        break missingId;
      }

      id = R.id.non_progress_container;
      CardView nonProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonProgressContainer == null) {
        break missingId;
      }

      id = R.id.num_views_icon;
      IconTextView numViewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (numViewsIcon == null) {
        break missingId;
      }

      id = R.id.num_views_text;
      AppCompatTextView numViewsText = ViewBindings.findChildViewById(rootView, id);
      if (numViewsText == null) {
        break missingId;
      }

      id = R.id.preview_image;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.school_name;
      AppCompatTextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.summary;
      AppCompatTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayoutCompat.
      return new SearchResultDocumentBinding((LinearLayoutCompat) rootView, contentType,
          courseOrSubjectName, fetchingMoreItems, groupNumViews, moreResultsTitle,
          nonProgressContainer, numViewsIcon, numViewsText, previewImage, schoolName, summary,
          title);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the message below
    // names the missing view; it throws Resources.NotFoundException for an id these resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated document list item layout and keeps direct references to its twenty-two
 * required child views, so callers can read and set them without repeated lookups. Either inflate
 * builds the layout from R.layout.document_list_item and hands the root to bind, or a caller
 * passes an already inflated root to bind directly. bind resolves each child by id in a fixed
 * order. It then either returns a binding whose fields are all final or throws, naming the first
 * id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.ProgressView;

/**
 * Instances come only from bind, because the constructor is private; each public field is set once
 * there and never points at another view later.
 */
public final class DocumentListItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionRequired;

  @NonNull
  public final LinearLayout addDetailsModule;

  @NonNull
  public final IconTextView checkMark;

  @NonNull
  public final TextView documentCourse;

  @NonNull
  public final ImageView documentPreview;

  @NonNull
  public final TextView documentSummary;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final ProgressView fetchingMoreItems;

  @NonNull
  public final LinearLayout innerCardContainer;

  @NonNull
  public final IconTextView likeIcon;

  @NonNull
  public final LinearLayout metadataContainer;

  @NonNull
  public final CardView nonProgressContainer;

  @NonNull
  public final TextView numLikes;

  @NonNull
  public final TextView numPages;

  @NonNull
  public final TextView numUnlocks;

  @NonNull
  public final TextView numViews;

  @NonNull
  public final FrameLayout previewThumbnail;

  @NonNull
  public final TextView processStatus;

  @NonNull
  public final TextView school;

  @NonNull
  public final IconTextView statusIcon;

  @NonNull
  public final IconTextView unlocksIcon;

  @NonNull
  public final TextView uploadDate;

  /**
   * Stores the views resolved by bind and performs no checks itself, so the non-null guarantee on
   * each field rests on bind having rejected every null lookup first.
   */
  private DocumentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionRequired, @NonNull LinearLayout addDetailsModule,
      @NonNull IconTextView checkMark, @NonNull TextView documentCourse,
      @NonNull ImageView documentPreview, @NonNull TextView documentSummary,
      @NonNull TextView documentTitle, @NonNull ProgressView fetchingMoreItems,
      @NonNull LinearLayout innerCardContainer, @NonNull IconTextView likeIcon,
      @NonNull LinearLayout metadataContainer, @NonNull CardView nonProgressContainer,
      @NonNull TextView numLikes, @NonNull TextView numPages, @NonNull TextView numUnlocks,
      @NonNull TextView numViews, @NonNull FrameLayout previewThumbnail,
      @NonNull TextView processStatus, @NonNull TextView school, @NonNull IconTextView statusIcon,
      @NonNull IconTextView unlocksIcon, @NonNull TextView uploadDate) {
    this.rootView = rootView;
    this.actionRequired = actionRequired;
    this.addDetailsModule = addDetailsModule;
    this.checkMark = checkMark;
    this.documentCourse = documentCourse;
    this.documentPreview = documentPreview;
    this.documentSummary = documentSummary;
    this.documentTitle = documentTitle;
    this.fetchingMoreItems = fetchingMoreItems;
    this.innerCardContainer = innerCardContainer;
    this.likeIcon = likeIcon;
    this.metadataContainer = metadataContainer;
    this.nonProgressContainer = nonProgressContainer;
    this.numLikes = numLikes;
    this.numPages = numPages;
    this.numUnlocks = numUnlocks;
    this.numViews = numViews;
    this.previewThumbnail = previewThumbnail;
    this.processStatus = processStatus;
    this.school = school;
    this.statusIcon = statusIcon;
    this.unlocksIcon = unlocksIcon;
    this.uploadDate = uploadDate;
  }

  /**
   * Returns the same view object that was passed to bind or produced by inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout parameters are applied to the root, and
   * it is left detached for the caller to add.
   */
  @NonNull
  public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent. With true, the inflater would return parent, and bind would then search and cast the
    // wrong view. Attachment is done by hand below instead.
    View root = inflater.inflate(R.layout.document_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing every id below, each with a matching view
   * type. A child of a different type fails at the generic assignment with a ClassCastException
   * rather than with the missing-view message.
   */
  @NonNull
  public static DocumentListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the id just tried. Code after the block is therefore reached only with id naming the
    // lookup that returned null.
    missingId: {
      id = R.id.action_required;
      TextView actionRequired = ViewBindings.findChildViewById(rootView, id);
      if (actionRequired == null) {
        break missingId;
      }

      id = R.id.add_details_module;
      LinearLayout addDetailsModule = ViewBindings.findChildViewById(rootView, id);
      if (addDetailsModule == null) {
        break missingId;
      }

      id = R.id.check_mark;
      IconTextView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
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

      id = R.id.inner_card_container;
      LinearLayout innerCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerCardContainer == null) {
        break missingId;
      }

      id = R.id.like_icon;
      IconTextView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.metadata_container;
      LinearLayout metadataContainer = ViewBindings.findChildViewById(rootView, id);
      if (metadataContainer == null) {
        break missingId;
      }

      id = R.id.non_progress_container;
      CardView nonProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonProgressContainer == null) {
        break missingId;
      }

      id = R.id.num_likes;
      TextView numLikes = ViewBindings.findChildViewById(rootView, id);
      if (numLikes == null) {
        break missingId;
      }

      id = R.id.num_pages;
      TextView numPages = ViewBindings.findChildViewById(rootView, id);
      if (numPages == null) {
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

      id = R.id.preview_thumbnail;
      FrameLayout previewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (previewThumbnail == null) {
        break missingId;
      }

      id = R.id.process_status;
      TextView processStatus = ViewBindings.findChildViewById(rootView, id);
      if (processStatus == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.status_icon;
      IconTextView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.unlocks_icon;
      IconTextView unlocksIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlocksIcon == null) {
        break missingId;
      }

      id = R.id.upload_date;
      TextView uploadDate = ViewBindings.findChildViewById(rootView, id);
      if (uploadDate == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; this cast still throws
      // ClassCastException if the root itself is not a LinearLayout.
      return new DocumentListItemBinding((LinearLayout) rootView, actionRequired, addDetailsModule,
          checkMark, documentCourse, documentPreview, documentSummary, documentTitle,
          fetchingMoreItems, innerCardContainer, likeIcon, metadataContainer, nonProgressContainer,
          numLikes, numPages, numUnlocks, numViews, previewThumbnail, processStatus, school,
          statusIcon, unlocksIcon, uploadDate);
    }
    // getResourceName yields the package:type/entry form; a missing check_mark view, for example,
    // is reported as the app package followed by :id/check_mark.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, never a list of all absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

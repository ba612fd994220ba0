/*
 * Gives typed, final references to the views of the search_result layout so callers need not look
 * each one up by id. Both inflate overloads inflate that layout and pass the root to bind. bind
 * finds every required child in a fixed order and hands them all to the private constructor, and
 * getRoot then returns the top-level LinearLayout. Because only bind reaches the constructor, an
 * instance exists only when all twenty-eight child views were found. If any is absent, bind stops
 * at the first gap and throws a NullPointerException naming that id, so no partly filled binding
 * is returned.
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
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.ProgressView;

public final class SearchResultBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object passed to bind but cast to LinearLayout; it stays
   * private and is reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final, set once by the constructor from a lookup in bind, and
   * non-null on any instance, since bind throws before construction when a lookup fails; if the
   * layout put a view of another class under one of these ids, the typed assignment in bind would
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout additionalInfoContainer;

  @NonNull
  public final IconTextView additionalInfoIcon;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final LinearLayout contentStatusContainer;

  @NonNull
  public final IconTextView contentStatusIcon;

  @NonNull
  public final TextView contentStatusText;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final LinearLayout courseOrSubjectContainer;

  @NonNull
  public final TextView courseOrSubjectName;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final IconTextView dateIcon;

  @NonNull
  public final TextView dateText;

  /**
   * ProgressView comes from the rey material widget library; it is bound like any other child, and
   * nothing here starts or stops it.
   */
  @NonNull
  public final ProgressView fetchingMoreItems;

  @NonNull
  public final LinearLayout innerCardContainer;

  @NonNull
  public final LinearLayout metadataContainer;

  @NonNull
  public final TextView mostPopularTag;

  @NonNull
  public final LinearLayout nonProgressContainer;

  @NonNull
  public final TextView numPages;

  @NonNull
  public final LinearLayout numViewsContainer;

  @NonNull
  public final IconTextView numViewsIcon;

  @NonNull
  public final TextView numViewsText;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout schoolContainer;

  @NonNull
  public final TextView schoolName;

  /**
   * Declared as plain View, so the lookup accepts whatever widget class carries this id, and
   * callers get only View methods on it without a cast.
   */
  @NonNull
  public final View statusDotSeparator;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * at the end of bind, because many neighbouring parameters share a type (for example the
   * TextViews) and a swap would still compile but wire the wrong views.
   */
  private SearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalInfoContainer, @NonNull IconTextView additionalInfoIcon,
      @NonNull TextView additionalInfoText, @NonNull LinearLayout contentStatusContainer,
      @NonNull IconTextView contentStatusIcon, @NonNull TextView contentStatusText,
      @NonNull TextView contentType, @NonNull LinearLayout courseOrSubjectContainer,
      @NonNull TextView courseOrSubjectName, @NonNull LinearLayout dateContainer,
      @NonNull IconTextView dateIcon, @NonNull TextView dateText,
      @NonNull ProgressView fetchingMoreItems, @NonNull LinearLayout innerCardContainer,
      @NonNull LinearLayout metadataContainer, @NonNull TextView mostPopularTag,
      @NonNull LinearLayout nonProgressContainer, @NonNull TextView numPages,
      @NonNull LinearLayout numViewsContainer, @NonNull IconTextView numViewsIcon,
      @NonNull TextView numViewsText, @NonNull FrameLayout previewContainer,
      @NonNull ImageView previewImage, @NonNull LinearLayout schoolContainer,
      @NonNull TextView schoolName, @NonNull View statusDotSeparator, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.additionalInfoIcon = additionalInfoIcon;
    this.additionalInfoText = additionalInfoText;
    this.contentStatusContainer = contentStatusContainer;
    this.contentStatusIcon = contentStatusIcon;
    this.contentStatusText = contentStatusText;
    this.contentType = contentType;
    this.courseOrSubjectContainer = courseOrSubjectContainer;
    this.courseOrSubjectName = courseOrSubjectName;
    this.dateContainer = dateContainer;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.fetchingMoreItems = fetchingMoreItems;
    this.innerCardContainer = innerCardContainer;
    this.metadataContainer = metadataContainer;
    this.mostPopularTag = mostPopularTag;
    this.nonProgressContainer = nonProgressContainer;
    this.numPages = numPages;
    this.numViewsContainer = numViewsContainer;
    this.numViewsIcon = numViewsIcon;
    this.numViewsText = numViewsText;
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.schoolContainer = schoolContainer;
    this.schoolName = schoolName;
    this.statusDotSeparator = statusDotSeparator;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root from its layout
    // attributes, so a caller adding this root to a container later must supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams from it, and attaching is
    // always false here; when it attaches, LayoutInflater returns the parent rather than the
    // inflated root, so attaching is done separately below and root stays the layout's own top
    // view.
    View root = inflater.inflate(R.layout.search_result, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the ids below, not only one inflated above;
   * ViewBindings.findChildViewById searches the root's children and their subtrees, so the root's
   * own id is never matched.
   */
  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the one that is missing can be reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it with
    // break, skipping the remaining lookups; only a run with every lookup successful reaches the
    // return inside the block.
    missingId: {
      // Because the order is fixed, only the first missing id is reported: if additional_info_icon
      // and title are both absent, id still holds additional_info_icon when the block is left, and
      // that is the name in the message.
      id = R.id.additional_info_container;
      LinearLayout additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.additional_info_icon;
      IconTextView additionalInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoIcon == null) {
        break missingId;
      }

      id = R.id.additional_info_text;
      TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.content_status_container;
      LinearLayout contentStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentStatusContainer == null) {
        break missingId;
      }

      id = R.id.content_status_icon;
      IconTextView contentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentStatusIcon == null) {
        break missingId;
      }

      id = R.id.content_status_text;
      TextView contentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (contentStatusText == null) {
        break missingId;
      }

      id = R.id.content_type;
      TextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.course_or_subject_container;
      LinearLayout courseOrSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseOrSubjectContainer == null) {
        break missingId;
      }

      id = R.id.course_or_subject_name;
      TextView courseOrSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (courseOrSubjectName == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_icon;
      IconTextView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      id = R.id.metadata_container;
      LinearLayout metadataContainer = ViewBindings.findChildViewById(rootView, id);
      if (metadataContainer == null) {
        break missingId;
      }

      id = R.id.most_popular_tag;
      TextView mostPopularTag = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularTag == null) {
        break missingId;
      }

      id = R.id.non_progress_container;
      LinearLayout nonProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonProgressContainer == null) {
        break missingId;
      }

      id = R.id.num_pages;
      TextView numPages = ViewBindings.findChildViewById(rootView, id);
      if (numPages == null) {
        break missingId;
      }

      id = R.id.num_views_container;
      LinearLayout numViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (numViewsContainer == null) {
        break missingId;
      }

      id = R.id.num_views_icon;
      IconTextView numViewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (numViewsIcon == null) {
        break missingId;
      }

      id = R.id.num_views_text;
      TextView numViewsText = ViewBindings.findChildViewById(rootView, id);
      if (numViewsText == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.school_container;
      LinearLayout schoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (schoolContainer == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.status_dot_separator;
      View statusDotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (statusDotSeparator == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeeded; the cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new SearchResultBinding((LinearLayout) rootView, additionalInfoContainer,
          additionalInfoIcon, additionalInfoText, contentStatusContainer, contentStatusIcon,
          contentStatusText, contentType, courseOrSubjectContainer, courseOrSubjectName,
          dateContainer, dateIcon, dateText, fetchingMoreItems, innerCardContainer,
          metadataContainer, mostPopularTag, nonProgressContainer, numPages, numViewsContainer,
          numViewsIcon, numViewsText, previewContainer, previewImage, schoolContainer, schoolName,
          statusDotSeparator, summary, title);
    }
    // Turns the int id into its full resource name, in the form package:type/entry, so the message
    // names the view instead of a number; getResourceName throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

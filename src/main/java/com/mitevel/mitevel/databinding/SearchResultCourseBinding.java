/*
 * Binds the search_result_course layout in the same way: both inflate overloads inflate it and
 * pass the root to bind, which looks up six required children in a fixed order and calls the
 * private constructor only when all are present. The root is held as a LinearLayoutCompat and most
 * children as AppCompatTextView, so the layout must use those classes for these ids, or the cast
 * and typed assignments in bind throw ClassCastException. A missing child makes bind throw a
 * NullPointerException naming the first absent id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.ProgressView;

public final class SearchResultCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView documentsAvailable;

  @NonNull
  public final ProgressView fetchingMoreItems;

  /**
   * Typed as plain TextView while its neighbours are AppCompatTextView, so any TextView subclass
   * under this id is accepted.
   */
  @NonNull
  public final TextView moreResultsTitle;

  @NonNull
  public final AppCompatTextView school;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView type;

  private SearchResultCourseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView documentsAvailable, @NonNull ProgressView fetchingMoreItems,
      @NonNull TextView moreResultsTitle, @NonNull AppCompatTextView school,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView type) {
    this.rootView = rootView;
    this.documentsAvailable = documentsAvailable;
    this.fetchingMoreItems = fetchingMoreItems;
    this.moreResultsTitle = moreResultsTitle;
    this.school = school;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is done below, so the returned root is the
    // inflated view itself, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the one that is missing can be reported.
    int id;
    // Each null lookup breaks out with id still set to that view: for example, if
    // documents_available is found but fetching_more_items is not, the message names
    // fetching_more_items and the last four lookups never run.
    missingId: {
      id = R.id.documents_available;
      AppCompatTextView documentsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (documentsAvailable == null) {
        break missingId;
      }

      id = R.id.fetching_more_items;
      ProgressView fetchingMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (fetchingMoreItems == null) {
        break missingId;
      }

      id = R.id.more_results_title;
      TextView moreResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreResultsTitle == null) {
        break missingId;
      }

      id = R.id.school;
      AppCompatTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new SearchResultCourseBinding((LinearLayoutCompat) rootView, documentsAvailable,
          fetchingMoreItems, moreResultsTitle, school, title, type);
    }
    // getResourceName yields the package:type/entry form of the failed id for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the course_filter layout's views: a FrameLayout root, an apply button, a
 * checkbox container, a card, and two sort rows with their text labels. inflate builds the view
 * tree and passes it to bind. bind finds each required child by ID and hands them all to the
 * private constructor, so an instance exists only when every lookup succeeded.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public final class CourseFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button applyFilters;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final CardView documentActionCard;

  @NonNull
  public final LinearLayout filterSortPopular;

  @NonNull
  public final TextView filterSortPopularText;

  @NonNull
  public final LinearLayout filterSortRecent;

  @NonNull
  public final TextView filterSortRecentText;

  private CourseFilterBinding(@NonNull FrameLayout rootView, @NonNull Button applyFilters,
      @NonNull LinearLayout checkboxContainer, @NonNull CardView documentActionCard,
      @NonNull LinearLayout filterSortPopular, @NonNull TextView filterSortPopularText,
      @NonNull LinearLayout filterSortRecent, @NonNull TextView filterSortRecentText) {
    this.rootView = rootView;
    this.applyFilters = applyFilters;
    this.checkboxContainer = checkboxContainer;
    this.documentActionCard = documentActionCard;
    this.filterSortPopular = filterSortPopular;
    this.filterSortPopularText = filterSortPopularText;
    this.filterSortRecent = filterSortRecent;
    this.filterSortRecentText = filterSortRecentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a non-null parent only supplies LayoutParams for the
    // root. Attaching happens on the next line when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.course_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null.
    int id;
    // Each step sets id before its lookup, so only the first missing view in this order is
    // reported. If the first three views are found but filter_sort_popular is not, the break
    // leaves id at R.id.filter_sort_popular.
    missingId: {
      id = R.id.apply_filters;
      Button applyFilters = ViewBindings.findChildViewById(rootView, id);
      if (applyFilters == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.document_action_card;
      CardView documentActionCard = ViewBindings.findChildViewById(rootView, id);
      if (documentActionCard == null) {
        break missingId;
      }

      id = R.id.filter_sort_popular;
      LinearLayout filterSortPopular = ViewBindings.findChildViewById(rootView, id);
      if (filterSortPopular == null) {
        break missingId;
      }

      id = R.id.filter_sort_popular_text;
      TextView filterSortPopularText = ViewBindings.findChildViewById(rootView, id);
      if (filterSortPopularText == null) {
        break missingId;
      }

      id = R.id.filter_sort_recent;
      LinearLayout filterSortRecent = ViewBindings.findChildViewById(rootView, id);
      if (filterSortRecent == null) {
        break missingId;
      }

      id = R.id.filter_sort_recent_text;
      TextView filterSortRecentText = ViewBindings.findChildViewById(rootView, id);
      if (filterSortRecentText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new CourseFilterBinding((FrameLayout) rootView, applyFilters, checkboxContainer,
          documentActionCard, filterSortPopular, filterSortPopularText, filterSortRecent,
          filterSortRecentText);
    }
    // Turns the numeric ID into its package:type/entry name, which in the example above ends in
    // id/filter_sort_popular.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

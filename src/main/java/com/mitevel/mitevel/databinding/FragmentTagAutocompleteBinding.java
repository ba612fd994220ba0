/*
 * Binds the tag-autocomplete layout, whose LinearLayout root is also stored in the parent field.
 * The layout also has an app bar, a toolbar, a container, a title and two RecyclerViews. inflate
 * creates the tree and passes it to bind, which checks six ids in order. bind takes parent
 * straight from the root without a lookup and throws a NullPointerException with the resource name
 * of the first missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentTagAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Always the root view itself, because bind casts rootView here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout subjectFamilyContainer;

  @NonNull
  public final RecyclerView subjectsFamilyRecyclerView;

  @NonNull
  public final IconTextView subjectsFamilyTitle;

  @NonNull
  public final RecyclerView subjectsRecyclerView;

  /**
   * This is the appcompat Toolbar rather than the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarView;

  private FragmentTagAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout parent,
      @NonNull LinearLayout subjectFamilyContainer,
      @NonNull RecyclerView subjectsFamilyRecyclerView, @NonNull IconTextView subjectsFamilyTitle,
      @NonNull RecyclerView subjectsRecyclerView, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.parent = parent;
    this.subjectFamilyContainer = subjectFamilyContainer;
    this.subjectsFamilyRecyclerView = subjectsFamilyRecyclerView;
    this.subjectsFamilyTitle = subjectsFamilyTitle;
    this.subjectsRecyclerView = subjectsRecyclerView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation; the addView call below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tag_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups sets id first, so a break leaves the missing id in place for the
    // message.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // There is no id check here: the root itself is the parent. This cast, like the one in the
      // constructor call, throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.subject_family_container;
      LinearLayout subjectFamilyContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectFamilyContainer == null) {
        break missingId;
      }

      id = R.id.subjects_family_recycler_view;
      RecyclerView subjectsFamilyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subjectsFamilyRecyclerView == null) {
        break missingId;
      }

      id = R.id.subjects_family_title;
      IconTextView subjectsFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectsFamilyTitle == null) {
        break missingId;
      }

      id = R.id.subjects_recycler_view;
      RecyclerView subjectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subjectsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; parent and the root argument are the same
      // object.
      return new FragmentTagAutocompleteBinding((LinearLayout) rootView, appbarLayout, parent,
          subjectFamilyContainer, subjectsFamilyRecyclerView, subjectsFamilyTitle,
          subjectsRecyclerView, toolbarView);
    }
    // For example, if subjects_family_title is missing, the four earlier lookups passed and the
    // message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

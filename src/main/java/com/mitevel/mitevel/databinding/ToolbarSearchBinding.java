/*
 * Holds typed references to the views of the toolbar_search layout so callers reach them without
 * repeated lookups. A caller gets an instance either from inflate, which builds the layout and
 * hands its root to bind, or by calling bind on a root that already exists. bind looks up each
 * required child by id in a fixed order and wraps the nested tooltip in its own binding. It throws
 * if any of these views is absent, so every field of a returned instance is non-null and set once
 * by the private constructor.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.joanzapata.iconify.widget.IconTextView;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final IconTextView cameraIconSearch;

  @NonNull
  public final IconTextView clearSearch;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final Toolbar toolbarInSearch;

  @NonNull
  public final TooltipUpArrowRightAlignedBinding tooltipLayout;

  private ToolbarSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull IconTextView cameraIconSearch,
      @NonNull IconTextView clearSearch, @NonNull ConstraintLayout parentLayout,
      @NonNull FrameLayout searchBar, @NonNull TextView searchInput,
      @NonNull Toolbar toolbarInSearch,
      @NonNull TooltipUpArrowRightAlignedBinding tooltipLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.cameraIconSearch = cameraIconSearch;
    this.clearSearch = clearSearch;
    this.parentLayout = parentLayout;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
    this.toolbarInSearch = toolbarInSearch;
    this.tooltipLayout = tooltipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params during
    // inflation while the attach is a separate step; if attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it still names the view that was not
      // found; if camera_icon_search and clear_search are both absent, only camera_icon_search is
      // reported because it is checked first.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.camera_icon_search;
      IconTextView cameraIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconSearch == null) {
        break missingId;
      }

      id = R.id.clear_search;
      IconTextView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      // parentLayout is the root itself, cast rather than looked up, so it needs no id or null
      // check; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.search_bar;
      FrameLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.toolbar_in_search;
      Toolbar toolbarInSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInSearch == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // Throws that class's own NullPointerException if the tooltip lacks arrow,
      // tooltip_close_icon or tooltip_text.
      TooltipUpArrowRightAlignedBinding binding_tooltipLayout = TooltipUpArrowRightAlignedBinding.bind(tooltipLayout);

      return new ToolbarSearchBinding((ConstraintLayout) rootView, appbarLayout, cameraIconSearch,
          clearSearch, parentLayout, searchBar, searchInput, toolbarInSearch, binding_tooltipLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

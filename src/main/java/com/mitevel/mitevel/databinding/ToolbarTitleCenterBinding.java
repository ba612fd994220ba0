/*
 * Binds the toolbar_title_center layout, whose root is an AppBarLayout, to typed fields for its
 * title text view and its toolbar. inflate builds the layout and passes its root to bind. bind
 * checks that both children exist and throws naming the first absent one; otherwise every field is
 * non-null.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarTitleCenterBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final Toolbar toolbarTitleCenter;

  private ToolbarTitleCenterBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatTextView customTitle,
      @NonNull Toolbar toolbarTitleCenter) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.customTitle = customTitle;
    this.toolbarTitleCenter = toolbarTitleCenter;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; with attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_title_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is the app bar itself, so this cast needs no id or null check; a root of any
      // other type throws ClassCastException.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      // custom_title is checked before toolbar_title_center, so if both are missing the message
      // names custom_title.
      id = R.id.custom_title;
      AppCompatTextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_center;
      Toolbar toolbarTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleCenter == null) {
        break missingId;
      }

      return new ToolbarTitleCenterBinding((AppBarLayout) rootView, appbarLayout, customTitle,
          toolbarTitleCenter);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

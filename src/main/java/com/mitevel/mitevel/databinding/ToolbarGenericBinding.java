/*
 * Binds the toolbar_generic layout, whose root is an AppBarLayout containing a Toolbar. bind
 * exposes the root twice, as rootView and as appbarLayout. It looks up only the Toolbar among the
 * children and throws if it is absent.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarGenericBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as the root returned by getRoot; it is assigned by cast in bind, not by lookup.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar standardToolbar;

  private ToolbarGenericBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull Toolbar standardToolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.standardToolbar = standardToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGenericBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Obtained by cast instead of findChildViewById because the field refers to the root itself;
      // a root that is not an AppBarLayout fails here with ClassCastException before any lookup.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      id = R.id.standard_toolbar;
      Toolbar standardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (standardToolbar == null) {
        break missingId;
      }

      return new ToolbarGenericBinding((AppBarLayout) rootView, appbarLayout, standardToolbar);
    }
    // Only the Toolbar lookup can break out of the block, so id here is always
    // R.id.standard_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

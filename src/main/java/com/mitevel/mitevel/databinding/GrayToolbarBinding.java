/*
 * Wraps a layout whose root is an AppBarLayout holding one Toolbar. bind, which both inflate
 * overloads call, finds the Toolbar or throws naming its id.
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

public final class GrayToolbarBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind. A root of another type throws a ClassCastException after the
   * toolbar is found.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbarView;

  private GrayToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's XML layout params are ignored.
   */
  @NonNull
  public static GrayToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false. Attaching happens afterwards and needs a non-null parent.
   */
  @NonNull
  public static GrayToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gray_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a missing view always reports R.id.toolbar_view.
   */
  @NonNull
  public static GrayToolbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new GrayToolbarBinding((AppBarLayout) rootView, toolbarView);
    }
    // Reached only through the break; resolves the id to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the white_toolbar layout: a ConstraintLayout root with two IconTextView
 * icons and a Toolbar. inflate builds the tree and hands its root to bind. bind finds each child
 * by id and constructs the binding, or throws naming the first missing id. Fields are set once in
 * the private constructor and are final.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class WhiteToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView backArrowIcon;

  @NonNull
  public final IconTextView closeIcon;

  @NonNull
  public final Toolbar toolbarView;

  private WhiteToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView backArrowIcon, @NonNull IconTextView closeIcon,
      @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.backArrowIcon = backArrowIcon;
    this.closeIcon = closeIcon;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. The addView
    // below then attaches it only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.white_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // findChildViewById is generic, so the cast to IconTextView happens at this assignment. A view
    // of another type under back_arrow_icon throws ClassCastException here rather than failing the
    // null check.
    missingId: {
      id = R.id.back_arrow_icon;
      IconTextView backArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIcon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      IconTextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the tree's root is not a ConstraintLayout.
      return new WhiteToolbarBinding((ConstraintLayout) rootView, backArrowIcon, closeIcon,
          toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

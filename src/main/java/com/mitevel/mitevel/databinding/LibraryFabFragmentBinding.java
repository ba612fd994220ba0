/*
 * Binds the library_fab_fragment layout, a CoordinatorLayout root with one required
 * FloatingActionButton, through inflate or bind. bind fails with a NullPointerException naming the
 * fab ID when that view is absent.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LibraryFabFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Same object as the private rootView, exposed under a second public name.
   */
  @NonNull
  public final CoordinatorLayout libraryParent;

  private LibraryFabFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull CoordinatorLayout libraryParent) {
    this.rootView = rootView;
    this.fab = fab;
    this.libraryParent = libraryParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryFabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryFabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent only shapes layout params during
    // inflation; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.library_fab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryFabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw below is reached only when fab is missing, so id always
    // holds R.id.fab at that point.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Taken from the root by a cast, because the root is not among the views findChildViewById
      // searches; a root of another type throws ClassCastException.
      CoordinatorLayout libraryParent = (CoordinatorLayout) rootView;

      return new LibraryFabFragmentBinding((CoordinatorLayout) rootView, fab, libraryParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

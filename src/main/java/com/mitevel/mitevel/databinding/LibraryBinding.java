/*
 * Binds the library layout, whose root CoordinatorLayout is exposed twice: through getRoot and as
 * the public libraryParent field, both the same object. bind looks up one child, the toolbar
 * shadow view, and throws a NullPointerException with its resource name when that view is absent.
 * Both inflate overloads route through bind.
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

public final class LibraryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both, so changes through either
   * reference affect one view.
   */
  @NonNull
  public final CoordinatorLayout libraryParent;

  /**
   * Typed as plain View, so a view of any class under library_toolbar_shadow satisfies the lookup.
   */
  @NonNull
  public final View libraryToolbarShadow;

  private LibraryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout libraryParent, @NonNull View libraryToolbarShadow) {
    this.rootView = rootView;
    this.libraryParent = libraryParent;
    this.libraryToolbarShadow = libraryToolbarShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the coordinator root as the returned view; with attachToParent true
    // it is added to parent next, which must not be null.
    View root = inflater.inflate(R.layout.library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryBinding bind(@NonNull View rootView) {
    // The root layout itself is the library parent.
    CoordinatorLayout libraryParent = (CoordinatorLayout) rootView;

    // The cast above runs before this lookup, so a root of the wrong class fails with
    // ClassCastException before a missing shadow view could be reported.
    int id;
    missingId: {
      View libraryToolbarShadow = ViewBindings.findChildViewById(rootView, R.id.library_toolbar_shadow);
      if (libraryToolbarShadow == null) {
        id = R.id.library_toolbar_shadow;
        break missingId;
      }

      return new LibraryBinding((CoordinatorLayout) rootView, libraryParent, libraryToolbarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

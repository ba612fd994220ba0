/*
 * Binds the library_documents layout, whose CoordinatorLayout root holds a CHTabLayout and a
 * ViewPager, into one holder reached through inflate or bind. bind looks up the two children in
 * order and throws, naming the first one that is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.CHTabLayout;

public final class LibraryDocumentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CHTabLayout documentsSlidingTabs;

  @NonNull
  public final ViewPager documentsViewpager;

  /**
   * Refers to the same object as rootView, because bind sets both from one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout libraryParent;

  private LibraryDocumentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CHTabLayout documentsSlidingTabs, @NonNull ViewPager documentsViewpager,
      @NonNull CoordinatorLayout libraryParent) {
    this.rootView = rootView;
    this.documentsSlidingTabs = documentsSlidingTabs;
    this.documentsViewpager = documentsViewpager;
    this.libraryParent = libraryParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.library_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found, which
    // the code after the block reports.
    missingId: {
      id = R.id.documents_sliding_tabs;
      CHTabLayout documentsSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (documentsSlidingTabs == null) {
        break missingId;
      }

      id = R.id.documents_viewpager;
      ViewPager documentsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (documentsViewpager == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById only looks below
      // rootView. A root that is not a CoordinatorLayout throws ClassCastException here, after
      // both children were found.
      CoordinatorLayout libraryParent = (CoordinatorLayout) rootView;

      return new LibraryDocumentsBinding((CoordinatorLayout) rootView, documentsSlidingTabs,
          documentsViewpager, libraryParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

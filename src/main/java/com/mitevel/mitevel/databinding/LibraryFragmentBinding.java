/*
 * Binds the library_fragment layout: a LinearLayout root with a RecyclerView and an included
 * toolbar, which is wrapped in its own ToolbarTitleCenterBinding. bind checks each child right
 * after its lookup and throws at once, with the same message form, instead of using a labeled
 * block.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class LibraryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout libraryParent;

  @NonNull
  public final RecyclerView libraryRecyclerList;

  /**
   * Nested binding for the toolbar, built by ToolbarTitleCenterBinding.bind from the view found
   * under library_toolbar_layout.
   */
  @NonNull
  public final ToolbarTitleCenterBinding libraryToolbarLayout;

  private LibraryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout libraryParent, @NonNull RecyclerView libraryRecyclerList,
      @NonNull ToolbarTitleCenterBinding libraryToolbarLayout) {
    this.rootView = rootView;
    this.libraryParent = libraryParent;
    this.libraryRecyclerList = libraryRecyclerList;
    this.libraryToolbarLayout = libraryToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.library_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryFragmentBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type throws ClassCastException before any ID
    // is checked.
    LinearLayout libraryParent = (LinearLayout) rootView;

    int id = R.id.library_recycler_list;
    RecyclerView libraryRecyclerList = ViewBindings.findChildViewById(rootView, id);
    if (libraryRecyclerList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.library_toolbar_layout;
    // Found as a plain View because its own binding class resolves the typed children inside it; a
    // null here is reported before that nested bind runs.
    View libraryToolbarView = ViewBindings.findChildViewById(rootView, id);
    if (libraryToolbarView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Any exception from the nested bind is not caught here and reaches the caller.
    ToolbarTitleCenterBinding libraryToolbarLayout = ToolbarTitleCenterBinding.bind(libraryToolbarView);

    return new LibraryFragmentBinding((LinearLayout) rootView, libraryParent, libraryRecyclerList,
        libraryToolbarLayout);
  }
}

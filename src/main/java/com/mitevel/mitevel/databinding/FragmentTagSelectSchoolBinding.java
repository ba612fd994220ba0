/*
 * Wraps the school search layout in an object whose final fields hold its views, so callers don't
 * repeat lookups. Both inflate overloads end in bind. bind finds each required child under the
 * given root, passes them to the private constructor and throws if any is absent. The object keeps
 * no other state.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentTagSelectSchoolBinding implements ViewBinding {
  /**
   * The view passed to bind, cast there to LinearLayout. A layout whose root is another type fails
   * with a ClassCastException before any object is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final IconTextView clearSchoolSearch;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final EditText schoolInput;

  @NonNull
  public final RecyclerView schoolResultsRecyclerview;

  @NonNull
  public final Toolbar toolbarView;

  /**
   * Private, so instances come only from bind, and only after all six children were found. No
   * field can be null afterwards.
   */
  private FragmentTagSelectSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull IconTextView clearSchoolSearch,
      @NonNull TextView errorView, @NonNull EditText schoolInput,
      @NonNull RecyclerView schoolResultsRecyclerview, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clearSchoolSearch = clearSchoolSearch;
    this.errorView = errorView;
    this.schoolInput = schoolInput;
    this.schoolResultsRecyclerview = schoolResultsRecyclerview;
    this.toolbarView = toolbarView;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout so callers get layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and false, so the root's own XML layout attributes are not turned
   * into layout params.
   */
  @NonNull
  public static FragmentTagSelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so the view is bound before it is added anywhere; parent only
   * supplies layout params here. If attachToParent is true, parent must be non-null, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentTagSelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tag_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six children in a fixed order inside a labeled block, setting id before each lookup so
   * that a break leaves it naming the first one not found. For example, if school_input is absent,
   * the first three lookups succeed, id holds R.id.school_input at the break, and the message ends
   * in a name of the form package:id/school_input.
   */
  @NonNull
  public static FragmentTagSelectSchoolBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.clear_school_search;
      IconTextView clearSchoolSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSchoolSearch == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.school_input;
      EditText schoolInput = ViewBindings.findChildViewById(rootView, id);
      if (schoolInput == null) {
        break missingId;
      }

      id = R.id.school_results_recyclerview;
      RecyclerView schoolResultsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (schoolResultsRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentTagSelectSchoolBinding((LinearLayout) rootView, appbarLayout,
          clearSchoolSearch, errorView, schoolInput, schoolResultsRecyclerview, toolbarView);
    }
    // Reached only through a break. It turns the int id into its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course-selection layout, a LinearLayout root holding an app bar and toolbar. It also
 * holds a course search input with a clear icon, a results list, an error container and an
 * add-course card. inflate produces the tree from the layout resource and calls bind, which
 * resolves seven ids in order. bind either returns the filled binding or throws a
 * NullPointerException naming the first missing id. All references are direct views, none come
 * from nested bindings, and the binding sets no listeners or adapters itself.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentTagSelectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView found under add_course_button; the binding only stores it.
   */
  @NonNull
  public final CardView addCourseButton;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final IconTextView clearCourseSearch;

  @NonNull
  public final EditText courseInput;

  @NonNull
  public final RecyclerView courseResultsRecyclerview;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * This is the appcompat Toolbar, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarView;

  private FragmentTagSelectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addCourseButton, @NonNull AppBarLayout appbarLayout,
      @NonNull IconTextView clearCourseSearch, @NonNull EditText courseInput,
      @NonNull RecyclerView courseResultsRecyclerview, @NonNull LinearLayout errorLayout,
      @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.addCourseButton = addCourseButton;
    this.appbarLayout = appbarLayout;
    this.clearCourseSearch = clearCourseSearch;
    this.courseInput = courseInput;
    this.courseResultsRecyclerview = courseResultsRecyclerview;
    this.errorLayout = errorLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null container and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; with attachToParent true the explicit addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tag_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagSelectCourseBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, leaving id set to the missing view for the
    // message.
    missingId: {
      id = R.id.add_course_button;
      CardView addCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (addCourseButton == null) {
        break missingId;
      }

      // appbar_layout and toolbar_view are also bound in FragmentTagAutocompleteBinding, but
      // lookups start from rootView, so they resolve to this layout's own views.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.clear_course_search;
      IconTextView clearCourseSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearCourseSearch == null) {
        break missingId;
      }

      id = R.id.course_input;
      EditText courseInput = ViewBindings.findChildViewById(rootView, id);
      if (courseInput == null) {
        break missingId;
      }

      id = R.id.course_results_recyclerview;
      RecyclerView courseResultsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (courseResultsRecyclerview == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached after all seven ids resolve; the cast needs the layout's top element to be a
      // LinearLayout.
      return new FragmentTagSelectCourseBinding((LinearLayout) rootView, addCourseButton,
          appbarLayout, clearCourseSearch, courseInput, courseResultsRecyclerview, errorLayout,
          toolbarView);
    }
    // For example, if error_layout is missing after the five earlier lookups passed, id equals
    // R.id.error_layout and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_add_course_details layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and passes them to the private
 * constructor. The root must be a CoordinatorLayout, and the parent field points to that same root
 * object. One child is wrapped in its own GrayToolbarBinding instead of being stored as a plain
 * view. All fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentAddCourseDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the public parent field holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IconTextView clearCourseInput;

  @NonNull
  public final EditText courseInput;

  @NonNull
  public final FrameLayout departmentInputContainer;

  @NonNull
  public final TextView departmentNotFound;

  /**
   * A nested binding over the view with id details_appbar_layout; callers reach that view's
   * children through this object, not through a raw view.
   */
  @NonNull
  public final GrayToolbarBinding detailsAppbarLayout;

  @NonNull
  public final RecyclerView detailsRecyclerview;

  @NonNull
  public final IconTextView inputIcon;

  /**
   * Not a separate child: bind fills this with the root itself, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final LinearLayout resultsContainer;

  @NonNull
  public final LinearLayout searchAgain;

  private FragmentAddCourseDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IconTextView clearCourseInput, @NonNull EditText courseInput,
      @NonNull FrameLayout departmentInputContainer, @NonNull TextView departmentNotFound,
      @NonNull GrayToolbarBinding detailsAppbarLayout, @NonNull RecyclerView detailsRecyclerview,
      @NonNull IconTextView inputIcon, @NonNull CoordinatorLayout parent,
      @NonNull LinearLayout resultsContainer, @NonNull LinearLayout searchAgain) {
    this.rootView = rootView;
    this.clearCourseInput = clearCourseInput;
    this.courseInput = courseInput;
    this.departmentInputContainer = departmentInputContainer;
    this.departmentNotFound = departmentNotFound;
    this.detailsAppbarLayout = detailsAppbarLayout;
    this.detailsRecyclerview = detailsRecyclerview;
    this.inputIcon = inputIcon;
    this.parent = parent;
    this.resultsContainer = resultsContainer;
    this.searchAgain = searchAgain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and the view is not
    // added yet; attaching, if asked for, happens next by hand. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCourseDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id below.
    int id;
    // Lookups run in a fixed order and id always holds the last one tried, so only the first
    // missing view is reported. Example: if clear_course_input is found but course_input is not,
    // the block exits with id set to R.id.course_input.
    missingId: {
      id = R.id.clear_course_input;
      IconTextView clearCourseInput = ViewBindings.findChildViewById(rootView, id);
      if (clearCourseInput == null) {
        break missingId;
      }

      id = R.id.course_input;
      EditText courseInput = ViewBindings.findChildViewById(rootView, id);
      if (courseInput == null) {
        break missingId;
      }

      id = R.id.department_input_container;
      FrameLayout departmentInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentInputContainer == null) {
        break missingId;
      }

      id = R.id.department_not_found;
      TextView departmentNotFound = ViewBindings.findChildViewById(rootView, id);
      if (departmentNotFound == null) {
        break missingId;
      }

      id = R.id.details_appbar_layout;
      View detailsAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsAppbarLayout == null) {
        break missingId;
      }
      // The found view is wrapped at once, before the later ids are looked up, and only the nested
      // binding is kept.
      GrayToolbarBinding binding_detailsAppbarLayout = GrayToolbarBinding.bind(detailsAppbarLayout);

      id = R.id.details_recyclerview;
      RecyclerView detailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerview == null) {
        break missingId;
      }

      id = R.id.input_icon;
      IconTextView inputIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputIcon == null) {
        break missingId;
      }

      // The root is cast with no id lookup; a root that is not a CoordinatorLayout throws
      // ClassCastException here, after the earlier views were already found.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.results_container;
      LinearLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = R.id.search_again;
      LinearLayout searchAgain = ViewBindings.findChildViewById(rootView, id);
      if (searchAgain == null) {
        break missingId;
      }

      return new FragmentAddCourseDetailsBinding((CoordinatorLayout) rootView, clearCourseInput,
          courseInput, departmentInputContainer, departmentNotFound, binding_detailsAppbarLayout,
          detailsRecyclerview, inputIcon, parent, resultsContainer, searchAgain);
    }
    // getResourceName turns the numeric id into its full name, of the form
    // package:id/course_input, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

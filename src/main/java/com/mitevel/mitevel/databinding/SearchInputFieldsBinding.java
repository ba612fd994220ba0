/*
 * Holds typed references to the views of R.layout.search_input_fields, a LinearLayout with two
 * text inputs, their containers and three icon views. inflate creates the tree and bind looks up
 * seven descendants by id in a fixed order, then builds the holder. Because every lookup must
 * succeed, callers can wire listeners to any field without null checks. A missing id surfaces as a
 * NullPointerException that names it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class SearchInputFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView cameraIconSearch;

  @NonNull
  public final IconTextView clearSchoolIcon;

  @NonNull
  public final IconTextView clearTermIcon;

  @NonNull
  public final LinearLayout schoolInputContainer;

  @NonNull
  public final EditText schoolSearchInput;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout searchInputContainer;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private SearchInputFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView cameraIconSearch, @NonNull IconTextView clearSchoolIcon,
      @NonNull IconTextView clearTermIcon, @NonNull LinearLayout schoolInputContainer,
      @NonNull EditText schoolSearchInput, @NonNull EditText searchInput,
      @NonNull LinearLayout searchInputContainer) {
    this.rootView = rootView;
    this.cameraIconSearch = cameraIconSearch;
    this.clearSchoolIcon = clearSchoolIcon;
    this.clearTermIcon = clearTermIcon;
    this.schoolInputContainer = schoolInputContainer;
    this.schoolSearchInput = schoolSearchInput;
    this.searchInput = searchInput;
    this.searchInputContainer = searchInputContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInputFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned, and the add below is the only
    // attachment. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.search_input_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputFieldsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the break carries the first missing id out of the block. If
    // camera_icon_search and clear_school_icon resolve but clear_term_icon does not, id ends as
    // R.id.clear_term_icon, and the four ids after it are not searched.
    missingId: {
      id = R.id.camera_icon_search;
      IconTextView cameraIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconSearch == null) {
        break missingId;
      }

      id = R.id.clear_school_icon;
      IconTextView clearSchoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSchoolIcon == null) {
        break missingId;
      }

      id = R.id.clear_term_icon;
      IconTextView clearTermIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearTermIcon == null) {
        break missingId;
      }

      id = R.id.school_input_container;
      LinearLayout schoolInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (schoolInputContainer == null) {
        break missingId;
      }

      id = R.id.school_search_input;
      EditText schoolSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (schoolSearchInput == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_input_container;
      LinearLayout searchInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchInputContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new SearchInputFieldsBinding((LinearLayout) rootView, cameraIconSearch, clearSchoolIcon,
          clearTermIcon, schoolInputContainer, schoolSearchInput, searchInput, searchInputContainer);
    }
    // getResourceName gives the readable name of the id left by the break, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

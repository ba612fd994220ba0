/*
 * Connects the views of the activity_course_full_view layout to typed fields, so callers can reach
 * them without their own id lookups. inflate builds the view tree and hands it to bind; bind can
 * also be called on a tree that is already inflated. bind finds each required view by id under the
 * root, in a fixed order, and stops at the first missing one with a NullPointerException that
 * names it. Only a fully resolved set of views reaches the private constructor, so every field of
 * a returned binding is filled.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.CHCollapsingToolbarLayout;
import com.mitevel.mitevel.Utils.Views.SearchResultsRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.joanzapata.iconify.widget.IconTextView;

public final class ActivityCourseFullViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its CoordinatorLayout type so callers need no
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is filled in bind with the view found under the root by the id of the
   * same name, for example appbarLayout from R.id.appbar_layout.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CHCollapsingToolbarLayout collapsedView;

  @NonNull
  public final SearchResultsRecyclerView courseContent;

  @NonNull
  public final FrameLayout courseInfo;

  @NonNull
  public final FrameLayout courseMetadataSkeletonViews;

  @NonNull
  public final TextView courseTitle;

  /**
   * Not looked up by id: bind sets it to the root view itself, so parent and getRoot() are the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final IconTextView professorIcon;

  @NonNull
  public final LinearLayout professorInfoContainer;

  @NonNull
  public final TextView professors;

  @NonNull
  public final IconTextView schoolIcon;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView studyMaterialsCount;

  @NonNull
  public final IconTextView studyMaterialsIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to build a binding; it stores the arguments as given without
   * checking them.
   */
  private ActivityCourseFullViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CHCollapsingToolbarLayout collapsedView,
      @NonNull SearchResultsRecyclerView courseContent, @NonNull FrameLayout courseInfo,
      @NonNull FrameLayout courseMetadataSkeletonViews, @NonNull TextView courseTitle,
      @NonNull CoordinatorLayout parent, @NonNull IconTextView professorIcon,
      @NonNull LinearLayout professorInfoContainer, @NonNull TextView professors,
      @NonNull IconTextView schoolIcon, @NonNull TextView schoolName,
      @NonNull TextView studyMaterialsCount, @NonNull IconTextView studyMaterialsIcon,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsedView = collapsedView;
    this.courseContent = courseContent;
    this.courseInfo = courseInfo;
    this.courseMetadataSkeletonViews = courseMetadataSkeletonViews;
    this.courseTitle = courseTitle;
    this.parent = parent;
    this.professorIcon = professorIcon;
    this.professorInfoContainer = professorInfoContainer;
    this.professors = professors;
    this.schoolIcon = schoolIcon;
    this.schoolName = schoolName;
    this.studyMaterialsCount = studyMaterialsCount;
    this.studyMaterialsIcon = studyMaterialsIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself rather than the parent. When
    // attachToParent is true, the root is then added by addView below.
    View root = inflater.inflate(R.layout.activity_course_full_view, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseFullViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the failure path report the right view: if
      // appbar_layout is found but collapsed_view is not, the block is left with id equal to
      // R.id.collapsed_view.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsed_view;
      CHCollapsingToolbarLayout collapsedView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedView == null) {
        break missingId;
      }

      id = R.id.course_content;
      SearchResultsRecyclerView courseContent = ViewBindings.findChildViewById(rootView, id);
      if (courseContent == null) {
        break missingId;
      }

      id = R.id.course_info;
      FrameLayout courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.course_metadata_skeleton_views;
      FrameLayout courseMetadataSkeletonViews = ViewBindings.findChildViewById(rootView, id);
      if (courseMetadataSkeletonViews == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // The root doubles as the parent field. This cast runs before the professor_icon lookup, so
      // a root that is not a CoordinatorLayout, with all earlier views present, throws
      // ClassCastException here rather than the missing-view error.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.professor_icon;
      IconTextView professorIcon = ViewBindings.findChildViewById(rootView, id);
      if (professorIcon == null) {
        break missingId;
      }

      id = R.id.professor_info_container;
      LinearLayout professorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (professorInfoContainer == null) {
        break missingId;
      }

      id = R.id.professors;
      TextView professors = ViewBindings.findChildViewById(rootView, id);
      if (professors == null) {
        break missingId;
      }

      id = R.id.school_icon;
      IconTextView schoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (schoolIcon == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.study_materials_count;
      TextView studyMaterialsCount = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterialsCount == null) {
        break missingId;
      }

      id = R.id.study_materials_icon;
      IconTextView studyMaterialsIcon = ViewBindings.findChildViewById(rootView, id);
      if (studyMaterialsIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field.
      return new ActivityCourseFullViewBinding((CoordinatorLayout) rootView, appbarLayout,
          collapsedView, courseContent, courseInfo, courseMetadataSkeletonViews, courseTitle,
          parent, professorIcon, professorInfoContainer, professors, schoolIcon, schoolName,
          studyMaterialsCount, studyMaterialsIcon, toolbar, toolbarTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a name such as
    // "com.mitevel.mitevel:id/school_name".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so callers
    // of bind and inflate never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the library_questions layout: a CoordinatorLayout root with the qa_tabs CHTabLayout and
 * the qa_viewpager ViewPager. Callers go through inflate, which ends in bind, or call bind on an
 * existing view, and both children are required.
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

public final class LibraryQuestionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself, cast in bind; this is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final CHTabLayout qaTabs;

  @NonNull
  public final ViewPager qaViewpager;

  private LibraryQuestionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout parent, @NonNull CHTabLayout qaTabs,
      @NonNull ViewPager qaViewpager) {
    this.rootView = rootView;
    this.parent = parent;
    this.qaTabs = qaTabs;
    this.qaViewpager = qaViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.library_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryQuestionsBinding bind(@NonNull View rootView) {
    // Cast first, so a root of the wrong type fails with ClassCastException before either child is
    // looked up.
    CoordinatorLayout parent = (CoordinatorLayout) rootView;

    // Checked in order: if both children are absent, only qa_tabs is reported, because the first
    // throw ends bind.
    int id = R.id.qa_tabs;
    CHTabLayout qaTabs = ViewBindings.findChildViewById(rootView, id);
    if (qaTabs == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.qa_viewpager;
    ViewPager qaViewpager = ViewBindings.findChildViewById(rootView, id);
    if (qaViewpager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast a second time for rootView, so rootView and parent hold the same object.
    return new LibraryQuestionsBinding((CoordinatorLayout) rootView, parent, qaTabs, qaViewpager);
  }
}

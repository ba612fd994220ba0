/*
 * Binds the full Q&A view: a ConstraintLayout root with a toolbar, a TabLayout, a loading TextView
 * and a ViewPager2. bind checks the children in a fixed order (toolbar, tabs, loading text, pager)
 * and stops at the first one that is absent, throwing with that ID's resource name. The toolbar is
 * an included layout, so it is wrapped in its own ToolbarGenericBinding and exposed as that
 * binding rather than as a plain view.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mitevel.mitevel.R;
import com.google.android.material.tabs.TabLayout;

public final class NewQaFullViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The toolbar's inner views are reached through this binding's own fields, not through this
   * class.
   */
  @NonNull
  public final ToolbarGenericBinding qaFullViewToolbar;

  @NonNull
  public final TabLayout tabQaLandingPage;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final ViewPager2 viewPagerQaLandingPage;

  private NewQaFullViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarGenericBinding qaFullViewToolbar, @NonNull TabLayout tabQaLandingPage,
      @NonNull TextView tvLoading, @NonNull ViewPager2 viewPagerQaLandingPage) {
    this.rootView = rootView;
    this.qaFullViewToolbar = qaFullViewToolbar;
    this.tabQaLandingPage = tabQaLandingPage;
    this.tvLoading = tvLoading;
    this.viewPagerQaLandingPage = viewPagerQaLandingPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewQaFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewQaFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.new_qa_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewQaFullViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qa_full_view_toolbar;
      // The toolbar is first found as a plain View and only then bound. A missing include is
      // therefore reported here under this layout's ID, before ToolbarGenericBinding.bind runs on
      // it.
      View qaFullViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qaFullViewToolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the toolbar's own binding is built even if a
      // later view turns out to be missing.
      ToolbarGenericBinding binding_qaFullViewToolbar = ToolbarGenericBinding.bind(qaFullViewToolbar);

      id = R.id.tab_qa_landing_page;
      TabLayout tabQaLandingPage = ViewBindings.findChildViewById(rootView, id);
      if (tabQaLandingPage == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.view_pager_qa_landing_page;
      ViewPager2 viewPagerQaLandingPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerQaLandingPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new NewQaFullViewBinding((ConstraintLayout) rootView, binding_qaFullViewToolbar,
          tabQaLandingPage, tvLoading, viewPagerQaLandingPage);
    }
    // Reached only through a break; id still holds whichever of the four IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rating bottom sheet layout, rooted in a RelativeLayout. It exposes the toolbar views,
 * a reason edit text, reason and comment containers, a progress container and bar, a scroll
 * container, a snackbar host and a nested binding for an included submit button. inflate passes
 * the root to bind. bind checks the children in a fixed order, wraps the button through its own
 * binding and then builds the instance. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class BottomsheetRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView backArrowIcon;

  /**
   * Holds the included button layout's binding, so the button's own children are reached through
   * this object.
   */
  @NonNull
  public final MitevelPrimaryBlueButtonBinding btnSubmit;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * Snackbar.make stops its search for a parent at a CoordinatorLayout, so anchoring a snackbar on
   * this view or a child shows it inside this host.
   */
  @NonNull
  public final CoordinatorLayout contextMenuItemSnackbarHost;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final LinearLayoutCompat groupComments;

  @NonNull
  public final LinearLayoutCompat llReasons;

  /**
   * The same object as rootView and getRoot(); it is not a separate child.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * A LinearLayoutCompat container, distinct from the ProgressBar held in progressBar.
   */
  @NonNull
  public final LinearLayoutCompat progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewSeparator;

  private BottomsheetRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView backArrowIcon, @NonNull MitevelPrimaryBlueButtonBinding btnSubmit,
      @NonNull ConstraintLayout clToolbar, @NonNull CoordinatorLayout contextMenuItemSnackbarHost,
      @NonNull AppCompatEditText etReason, @NonNull LinearLayoutCompat groupComments,
      @NonNull LinearLayoutCompat llReasons, @NonNull RelativeLayout parent,
      @NonNull LinearLayoutCompat progress, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scroll, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.backArrowIcon = backArrowIcon;
    this.btnSubmit = btnSubmit;
    this.clToolbar = clToolbar;
    this.contextMenuItemSnackbarHost = contextMenuItemSnackbarHost;
    this.etReason = etReason;
    this.groupComments = groupComments;
    this.llReasons = llReasons;
    this.parent = parent;
    this.progress = progress;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens only via addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the first missing view;
      // back_arrow_icon is checked first.
      id = R.id.back_arrow_icon;
      IconTextView backArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIcon == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      // Found as a plain View because it is the root of an included layout that is wrapped by its
      // own binding next.
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      // The nested bind runs before cl_toolbar is checked.
      MitevelPrimaryBlueButtonBinding binding_btnSubmit = MitevelPrimaryBlueButtonBinding.bind(btnSubmit);

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.contextMenuItemSnackbarHost;
      CoordinatorLayout contextMenuItemSnackbarHost = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuItemSnackbarHost == null) {
        break missingId;
      }

      id = R.id.et_reason;
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.group_comments;
      LinearLayoutCompat groupComments = ViewBindings.findChildViewById(rootView, id);
      if (groupComments == null) {
        break missingId;
      }

      id = R.id.ll_reasons;
      LinearLayoutCompat llReasons = ViewBindings.findChildViewById(rootView, id);
      if (llReasons == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root itself is taken by casting. No
      // id check runs here, and id keeps ll_reasons until the next assignment.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.progress;
      LinearLayoutCompat progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // rootView and parent are passed as the same RelativeLayout. The cast throws
      // ClassCastException if the layout root is any other type.
      return new BottomsheetRatingBinding((RelativeLayout) rootView, backArrowIcon, binding_btnSubmit,
          clToolbar, contextMenuItemSnackbarHost, etReason, groupComments, llReasons, parent,
          progress, progressBar, scroll, tvSubtitle, tvTitle, viewSeparator);
    }
    // getResourceName gives the package:type/entry form of id, so a missing tv_title yields a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

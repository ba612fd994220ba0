/*
 * Holds typed references to the views of the moderator_passback layout, so callers reach each
 * child through a final field instead of repeated lookups. Callers get an instance from inflate,
 * which builds the layout and then hands its root to bind, or from bind directly on a view tree
 * that already exists. bind looks up each required child in a fixed order, and the first one it
 * cannot find ends the whole binding with an exception that names that ID. The root must be a
 * CoordinatorLayout, and the public parent field holds that same root object.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.CKEditorWebView;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Button;

/**
 * The constructor is private and is called only from bind after every lookup has succeeded, so
 * every field of an existing instance is non-null.
 */
public final class ModeratorPassbackBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot to meet the ViewBinding contract.
   */
  private final CoordinatorLayout rootView;

  public final RelativeLayout animatedSection;

  public final LinearLayout attemptsContainer;

  public final TextView attemptsSection;

  public final CardView documentActionCard;

  public final TextView failedToLoadEditorMsg;

  public final IconTextView issuesArrow;

  public final LinearLayout issuesBottomContainer;

  public final TextView issuesSection;

  public final RelativeLayout issuesTopContainer;

  public final CoordinatorLayout parent;

  public final NestedScrollView scrollview;

  public final Button submitButton;

  public final CKEditorWebView webview;

  /**
   * Only stores the views it is given and checks nothing, so it depends on bind having confirmed
   * each argument first.
   */
  private ModeratorPassbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout animatedSection, @NonNull LinearLayout attemptsContainer,
      @NonNull TextView attemptsSection, @NonNull CardView documentActionCard,
      @NonNull TextView failedToLoadEditorMsg, @NonNull IconTextView issuesArrow,
      @NonNull LinearLayout issuesBottomContainer, @NonNull TextView issuesSection,
      @NonNull RelativeLayout issuesTopContainer, @NonNull CoordinatorLayout parent,
      @NonNull NestedScrollView scrollview, @NonNull Button submitButton,
      @NonNull CKEditorWebView webview) {
    this.rootView = rootView;
    this.animatedSection = animatedSection;
    this.attemptsContainer = attemptsContainer;
    this.attemptsSection = attemptsSection;
    this.documentActionCard = documentActionCard;
    this.failedToLoadEditorMsg = failedToLoadEditorMsg;
    this.issuesArrow = issuesArrow;
    this.issuesBottomContainer = issuesBottomContainer;
    this.issuesSection = issuesSection;
    this.issuesTopContainer = issuesTopContainer;
    this.parent = parent;
    this.scrollview = scrollview;
    this.submitButton = submitButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeratorPassbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeratorPassbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and bind can cast that root; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.moderator_passback, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeratorPassbackBinding bind(@NonNull View rootView) {
    // Each step assigns id before it searches, so after a break id still holds the ID that was not
    // found.
    int id;
    // The labeled block is an early exit: any break skips the constructor and falls to the error
    // path below, and a successful run leaves through the return at its end.
    missingId: {
      id = R.id.animated_section;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // this ID.
      RelativeLayout animatedSection = ViewBindings.findChildViewById(rootView, id);
      if (animatedSection == null) {
        break missingId;
      }

      id = R.id.attempts_container;
      LinearLayout attemptsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attemptsContainer == null) {
        break missingId;
      }

      id = R.id.attempts_section;
      TextView attemptsSection = ViewBindings.findChildViewById(rootView, id);
      // For example, if animated_section and attempts_container are found but attempts_section is
      // not, the break here leaves id equal to R.id.attempts_section, and no later lookup runs.
      if (attemptsSection == null) {
        break missingId;
      }

      id = R.id.document_action_card;
      CardView documentActionCard = ViewBindings.findChildViewById(rootView, id);
      if (documentActionCard == null) {
        break missingId;
      }

      id = R.id.failed_to_load_editor_msg;
      TextView failedToLoadEditorMsg = ViewBindings.findChildViewById(rootView, id);
      if (failedToLoadEditorMsg == null) {
        break missingId;
      }

      id = R.id.issues_arrow;
      IconTextView issuesArrow = ViewBindings.findChildViewById(rootView, id);
      if (issuesArrow == null) {
        break missingId;
      }

      id = R.id.issues_bottom_container;
      LinearLayout issuesBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuesBottomContainer == null) {
        break missingId;
      }

      id = R.id.issues_section;
      TextView issuesSection = ViewBindings.findChildViewById(rootView, id);
      if (issuesSection == null) {
        break missingId;
      }

      id = R.id.issues_top_container;
      RelativeLayout issuesTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuesTopContainer == null) {
        break missingId;
      }

      // There is no lookup here because this field is the root itself, so id is not reassigned and
      // this step cannot break; a root of any other type throws ClassCastException.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.webview;
      CKEditorWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parent, so getRoot() and the parent field
      // return the same object.
      return new ModeratorPassbackBinding((CoordinatorLayout) rootView, animatedSection,
          attemptsContainer, attemptsSection, documentActionCard, failedToLoadEditorMsg,
          issuesArrow, issuesBottomContainer, issuesSection, issuesTopContainer, parent,
          scrollview, submitButton, webview);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the view; only the first missing ID is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

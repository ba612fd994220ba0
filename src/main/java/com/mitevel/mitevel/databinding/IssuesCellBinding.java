/*
 * Binds the issues_cell layout. inflate creates the views and passes the root to bind, which finds
 * the issues_description and issues_title TextViews under the LinearLayout root and keeps all
 * three. bind can also be called on a view that is already inflated, and it throws if either text
 * view is missing.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class IssuesCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView issuesDescription;

  @NonNull
  public final TextView issuesTitle;

  private IssuesCellBinding(@NonNull LinearLayout rootView, @NonNull TextView issuesDescription,
      @NonNull TextView issuesTitle) {
    this.rootView = rootView;
    this.issuesDescription = issuesDescription;
    this.issuesTitle = issuesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuesCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssuesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The view is attached in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.issues_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssuesCellBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run description first, then title. If both are absent, the exception names
    // issues_description, because the block exits at the first failure.
    missingId: {
      id = R.id.issues_description;
      TextView issuesDescription = ViewBindings.findChildViewById(rootView, id);
      if (issuesDescription == null) {
        break missingId;
      }

      id = R.id.issues_title;
      TextView issuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (issuesTitle == null) {
        break missingId;
      }

      return new IssuesCellBinding((LinearLayout) rootView, issuesDescription, issuesTitle);
    }
    // Turns the failing numeric ID back into its package:type/entry resource name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

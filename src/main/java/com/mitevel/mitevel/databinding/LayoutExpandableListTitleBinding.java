/*
 * Wraps the title row inflated from layout_expandable_list_title. It holds the row's
 * ConstraintLayout root and the single TextView found beneath it. A caller either inflates a new
 * row through one of the two inflate methods or passes an existing root to bind. Both routes end
 * in bind, which looks up the title view and throws if it is absent.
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

import com.mitevel.mitevel.R;

public final class LayoutExpandableListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGroupTitle;

  private LayoutExpandableListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandableListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandableListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching, so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_expandable_list_title, parent, false);
    // Attaching is done by hand here, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandableListTitleBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, R.id.tv_group_title);
      if (tvGroupTitle == null) {
        id = R.id.tv_group_title;
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException even when the title view was found.
      return new LayoutExpandableListTitleBinding((ConstraintLayout) rootView, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the still_need_help_cell_combined_entry layout, which exposes no child views: the binding
 * only holds the root as a ConstraintLayout. inflate builds the layout and calls bind, and bind
 * does no id lookups, so it cannot fail for a missing child.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

public final class StillNeedHelpCellCombinedEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StillNeedHelpCellCombinedEntryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StillNeedHelpCellCombinedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StillNeedHelpCellCombinedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.still_need_help_cell_combined_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StillNeedHelpCellCombinedEntryBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation before the cast; a
    // root that is not a ConstraintLayout then fails with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StillNeedHelpCellCombinedEntryBinding((ConstraintLayout) rootView);
  }
}

/*
 * Holds typed references to the four views that bind() finds in the
 * fragment_textbook_solutions_tab layout, whose root must be a ConstraintLayout. inflate() creates
 * the tree and passes it to bind(), which looks up the IDs in order and either returns a fully
 * populated binding or throws naming the first missing view.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class FragmentTextbookSolutionsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references rather than
   * holding children itself.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final RecyclerView rvRelatedTextbookSolutions;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private FragmentTextbookSolutionsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @NonNull RecyclerView rvRelatedTextbookSolutions,
      @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.rvRelatedTextbookSolutions = rvRelatedTextbookSolutions;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextbookSolutionsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextbookSolutionsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout's own root; the parent, if any,
    // only supplies layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_textbook_solutions_tab, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextbookSolutionsTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // For example, if group_content and rv_related_textbook_solutions are found but tv_empty is
    // not, the block breaks with id set to R.id.tv_empty and that name is reported below.
    missingId: {
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.rv_related_textbook_solutions;
      RecyclerView rvRelatedTextbookSolutions = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedTextbookSolutions == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all four views were found.
      return new FragmentTextbookSolutionsTabBinding((ConstraintLayout) rootView, groupContent,
          rvRelatedTextbookSolutions, tvEmpty, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

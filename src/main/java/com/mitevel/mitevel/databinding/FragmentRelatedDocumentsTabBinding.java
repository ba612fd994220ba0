/*
 * Binds the related-documents tab layout, which holds a recycler for the list, an empty-state text
 * view and a title. inflate() creates the view tree and always passes it to bind(). bind()
 * requires all three children, and when one is absent it throws, naming the first missing one.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class FragmentRelatedDocumentsTabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvRelatedDocuments;

  public final TextView tvEmpty;

  public final TextView tvTitle;

  private FragmentRelatedDocumentsTabBinding(ConstraintLayout rootView,
      RecyclerView rvRelatedDocuments, TextView tvEmpty,
      TextView tvTitle) {
    this.rootView = rootView;
    this.rvRelatedDocuments = rvRelatedDocuments;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRelatedDocumentsTabBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is inflated detached, and the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  public static FragmentRelatedDocumentsTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params; a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_related_documents_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRelatedDocumentsTabBinding bind(View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // id is assigned before every lookup, so after a break it names the view that failed;
    // rv_related_documents is checked first.
    missingId: {
      id = R.id.rv_related_documents;
      RecyclerView rvRelatedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedDocuments == null) {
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

      // Reached only when all three lookups succeeded; the cast throws if the root is not a
      // ConstraintLayout.
      return new FragmentRelatedDocumentsTabBinding((ConstraintLayout) rootView, rvRelatedDocuments,
          tvEmpty, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated page-item layout so callers reach its root ConstraintLayout and its ImageView
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which does
 * the single lookup and builds the instance through the private constructor.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

/**
 * Binds document_page_item (one page image of a document). bind throws if iv_page is absent.
 */
public final class DocumentPageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPage;

  private DocumentPageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPage) {
    this.rootView = rootView;
    this.ivPage = ivPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and the view is added by hand, so bind always gets
    // the item's own root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.document_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_page;
      ImageView ivPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DocumentPageItemBinding((ConstraintLayout) rootView, ivPage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

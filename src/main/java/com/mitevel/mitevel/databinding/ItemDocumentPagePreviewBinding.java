/*
 * Binds the item_document_page_preview layout, a ConstraintLayout root holding one ImageView with
 * ID iv_page. inflate inflates the layout, attaches it if asked, and calls bind. bind finds the
 * image under the root and returns it with the root, or throws naming iv_page if it is absent.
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

public final class ItemDocumentPagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPage;

  private ItemDocumentPagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPage) {
    this.rootView = rootView;
    this.ivPage = ivPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentPagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentPagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The actual attach happens
    // in the next step.
    View root = inflater.inflate(R.layout.item_document_page_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentPagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single exit, so id is iv_page whenever the error
    // path runs.
    missingId: {
      id = R.id.iv_page;
      ImageView ivPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPage == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException rather than the
      // missing-view error.
      return new ItemDocumentPagePreviewBinding((ConstraintLayout) rootView, ivPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

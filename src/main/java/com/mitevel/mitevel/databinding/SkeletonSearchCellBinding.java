/*
 * Binds the skeleton_search_cell layout: a CardView root containing a loading_bars LinearLayout
 * and a SkeletonBar with id skeleton_document_thumbnail. inflate builds the tree and calls bind,
 * which looks up the two children, reuses the root for the card field and throws naming the first
 * missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.SkeletonBar;

public final class SkeletonSearchCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout loadingBars;

  /**
   * The same object as rootView, because bind assigns it from the cast root rather than searching
   * for it.
   */
  @NonNull
  public final CardView skeletonCard;

  @NonNull
  public final SkeletonBar skeletonDocumentThumbnail;

  private SkeletonSearchCellBinding(@NonNull CardView rootView,
      @NonNull LinearLayout loadingBars, @NonNull CardView skeletonCard,
      @NonNull SkeletonBar skeletonDocumentThumbnail) {
    this.rootView = rootView;
    this.loadingBars = loadingBars;
    this.skeletonCard = skeletonCard;
    this.skeletonDocumentThumbnail = skeletonDocumentThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonSearchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonSearchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the card gets layout params suited to that
    // parent; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.skeleton_search_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonSearchCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_bars;
      LinearLayout loadingBars = ViewBindings.findChildViewById(rootView, id);
      if (loadingBars == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the card is taken from the root by
      // cast. No lookup or id change happens here, so this field can never be the missing one
      // reported.
      CardView skeletonCard = (CardView) rootView;

      id = R.id.skeleton_document_thumbnail;
      SkeletonBar skeletonDocumentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDocumentThumbnail == null) {
        break missingId;
      }

      return new SkeletonSearchCellBinding((CardView) rootView, loadingBars, skeletonCard,
          skeletonDocumentThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the homepage_loading_template layout to typed fields. inflate builds the view tree from
 * the layout and hands the root to bind. bind looks up the loading_bars LinearLayout and the
 * skeleton_document_thumbnail SkeletonBar below that root and keeps them with the root. A caller
 * can use either inflate overload, or call bind on a view it has already inflated; the object
 * holds fixed references and shares no other state.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.SkeletonBar;

public final class HomepageLoadingTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingBars;

  @NonNull
  public final SkeletonBar skeletonDocumentThumbnail;

  private HomepageLoadingTemplateBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout loadingBars,
                                         @NonNull SkeletonBar skeletonDocumentThumbnail) {
    this.rootView = rootView;
    this.loadingBars = loadingBars;
    this.skeletonDocumentThumbnail = skeletonDocumentThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageLoadingTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageLoadingTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached. Attaching is done separately below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.homepage_loading_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageLoadingTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit. Each failed lookup breaks out with id still holding the
    // ID being sought, so the code after the block can name it.
    missingId: {
      id = R.id.loading_bars;
      LinearLayout loadingBars = ViewBindings.findChildViewById(rootView, id);
      if (loadingBars == null) {
        break missingId;
      }

      id = R.id.skeleton_document_thumbnail;
      SkeletonBar skeletonDocumentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDocumentThumbnail == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view of another type throws
      // ClassCastException here.
      return new HomepageLoadingTemplateBinding((LinearLayout) rootView, loadingBars,
          skeletonDocumentThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

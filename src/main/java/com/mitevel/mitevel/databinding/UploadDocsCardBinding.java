/*
 * Binds the upload_docs_card layout. inflate creates the tree and can add it to a parent. bind
 * then looks up the three required children by id in a fixed order and passes them, with the
 * LinearLayout root, to the private constructor. The first id not found is named in a
 * NullPointerException, so a binding is never built with a missing view.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class UploadDocsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView freeUnlocksContainer;

  @NonNull
  public final FrameLayout orBar;

  @NonNull
  public final ImageView unlocksCircle;

  private UploadDocsCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView freeUnlocksContainer, @NonNull FrameLayout orBar,
      @NonNull ImageView unlocksCircle) {
    this.rootView = rootView;
    this.freeUnlocksContainer = freeUnlocksContainer;
    this.orBar = orBar;
    this.unlocksCircle = unlocksCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDocsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDocsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind always works on the card's
    // root, never on the parent.
    View root = inflater.inflate(R.layout.upload_docs_card, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadDocsCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Example: free_unlocks_container is present but or_bar is not. id holds R.id.or_bar at the
      // break, and the message names or_bar.
      id = R.id.free_unlocks_container;
      CardView freeUnlocksContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeUnlocksContainer == null) {
        break missingId;
      }

      id = R.id.or_bar;
      FrameLayout orBar = ViewBindings.findChildViewById(rootView, id);
      if (orBar == null) {
        break missingId;
      }

      id = R.id.unlocks_circle;
      ImageView unlocksCircle = ViewBindings.findChildViewById(rootView, id);
      if (unlocksCircle == null) {
        break missingId;
      }

      // The root is cast without a lookup. This throws ClassCastException if it is not a
      // LinearLayout.
      return new UploadDocsCardBinding((LinearLayout) rootView, freeUnlocksContainer, orBar,
          unlocksCircle);
    }
    // getResourceName converts the stored id to its name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

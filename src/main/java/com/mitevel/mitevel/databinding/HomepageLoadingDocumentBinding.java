/*
 * Wraps a layout with a LinearLayout root and one required CardView child. The parent field is the
 * root itself, so it and getRoot return the same object. bind, which both inflate overloads call,
 * checks the card and throws naming its id if it is absent.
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

public final class HomepageLoadingDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind casts the root into both fields, so changes through either
   * show in the other.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CardView skeletonCard;

  private HomepageLoadingDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent, @NonNull CardView skeletonCard) {
    this.rootView = rootView;
    this.parent = parent;
    this.skeletonCard = skeletonCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageLoadingDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false. A true attachToParent adds the root to parent afterwards,
   * which must not be null.
   */
  @NonNull
  public static HomepageLoadingDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homepage_loading_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only required lookup is skeleton_card, so that is the only id a failure can name.
   */
  @NonNull
  public static HomepageLoadingDocumentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-LinearLayout root throws a ClassCastException
      // before the card is checked. No id is assigned yet, but no break can happen before the next
      // assignment.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.skeleton_card;
      CardView skeletonCard = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCard == null) {
        break missingId;
      }

      return new HomepageLoadingDocumentBinding((LinearLayout) rootView, parent, skeletonCard);
    }
    // Reached only through the break; turns the stored card id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

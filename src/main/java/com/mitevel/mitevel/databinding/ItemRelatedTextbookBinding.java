/*
 * Gives typed access to the item_related_textbook layout: a ConstraintLayout root holding a
 * CardView, a cover ImageView, three TextViews and a plain View kept as viewBackground. inflate
 * builds the tree and delegates to bind. bind resolves the six children in a fixed order and
 * either returns a fully populated binding or throws NullPointerException naming the first id it
 * could not find. Because the fields are final and set once, a binding is tied to one view tree
 * and has to be recreated for another.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ItemRelatedTextbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTextbook;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final TextView tvSolutions;

  @NonNull
  public final TextView tvTextbookAuthor;

  @NonNull
  public final TextView tvTextbookTitle;

  /**
   * Typed only as View, so callers get just the base View API for it.
   */
  @NonNull
  public final View viewBackground;

  private ItemRelatedTextbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTextbook, @NonNull ImageView ivCoverImage, @NonNull TextView tvSolutions,
      @NonNull TextView tvTextbookAuthor, @NonNull TextView tvTextbookTitle,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.cvTextbook = cvTextbook;
    this.ivCoverImage = ivCoverImage;
    this.tvSolutions = tvSolutions;
    this.tvTextbookAuthor = tvTextbookAuthor;
    this.tvTextbookTitle = tvTextbookTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, which leaves the root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens only once, below. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_related_textbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedTextbookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: cv_textbook, iv_cover_image, tv_solutions, tv_textbook_author,
      // tv_textbook_title, view_background. For example, if both tv_solutions and view_background
      // are absent, the message names tv_solutions, because id still holds that value when the
      // block is left.
      id = R.id.cv_textbook;
      CardView cvTextbook = ViewBindings.findChildViewById(rootView, id);
      if (cvTextbook == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.tv_solutions;
      TextView tvSolutions = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutions == null) {
        break missingId;
      }

      id = R.id.tv_textbook_author;
      TextView tvTextbookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_textbook_title;
      TextView tvTextbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemRelatedTextbookBinding((ConstraintLayout) rootView, cvTextbook, ivCoverImage,
          tvSolutions, tvTextbookAuthor, tvTextbookTitle, viewBackground);
    }
    // Converts the numeric id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binding for RatingDialogViewHolder: it assigns the thumbs container and the title view to the
 * holder, and attaches debounced click listeners on the like and dislike buttons that call
 * likeContent and dislikeContent. The buttons are not fields of the holder, so they are kept here
 * only so that unbind can remove their listeners.
 */
package com.mitevel.mitevel.Models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class RatingDialogViewHolder_ViewBinding implements Unbinder {
  private RatingDialogViewHolder target;

  private View view2131362971;

  private View view2131362578;

  public RatingDialogViewHolder_ViewBinding(final RatingDialogViewHolder target, View source) {
    this.target = target;

    View view;
    target.ratingsContainer = Utils.findRequiredView(source, R.id.thumbs_container, "field 'ratingsContainer'");
    target.ratingDialogTitle = Utils.findRequiredViewAsType(source, R.id.rating_dialog_title, "field 'ratingDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_button, "method 'likeContent'");
    view2131362971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.dislike_button, "method 'dislikeContent'");
    view2131362578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dislikeContent();
      }
    });
  }

  @Override
  public void unbind() {
    RatingDialogViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingsContainer = null;
    target.ratingDialogTitle = null;

    // Listeners are removed after the holder's fields are cleared; the button references exist
    // only in this class.
    view2131362971.setOnClickListener(null);
    view2131362971 = null;
    view2131362578.setOnClickListener(null);
    view2131362578 = null;
  }
}

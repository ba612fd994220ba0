/*
 * Looks up the section-title TextView of a title row and stores it in the holder; unbind nulls the
 * field and the stored target, so unbinding twice throws.
 */
package com.mitevel.mitevel.Adapters.Search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class SuggestionsAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private SuggestionsAdapter.TitleViewHolder target;

  public SuggestionsAdapter$TitleViewHolder_ViewBinding(SuggestionsAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Fails immediately if the inflated title layout has no TextView with this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.autocomplete_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionsAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}

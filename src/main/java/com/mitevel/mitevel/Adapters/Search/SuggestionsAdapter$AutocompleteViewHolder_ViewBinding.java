/*
 * Binds the suggestion text and school location TextViews of an autocomplete row to the holder's
 * fields when constructed, and sets both back to null on unbind.
 */
package com.mitevel.mitevel.Adapters.Search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class SuggestionsAdapter$AutocompleteViewHolder_ViewBinding implements Unbinder {
  private SuggestionsAdapter.AutocompleteViewHolder target;

  public SuggestionsAdapter$AutocompleteViewHolder_ViewBinding(SuggestionsAdapter.AutocompleteViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView; the
    // quoted field name appears in that error.
    target.suggestionView = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestionView'", TextView.class);
    target.schoolLocationView = Utils.findRequiredViewAsType(source, R.id.school_location, "field 'schoolLocationView'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionsAdapter.AutocompleteViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionView = null;
    target.schoolLocationView = null;
  }
}

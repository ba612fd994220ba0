/*
 * Binds a suggestion holder's text view from its inflated row, and on unbind clears that reference
 * again.
 */
package com.mitevel.mitevel.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class AutocompleteAdapter$SuggestionViewHolder_ViewBinding implements Unbinder {
  private AutocompleteAdapter.SuggestionViewHolder target;

  public AutocompleteAdapter$SuggestionViewHolder_ViewBinding(
      AutocompleteAdapter.SuggestionViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView, so a layout
    // mismatch fails at bind time.
    target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", TextView.class);
  }

  @Override
  public void unbind() {
    AutocompleteAdapter.SuggestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes any later unbind call throw.
    this.target = null;

    target.suggestion = null;
  }
}

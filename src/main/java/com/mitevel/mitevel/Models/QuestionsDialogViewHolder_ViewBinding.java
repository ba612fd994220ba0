/*
 * Binding for QuestionsDialogViewHolder: it looks up the required restrictions text view, assigns
 * it, forwards debounced clicks to onContainerClick, and resolves the dark gray color from the
 * source's context. The view is also kept in a private field so unbind can remove its click
 * listener after the holder's field is nulled; calling unbind a second time throws.
 */
package com.mitevel.mitevel.Models;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class QuestionsDialogViewHolder_ViewBinding implements Unbinder {
  private QuestionsDialogViewHolder target;

  private View view2131363398;

  public QuestionsDialogViewHolder_ViewBinding(final QuestionsDialogViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.restrictions_text, "field 'restrictionsText' and method 'onContainerClick'");
    target.restrictionsText = Utils.castView(view, R.id.restrictions_text, "field 'restrictionsText'", TextView.class);
    view2131363398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick();
      }
    });

    Context context = source.getContext();
    // Stored as an int, so unbind does not reset it.
    target.darkGray = ContextCompat.getColor(context, R.color.dark_gray);
  }

  @Override
  public void unbind() {
    QuestionsDialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restrictionsText = null;

    view2131363398.setOnClickListener(null);
    view2131363398 = null;
  }
}

/*
 * Wires the empty-state cell's add_a_course view to EmptyStateViewHolder.onEmptyClick through a
 * debounced click listener. unbind removes that listener once and throws IllegalStateException if
 * it is called again.
 */
package com.mitevel.mitevel.Adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class LibraryAdapter$EmptyStateViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.EmptyStateViewHolder target;

  private View view7f0a0053;

  public LibraryAdapter$EmptyStateViewHolder_ViewBinding(
      final LibraryAdapter.EmptyStateViewHolder target, View source) {
    this.target = target;

    View view;
    // The holder has no view fields, so this view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.add_a_course, "method 'onEmptyClick'");
    view7f0a0053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0053.setOnClickListener(null);
    view7f0a0053 = null;
  }
}

/*
 * Binds a LibraryAdapter.CourseViewHolder to its inflated course cell. The constructor finds each
 * required child view by id and stores it in the holder's fields. It wires the cell parent's click
 * and long-click to the holder's cellClicked and onLongClick, and reads seven colours from the
 * source view's context into int fields. unbind clears the view fields and the listeners, and it
 * works only once: a second call throws IllegalStateException. The colour ints are left as they
 * are, since they hold no view reference.
 */
package com.mitevel.mitevel.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class LibraryAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.CourseViewHolder target;

  /**
   * Keeps the cell parent view so unbind can still detach both listeners after target.parent has
   * been set to null.
   */
  private View view7f0a02c6;

  public LibraryAdapter$CourseViewHolder_ViewBinding(final LibraryAdapter.CourseViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.linkDivider = Utils.findRequiredView(source, R.id.archive_link_divider, "field 'linkDivider'");
    // One lookup serves the parent field and both listeners, and the description names all three
    // uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.course_cell_parent, "field 'parent', method 'cellClicked', and method 'onLongClick'");
    target.parent = view;
    view7f0a02c6 = view;
    // The debouncing listener filters rapid repeated clicks before calling cellClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cellClicked();
      }
    });
    // The platform gets whatever the holder's onLongClick returns, which is false, so the long
    // press is left unconsumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.arrowIcon = Utils.findRequiredView(source, R.id.arrow_icon, "field 'arrowIcon'");
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'contentCount'", TextView.class);
    // Colours come from the source view's context, so each holder fixes its colour values at bind
    // time.
    Context context = source.getContext();
    target.yellow = ContextCompat.getColor(context, R.color.yellow);
    target.headerBlack = ContextCompat.getColor(context, R.color.header_black);
    target.darkGray = ContextCompat.getColor(context, R.color.dark_gray);
    target.green = ContextCompat.getColor(context, R.color.green);
    target.lightGray = ContextCompat.getColor(context, R.color.light_gray);
    target.backgroundLightGray = ContextCompat.getColor(context, R.color.background_light_gray);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    LibraryAdapter.CourseViewHolder target = this.target;
    // Reading into a local before clearing this.target lets the null check reject a second unbind
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkDivider = null;
    target.parent = null;
    target.checkIcon = null;
    target.name = null;
    target.subtitle = null;
    target.arrowIcon = null;
    target.contentCount = null;

    // Both listeners are removed from the stored view, because the holder's own parent reference
    // is already cleared above.
    view7f0a02c6.setOnClickListener(null);
    view7f0a02c6.setOnLongClickListener(null);
    view7f0a02c6 = null;
  }
}

/*
 * Fills RatingCommentsActivity's toolbar and comments fields from its view tree, and clears them
 * again on unbind.
 */
package com.mitevel.mitevel.Activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class RatingCommentsActivity_ViewBinding implements Unbinder {
  private RatingCommentsActivity target;

  public RatingCommentsActivity_ViewBinding(RatingCommentsActivity target) {
    // With no source view given, the window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public RatingCommentsActivity_ViewBinding(RatingCommentsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.standard_toolbar, "field 'toolbar'", Toolbar.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments_list, "field 'comments'", ListView.class);
  }

  @Override
  public void unbind() {
    RatingCommentsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.comments = null;
  }
}

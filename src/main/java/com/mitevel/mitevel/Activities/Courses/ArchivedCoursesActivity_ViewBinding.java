/*
 * Binds ArchivedCoursesActivity's required toolbar from the given root view; unbind clears it
 * again and throws IllegalStateException if run twice.
 */
package com.mitevel.mitevel.Activities.Courses;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class ArchivedCoursesActivity_ViewBinding implements Unbinder {
  private ArchivedCoursesActivity target;

  public ArchivedCoursesActivity_ViewBinding(ArchivedCoursesActivity target) {
    // Looks the toolbar up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ArchivedCoursesActivity_ViewBinding(ArchivedCoursesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ArchivedCoursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

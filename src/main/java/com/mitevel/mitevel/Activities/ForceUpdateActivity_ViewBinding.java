/*
 * Binds ForceUpdateActivity's playStoreButton field to its view and routes clicks on it to the
 * activity's onClick, then clears both on unbind.
 */
package com.mitevel.mitevel.Activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class ForceUpdateActivity_ViewBinding implements Unbinder {
  private ForceUpdateActivity target;

  private View view2131362857;

  public ForceUpdateActivity_ViewBinding(ForceUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForceUpdateActivity_ViewBinding(final ForceUpdateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.playStoreButton, "field 'playStoreButton' and method 'onClick'");
    target.playStoreButton = view;
    view2131362857 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks posted before it re-enables,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForceUpdateActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playStoreButton = null;

    view2131362857.setOnClickListener(null);
    view2131362857 = null;
  }
}

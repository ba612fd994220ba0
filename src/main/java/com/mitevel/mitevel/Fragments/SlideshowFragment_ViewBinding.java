/*
 * ButterKnife binding for SlideshowFragment. The constructor finds the title, subtitle and image
 * views by id in the inflated layout and assigns them to the fragment's fields, throwing if a view
 * is missing or has the wrong type. unbind clears those fields again.
 */
package com.mitevel.mitevel.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class SlideshowFragment_ViewBinding implements Unbinder {
  private SlideshowFragment target;

  public SlideshowFragment_ViewBinding(SlideshowFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SlideshowFragment target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.image = null;
  }
}

/*
 * Connects a PauseOrResumeActivity to its views: the constructor looks up each required view under
 * the given root, casts it to the field's type and assigns it, and hooks a debounced click
 * listener on the action button that calls onPauseOrResumeButtonClicked. unbind undoes this by
 * nulling the same fields and detaching that listener, and it works once per binding because a
 * second call finds target already null and throws.
 */
package com.mitevel.mitevel.Activities.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public class PauseOrResumeActivity_ViewBinding implements Unbinder {
  private PauseOrResumeActivity target;

  /**
   * Holds the action button so unbind can remove its click listener even after the activity's own
   * field has been cleared.
   */
  private View view7f0a0588;

  public PauseOrResumeActivity_ViewBinding(PauseOrResumeActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PauseOrResumeActivity_ViewBinding(final PauseOrResumeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.standard_toolbar, "field 'toolbar'", Toolbar.class);
    target.pauseResumeImage = Utils.findRequiredViewAsType(source, R.id.pause_resume_image, "field 'pauseResumeImage'", ImageView.class);
    target.pauseResumeHeader = Utils.findRequiredViewAsType(source, R.id.pause_resume_title, "field 'pauseResumeHeader'", TextView.class);
    target.pauseResumeSubtext = Utils.findRequiredViewAsType(source, R.id.pause_resume_description, "field 'pauseResumeSubtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pause_resume_action, "field 'pauseResumeAction' and method 'onPauseOrResumeButtonClicked'");
    target.pauseResumeAction = Utils.castView(view, R.id.pause_resume_action, "field 'pauseResumeAction'", Button.class);
    view7f0a0588 = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself after
    // the first one is handled, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPauseOrResumeButtonClicked();
      }
    });
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  @Override
  public void unbind() {
    PauseOrResumeActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pauseResumeImage = null;
    target.pauseResumeHeader = null;
    target.pauseResumeSubtext = null;
    target.pauseResumeAction = null;
    target.parent = null;

    view7f0a0588.setOnClickListener(null);
    view7f0a0588 = null;
  }
}

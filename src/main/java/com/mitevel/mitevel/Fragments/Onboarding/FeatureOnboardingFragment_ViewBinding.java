/*
 * Fills FeatureOnboardingFragment's bound view fields by looking up each ID in the inflated view,
 * and clears them again on unbind. ButterKnife.bind in the fragment creates this object, and the
 * fragment calls unbind from onDestroyView.
 */
package com.mitevel.mitevel.Fragments.Onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public class FeatureOnboardingFragment_ViewBinding implements Unbinder {
  private FeatureOnboardingFragment target;

  public FeatureOnboardingFragment_ViewBinding(FeatureOnboardingFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is absent or the view is of another
    // type, so a layout missing any of these views fails at bind time.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'constraintLayout'", ConstraintLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.subTitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subTitleText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", IconTextView.class);
    target.topGuideline = Utils.findRequiredViewAsType(source, R.id.guide_top, "field 'topGuideline'", Guideline.class);
    target.bottomGuideline = Utils.findRequiredViewAsType(source, R.id.guide_bottom, "field 'bottomGuideline'", Guideline.class);
  }

  @Override
  public void unbind() {
    FeatureOnboardingFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the check above.
    this.target = null;

    target.constraintLayout = null;
    target.titleText = null;
    target.subTitleText = null;
    target.image = null;
    target.closeButton = null;
    target.topGuideline = null;
    target.bottomGuideline = null;
  }
}

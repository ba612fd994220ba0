/*
 * Binds FeatureOnboardingActivity's pager, root layout and dot container from the given view tree
 * and forwards each page selection to the activity's onPageChange, ignoring scroll progress and
 * scroll-state callbacks. unbind clears the three fields and removes the exact listener it added,
 * which is why both the pager and the listener are kept in fields. A second unbind throws because
 * target is already null.
 */
package com.mitevel.mitevel.Activities.Onboarding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class FeatureOnboardingActivity_ViewBinding implements Unbinder {
  private FeatureOnboardingActivity target;

  private View view7f0a086b;

  /**
   * Kept so unbind can pass the same instance to removeOnPageChangeListener; a fresh instance
   * would not match and the old one would stay attached.
   */
  private ViewPager.OnPageChangeListener view7f0a086bViewPagerOnPageChangeListener;

  public FeatureOnboardingActivity_ViewBinding(FeatureOnboardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeatureOnboardingActivity_ViewBinding(final FeatureOnboardingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageChange'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view7f0a086b = view;
    view7f0a086bViewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Only selection is forwarded, so the activity updates its dots once per settled page
        // change, not during a swipe.
        target.onPageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view7f0a086bViewPagerOnPageChangeListener);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.dotsContainer = Utils.findRequiredViewAsType(source, R.id.dots_container, "field 'dotsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeatureOnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's pager field is cleared here, so the listener removal below goes through
    // view7f0a086b instead.
    target.viewPager = null;
    target.parent = null;
    target.dotsContainer = null;

    ((ViewPager) view7f0a086b).removeOnPageChangeListener(view7f0a086bViewPagerOnPageChangeListener);
    view7f0a086bViewPagerOnPageChangeListener = null;
    view7f0a086b = null;
  }
}

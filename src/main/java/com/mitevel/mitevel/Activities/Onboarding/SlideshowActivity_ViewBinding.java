/*
 * Connects SlideshowActivity's pager, done button, indicator dots and two drawables to the views
 * under one root, and detaches the listeners in unbind. The page listener forwards only
 * onPageSelected, to onPageChange. The done button goes through a debouncing click listener to
 * openOnboarding. unbind may run only once; a second call throws IllegalStateException.
 */
package com.mitevel.mitevel.Activities.Onboarding;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class SlideshowActivity_ViewBinding implements Unbinder {
  private SlideshowActivity target;

  private View viewPagerView;

  /**
   * The listener is kept so unbind can remove this exact instance, since a ViewPager can hold
   * several page listeners.
   */
  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  private View doneButtonView;

  public SlideshowActivity_ViewBinding(SlideshowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SlideshowActivity_ViewBinding(final SlideshowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageChange'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        // Only selection is forwarded; scroll offsets and scroll-state changes are dropped, so the
        // activity hears once per settled page.
        target.onPageChange(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerPageChangeListener);
    view = Utils.findRequiredView(source, R.id.done_button, "method 'openOnboarding'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOnboarding();
      }
    });
    // findRequiredView throws instead of returning null, so the list always holds all four dots in
    // id order. Index 0 matches page 0, which is what onPageChange relies on.
    target.indicators = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.indicator_0, "field 'indicators'"), 
        Utils.findRequiredView(source, R.id.indicator_1, "field 'indicators'"), 
        Utils.findRequiredView(source, R.id.indicator_2, "field 'indicators'"), 
        Utils.findRequiredView(source, R.id.indicator_3, "field 'indicators'"));

    Context context = source.getContext();
    // These drawables come from the root view's context. onPageChange hands the same two instances
    // to every dot it recolors.
    target.magentaCircle = ContextCompat.getDrawable(context, R.drawable.magenta_badge);
    target.grayCircle = ContextCompat.getDrawable(context, R.drawable.gray_circle);
  }

  @Override
  public void unbind() {
    SlideshowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    // The drawables stay assigned; only the views and listeners are released.
    target.indicators = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    viewPagerPageChangeListener = null;
    viewPagerView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}

/*
 * Extends the shared purchase binding with the premier plan picker: the monthly, quarterly and
 * yearly containers and their labels, plus an animation length and two text templates. The
 * constructor lets the base class bind the toolbar, buy buttons, upload views and colours first,
 * then looks up the plan views and attaches one debounced click handler per plan container.
 * unbind() clears this class's fields and listeners first and only then delegates to the base
 * class, so the shared views stay attached until the end.
 */
package com.mitevel.mitevel.Activities.Payments;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public class BuyPremierActivity_ViewBinding extends BuyContentActivity_ViewBinding {
  /**
   * This field is separate from the base class's private target; each class guards and clears its
   * own copy during unbind().
   */
  private BuyPremierActivity target;

  private View monthlyContainerView;

  private View quarterlyContainerView;

  private View yearlyContainerView;

  /**
   * Must be called after the activity's content view is set, because lookups search the window
   * decor view and throw on any missing id.
   */
  public BuyPremierActivity_ViewBinding(BuyPremierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyPremierActivity_ViewBinding(final BuyPremierActivity target, View source) {
    // Runs first, so buyButton, the free-unlocks and upload listeners and the buy_button_test
    // listener are already in place before the premier views below are bound.
    super(target, source);

    this.target = target;

    View view;
    // Each plan container is stored as an activity field and also wired to its own click method:
    // monthly to monthlyClicked, quarterly to quarterlyClicked, yearly to yearlyClicked.
    view = Utils.findRequiredView(source, R.id.monthly_container, "field 'monthlyContainer' and method 'monthlyClicked'");
    target.monthlyContainer = view;
    monthlyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthlyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.quarterly_container, "field 'quarterlyContainer' and method 'quarterlyClicked'");
    target.quarterlyContainer = view;
    quarterlyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quarterlyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.yearly_container, "field 'yearlyContainer' and method 'yearlyClicked'");
    target.yearlyContainer = view;
    yearlyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yearlyClicked();
      }
    });
    // The base constructor has already given free_unlocks_container its uploadForUnlocks listener;
    // this lookup only stores the same view as a field, so tapping it still triggers that
    // listener.
    target.freeUnlocksContainer = Utils.findRequiredView(source, R.id.free_unlocks_container, "field 'freeUnlocksContainer'");
    target.yearlyBottom = Utils.findRequiredView(source, R.id.yearly_bottom, "field 'yearlyBottom'");
    target.quarterlyBottom = Utils.findRequiredView(source, R.id.quarterly_bottom, "field 'quarterlyBottom'");
    target.monthlyBottom = Utils.findRequiredView(source, R.id.monthly_bottom, "field 'monthlyBottom'");
    target.monthlyTop = Utils.findRequiredView(source, R.id.monthly_top_container, "field 'monthlyTop'");
    target.quarterlyTop = Utils.findRequiredView(source, R.id.quarterly_top_container, "field 'quarterlyTop'");
    target.yearlyTop = Utils.findRequiredView(source, R.id.yearly_top_container, "field 'yearlyTop'");
    // Only monthlyItem is cast to LinearLayout; quarterlyItem and yearlyItem are kept as plain
    // View, so code that needs LinearLayout methods works only on the monthly row.
    target.monthlyItem = Utils.findRequiredViewAsType(source, R.id.monthly_item_container, "field 'monthlyItem'", LinearLayout.class);
    target.quarterlyItem = Utils.findRequiredView(source, R.id.quarterly_item_container, "field 'quarterlyItem'");
    target.yearlyItem = Utils.findRequiredView(source, R.id.yearly_item_container, "field 'yearlyItem'");
    target.monthlyCheckbox = Utils.findRequiredViewAsType(source, R.id.monthly_checkbox, "field 'monthlyCheckbox'", TextView.class);
    target.quarterlyCheckbox = Utils.findRequiredViewAsType(source, R.id.quarterly_checkbox, "field 'quarterlyCheckbox'", TextView.class);
    target.yearlyCheckbox = Utils.findRequiredViewAsType(source, R.id.yearly_checkbox, "field 'yearlyCheckbox'", TextView.class);
    target.monthlyRate = Utils.findRequiredViewAsType(source, R.id.monthly_rate, "field 'monthlyRate'", TextView.class);
    target.quarterlyRate = Utils.findRequiredViewAsType(source, R.id.quarterly_rate, "field 'quarterlyRate'", TextView.class);
    target.yearlyRate = Utils.findRequiredViewAsType(source, R.id.yearly_rate, "field 'yearlyRate'", TextView.class);
    target.quarterlyRatePerMonth = Utils.findRequiredViewAsType(source, R.id.quarterly_rate_per_month, "field 'quarterlyRatePerMonth'", TextView.class);
    target.yearlyRatePerMonth = Utils.findRequiredViewAsType(source, R.id.yearly_rate_per_month, "field 'yearlyRatePerMonth'", TextView.class);
    target.quarterlySavings = Utils.findRequiredViewAsType(source, R.id.quarterly_savings, "field 'quarterlySavings'", TextView.class);
    target.yearlySavings = Utils.findRequiredViewAsType(source, R.id.yearly_savings, "field 'yearlySavings'", TextView.class);
    // The base class already set buyButton from this same id, so this reassigns the identical
    // view; buyButtonTest is exposed as a field here, while its buy() listener comes from the base
    // class.
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buyButton'", Button.class);
    target.buyButtonTest = Utils.findRequiredViewAsType(source, R.id.buy_button_test, "field 'buyButtonTest'", Button.class);
    target.monthlyPrice = Utils.findRequiredViewAsType(source, R.id.monthly_price, "field 'monthlyPrice'", TextView.class);
    target.bestValue = Utils.findRequiredViewAsType(source, R.id.best_value, "field 'bestValue'", TextView.class);
    target.orBar = Utils.findRequiredView(source, R.id.or_bar, "field 'orBar'");
    target.pricingTestView = Utils.findRequiredView(source, R.id.pricing_test_section, "field 'pricingTestView'");
    // The animation length and the two string templates are read once from resources at bind time;
    // unbind() does not clear them.
    Resources res = source.getContext().getResources();
    target.animationDuration = res.getInteger(R.integer.default_anim_length);
    target.ratePerMonthTemplate = res.getString(R.string.blank_rate_per_month);
    target.saveTemplate = res.getString(R.string.save_blank);
  }

  @Override
  public void unbind() {
    BuyPremierActivity target = this.target;
    // Guards only this class's target, so a second unbind() call throws here before super.unbind()
    // is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthlyContainer = null;
    target.quarterlyContainer = null;
    target.yearlyContainer = null;
    target.freeUnlocksContainer = null;
    target.yearlyBottom = null;
    target.quarterlyBottom = null;
    target.monthlyBottom = null;
    target.monthlyTop = null;
    target.quarterlyTop = null;
    target.yearlyTop = null;
    target.monthlyItem = null;
    target.quarterlyItem = null;
    target.yearlyItem = null;
    target.monthlyCheckbox = null;
    target.quarterlyCheckbox = null;
    target.yearlyCheckbox = null;
    target.monthlyRate = null;
    target.quarterlyRate = null;
    target.yearlyRate = null;
    target.quarterlyRatePerMonth = null;
    target.yearlyRatePerMonth = null;
    target.quarterlySavings = null;
    target.yearlySavings = null;
    // buyButton is nulled here and again by the base unbind(); the repeat is harmless because both
    // just assign null.
    target.buyButton = null;
    target.buyButtonTest = null;
    target.monthlyPrice = null;
    target.bestValue = null;
    target.orBar = null;
    target.pricingTestView = null;

    // Only the three plan listeners this class attached are removed here; the base class removes
    // the buy and upload listeners in super.unbind().
    monthlyContainerView.setOnClickListener(null);
    monthlyContainerView = null;
    quarterlyContainerView.setOnClickListener(null);
    quarterlyContainerView = null;
    yearlyContainerView.setOnClickListener(null);
    yearlyContainerView = null;

    // Called last, so the base class's views and listeners are cleared after this class's own,
    // mirroring the constructor's order in reverse.
    super.unbind();
  }
}

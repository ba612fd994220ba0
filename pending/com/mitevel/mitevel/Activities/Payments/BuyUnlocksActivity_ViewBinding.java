/*
 * Extends the shared purchase binding with the unlock pack picker for 5, 10 and 20 unlocks. After
 * the base constructor binds the common toolbar, buy and upload views, it stores each pack's top
 * container, checkbox, dollar sign and rate text on the activity. It then attaches a debounced
 * listener to each pack's outer container that calls the matching unlocksNClicked method. unbind()
 * clears these fields and listeners and then calls the base unbind().
 */
package com.mitevel.mitevel.Activities.Payments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class BuyUnlocksActivity_ViewBinding extends BuyContentActivity_ViewBinding {
  /**
   * Holds its own reference, separate from the base class's private target, so each level of
   * unbind() checks and clears independently.
   */
  private BuyUnlocksActivity target;

  private View unlocks20ContainerView;

  private View unlocks10ContainerView;

  private View unlocks5ContainerView;

  /**
   * Looks up views under the window decor view, so the content view must already be set or a
   * required lookup throws.
   */
  public BuyUnlocksActivity_ViewBinding(BuyUnlocksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyUnlocksActivity_ViewBinding(final BuyUnlocksActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Per-pack display views are stored as fields only and get no listeners; the tappable areas
    // are the separate outer containers bound below.
    target.checkbox5Container = Utils.findRequiredView(source, R.id.unlocks_5_top_container, "field 'checkbox5Container'");
    target.checkbox10Container = Utils.findRequiredView(source, R.id.unlocks_10_top_container, "field 'checkbox10Container'");
    target.checkbox20Container = Utils.findRequiredView(source, R.id.unlocks_20_top_container, "field 'checkbox20Container'");
    target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.unlocks_5_checkbox, "field 'checkbox5'", TextView.class);
    target.checkbox10 = Utils.findRequiredViewAsType(source, R.id.unlocks_10_checkbox, "field 'checkbox10'", TextView.class);
    target.checkbox20 = Utils.findRequiredViewAsType(source, R.id.unlocks_20_checkbox, "field 'checkbox20'", TextView.class);
    target.unlocks5DollarSign = Utils.findRequiredViewAsType(source, R.id.unlocks_5_dollar_sign, "field 'unlocks5DollarSign'", TextView.class);
    target.unlocks10DollarSign = Utils.findRequiredViewAsType(source, R.id.unlocks_10_dollar_sign, "field 'unlocks10DollarSign'", TextView.class);
    target.unlocks20DollarSign = Utils.findRequiredViewAsType(source, R.id.unlocks_20_dollar_sign, "field 'unlocks20DollarSign'", TextView.class);
    target.unlocks5Rate = Utils.findRequiredViewAsType(source, R.id.unlocks_5_rate, "field 'unlocks5Rate'", TextView.class);
    target.unlocks10Rate = Utils.findRequiredViewAsType(source, R.id.unlocks_10_rate, "field 'unlocks10Rate'", TextView.class);
    target.unlocks20Rate = Utils.findRequiredViewAsType(source, R.id.unlocks_20_rate, "field 'unlocks20Rate'", TextView.class);
    // The outer containers are kept only in this binding, not on the activity, and each routes to
    // the click method for its own pack size, so unlocks_20_container calls unlocks20Clicked.
    view = Utils.findRequiredView(source, R.id.unlocks_20_container, "method 'unlocks20Clicked'");
    unlocks20ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlocks20Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlocks_10_container, "method 'unlocks10Clicked'");
    unlocks10ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlocks10Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlocks_5_container, "method 'unlocks5Clicked'");
    unlocks5ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlocks5Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuyUnlocksActivity target = this.target;
    // A repeated unbind() throws here, before any field is touched or super.unbind() runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox5Container = null;
    target.checkbox10Container = null;
    target.checkbox20Container = null;
    target.checkbox5 = null;
    target.checkbox10 = null;
    target.checkbox20 = null;
    target.unlocks5DollarSign = null;
    target.unlocks10DollarSign = null;
    target.unlocks20DollarSign = null;
    target.unlocks5Rate = null;
    target.unlocks10Rate = null;
    target.unlocks20Rate = null;

    // Removing the listeners releases the activity reference captured by each anonymous listener.
    unlocks20ContainerView.setOnClickListener(null);
    unlocks20ContainerView = null;
    unlocks10ContainerView.setOnClickListener(null);
    unlocks10ContainerView = null;
    unlocks5ContainerView.setOnClickListener(null);
    unlocks5ContainerView = null;

    // Lets the base class clear the toolbar, parent, buyButton and the shared buy and upload
    // listeners after this class's own.
    super.unbind();
  }
}

/*
 * Binds the purchase screen's shared views, click handlers and colour and drawable resources onto
 * a BuyContentActivity using ButterKnife's Unbinder contract. The constructor looks up each
 * required view under the root, stores it on the activity, and attaches debounced click listeners
 * that call back into the activity. unbind() later drops those references and listeners. Subclass
 * bindings for the premier and unlocks screens call this constructor first and this unbind() last.
 */
package com.mitevel.mitevel.Activities.Payments;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radaee.viewlib.R;
import com.rey.material.widget.Button;

public class BuyContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private BuyContentActivity target;

  /**
   * Each view that gets a listener is kept here so unbind() can detach that listener, even if the
   * activity field was already cleared.
   */
  private View buyButtonView;

  private View freeUnlocksContainerView;

  private View uploadTextView;

  private View buyButtonTestView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set; otherwise the required-view lookups throw.
   */
  public BuyContentActivity_ViewBinding(BuyContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyContentActivity_ViewBinding(final BuyContentActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the com.radaee.viewlib R class, while every other id here comes
    // from the app's own R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parent = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.parent, "field 'parent'");
    view = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.buy_button, "field 'buyButton' and method 'buy'");
    target.buyButton = Utils.castView(view, com.mitevel.mitevel.R.id.buy_button, "field 'buyButton'", Button.class);
    buyButtonView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap reaches buy() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // Both free_unlocks_container and upload_text route to uploadForUnlocks(), so tapping either
    // one starts the same flow.
    view = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.free_unlocks_container, "method 'uploadForUnlocks'");
    freeUnlocksContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadForUnlocks();
      }
    });
    view = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.upload_text, "method 'uploadForUnlocks'");
    uploadTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadForUnlocks();
      }
    });
    // buy_button_test triggers the same buy() as the main button; this class stores no activity
    // field for it.
    view = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.buy_button_test, "method 'buy'");
    buyButtonTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // Colours and drawables are resolved once, at bind time, from the root view's context;
    // unbind() leaves them on the activity.
    Context context = source.getContext();
    target.green = ContextCompat.getColor(context, com.mitevel.mitevel.R.color.green);
    target.lightGray = ContextCompat.getColor(context, com.mitevel.mitevel.R.color.light_gray);
    target.grayBorder = ContextCompat.getDrawable(context, com.mitevel.mitevel.R.drawable.light_gray_left_border);
    target.greenBorder = ContextCompat.getDrawable(context, com.mitevel.mitevel.R.drawable.green_left_border);
  }

  @Override
  public void unbind() {
    BuyContentActivity target = this.target;
    // A second unbind() call fails fast here instead of dereferencing the nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.parent = null;
    target.buyButton = null;

    // The anonymous listeners capture target, so clearing them keeps the views from holding the
    // activity.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    freeUnlocksContainerView.setOnClickListener(null);
    freeUnlocksContainerView = null;
    uploadTextView.setOnClickListener(null);
    uploadTextView = null;
    buyButtonTestView.setOnClickListener(null);
    buyButtonTestView = null;
  }
}

/*
 * Gives typed access to the views of the buy_premier_test layout. inflate builds the tree and
 * passes it to bind, which finds the button, the price text and the upload_text container by id,
 * and throws with the first missing id. pricingTestSection is not looked up: it is the root view
 * itself.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public final class BuyPremierTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyButtonTest;

  @NonNull
  public final TextView monthlyPrice;

  /**
   * The same object as rootView, given a second name.
   */
  @NonNull
  public final LinearLayout pricingTestSection;

  @NonNull
  public final LinearLayout uploadText;

  private BuyPremierTestBinding(@NonNull LinearLayout rootView, @NonNull Button buyButtonTest,
      @NonNull TextView monthlyPrice, @NonNull LinearLayout pricingTestSection,
      @NonNull LinearLayout uploadText) {
    this.rootView = rootView;
    this.buyButtonTest = buyButtonTest;
    this.monthlyPrice = monthlyPrice;
    this.pricingTestSection = pricingTestSection;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPremierTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPremierTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand when attachToParent is true, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.buy_premier_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPremierTestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves the failing id in place
    // for the message.
    missingId: {
      id = R.id.buy_button_test;
      Button buyButtonTest = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonTest == null) {
        break missingId;
      }

      id = R.id.monthly_price;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so there is no missing-id check for it; the cast
      // fails if the root is not a LinearLayout.
      LinearLayout pricingTestSection = (LinearLayout) rootView;

      id = R.id.upload_text;
      LinearLayout uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      // Both rootView and pricingTestSection are passed the same root object.
      return new BuyPremierTestBinding((LinearLayout) rootView, buyButtonTest, monthlyPrice,
          pricingTestSection, uploadText);
    }
    // Builds the message from the resource name of the first id that was not found and throws a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

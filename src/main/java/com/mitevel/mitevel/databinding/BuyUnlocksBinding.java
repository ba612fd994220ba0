/*
 * Gives typed access to the views of the buy_unlocks screen. The inflate methods build the tree
 * from R.layout.buy_unlocks and pass it to bind. bind finds each view by id, turns the three
 * included layouts into their own nested bindings, and throws with the first id it could not find.
 * There are three option groups, 5, 10 and 20, each with the same five views: a checkbox icon, a
 * card container, an extra payment text, a rate text and a top container. parent is the
 * CoordinatorLayout root itself.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Button;

public final class BuyUnlocksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buyButton;

  /**
   * A nested binding for the included buy_premier_test layout, built by
   * BuyPremierTestBinding.bind.
   */
  @NonNull
  public final BuyPremierTestBinding buyPremierTest;

  /**
   * The same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final CoordinatorLayout parent;

  /**
   * A nested binding for the included toolbar layout.
   */
  @NonNull
  public final ToolbarGenericBinding toolbarGeneric;

  @NonNull
  public final IconTextView unlocks10Checkbox;

  @NonNull
  public final CardView unlocks10Container;

  @NonNull
  public final TextView unlocks10PaymentExtra;

  @NonNull
  public final TextView unlocks10Rate;

  @NonNull
  public final FrameLayout unlocks10TopContainer;

  @NonNull
  public final IconTextView unlocks20Checkbox;

  @NonNull
  public final CardView unlocks20Container;

  @NonNull
  public final TextView unlocks20PaymentExtra;

  @NonNull
  public final TextView unlocks20Rate;

  @NonNull
  public final FrameLayout unlocks20TopContainer;

  @NonNull
  public final IconTextView unlocks5Checkbox;

  @NonNull
  public final CardView unlocks5Container;

  @NonNull
  public final TextView unlocks5PaymentExtra;

  @NonNull
  public final TextView unlocks5Rate;

  @NonNull
  public final FrameLayout unlocks5TopContainer;

  /**
   * A nested binding for the included upload_docs_card layout.
   */
  @NonNull
  public final UploadDocsCardBinding uploadDocsCard;

  /**
   * Private: instances are only made by bind after every required view has been found.
   */
  private BuyUnlocksBinding(@NonNull CoordinatorLayout rootView, @NonNull Button buyButton,
      @NonNull BuyPremierTestBinding buyPremierTest, @NonNull CoordinatorLayout parent,
      @NonNull ToolbarGenericBinding toolbarGeneric, @NonNull IconTextView unlocks10Checkbox,
      @NonNull CardView unlocks10Container, @NonNull TextView unlocks10PaymentExtra,
      @NonNull TextView unlocks10Rate, @NonNull FrameLayout unlocks10TopContainer,
      @NonNull IconTextView unlocks20Checkbox, @NonNull CardView unlocks20Container,
      @NonNull TextView unlocks20PaymentExtra, @NonNull TextView unlocks20Rate,
      @NonNull FrameLayout unlocks20TopContainer, @NonNull IconTextView unlocks5Checkbox,
      @NonNull CardView unlocks5Container, @NonNull TextView unlocks5PaymentExtra,
      @NonNull TextView unlocks5Rate, @NonNull FrameLayout unlocks5TopContainer,
      @NonNull UploadDocsCardBinding uploadDocsCard) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyPremierTest = buyPremierTest;
    this.parent = parent;
    this.toolbarGeneric = toolbarGeneric;
    this.unlocks10Checkbox = unlocks10Checkbox;
    this.unlocks10Container = unlocks10Container;
    this.unlocks10PaymentExtra = unlocks10PaymentExtra;
    this.unlocks10Rate = unlocks10Rate;
    this.unlocks10TopContainer = unlocks10TopContainer;
    this.unlocks20Checkbox = unlocks20Checkbox;
    this.unlocks20Container = unlocks20Container;
    this.unlocks20PaymentExtra = unlocks20PaymentExtra;
    this.unlocks20Rate = unlocks20Rate;
    this.unlocks20TopContainer = unlocks20TopContainer;
    this.unlocks5Checkbox = unlocks5Checkbox;
    this.unlocks5Container = unlocks5Container;
    this.unlocks5PaymentExtra = unlocks5PaymentExtra;
    this.unlocks5Rate = unlocks5Rate;
    this.unlocks5TopContainer = unlocks5TopContainer;
    this.uploadDocsCard = uploadDocsCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyUnlocksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyUnlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand when attachToParent is true, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.buy_unlocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyUnlocksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block keeps the failing id for the
    // message below.
    missingId: {
      id = R.id.buy_button;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_premier_test;
      // An included layout is found here as a plain View, because its typed fields live in its own
      // binding class.
      View buyPremierTest = ViewBindings.findChildViewById(rootView, id);
      if (buyPremierTest == null) {
        break missingId;
      }
      // This nested bind runs its own checks and throws for a missing id inside the include; its
      // pricingTestSection becomes this include's root.
      BuyPremierTestBinding buyPremierTestBinding = BuyPremierTestBinding.bind(buyPremierTest);

      // Taken from rootView with no lookup, so it has no missing-id check; the cast fails if the
      // root is not a CoordinatorLayout.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.toolbar_generic;
      View toolbarGeneric = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGeneric == null) {
        break missingId;
      }
      // Like the premier include, the toolbar's own bind can throw for ids inside the toolbar
      // layout.
      ToolbarGenericBinding toolbarGenericBinding = ToolbarGenericBinding.bind(toolbarGeneric);

      // The option views are checked in alphabetical order of their ids, so the 10 group comes
      // before 20 and 5; if several are missing, the first in that order is reported.
      id = R.id.unlocks_10_checkbox;
      IconTextView unlocks10Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (unlocks10Checkbox == null) {
        break missingId;
      }

      id = R.id.unlocks_10_container;
      CardView unlocks10Container = ViewBindings.findChildViewById(rootView, id);
      if (unlocks10Container == null) {
        break missingId;
      }

      id = R.id.unlocks_10_payment_extra;
      TextView unlocks10PaymentExtra = ViewBindings.findChildViewById(rootView, id);
      if (unlocks10PaymentExtra == null) {
        break missingId;
      }

      id = R.id.unlocks_10_rate;
      TextView unlocks10Rate = ViewBindings.findChildViewById(rootView, id);
      if (unlocks10Rate == null) {
        break missingId;
      }

      id = R.id.unlocks_10_top_container;
      FrameLayout unlocks10TopContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlocks10TopContainer == null) {
        break missingId;
      }

      // The 20 group repeats the same five lookups as the 10 group, each with its own id.
      id = R.id.unlocks_20_checkbox;
      IconTextView unlocks20Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (unlocks20Checkbox == null) {
        break missingId;
      }

      id = R.id.unlocks_20_container;
      CardView unlocks20Container = ViewBindings.findChildViewById(rootView, id);
      if (unlocks20Container == null) {
        break missingId;
      }

      id = R.id.unlocks_20_payment_extra;
      TextView unlocks20PaymentExtra = ViewBindings.findChildViewById(rootView, id);
      if (unlocks20PaymentExtra == null) {
        break missingId;
      }

      id = R.id.unlocks_20_rate;
      TextView unlocks20Rate = ViewBindings.findChildViewById(rootView, id);
      if (unlocks20Rate == null) {
        break missingId;
      }

      id = R.id.unlocks_20_top_container;
      FrameLayout unlocks20TopContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlocks20TopContainer == null) {
        break missingId;
      }

      // The 5 group is checked last because its ids sort after the 10 and 20 ids.
      id = R.id.unlocks_5_checkbox;
      IconTextView unlocks5Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (unlocks5Checkbox == null) {
        break missingId;
      }

      id = R.id.unlocks_5_container;
      CardView unlocks5Container = ViewBindings.findChildViewById(rootView, id);
      if (unlocks5Container == null) {
        break missingId;
      }

      id = R.id.unlocks_5_payment_extra;
      TextView unlocks5PaymentExtra = ViewBindings.findChildViewById(rootView, id);
      if (unlocks5PaymentExtra == null) {
        break missingId;
      }

      id = R.id.unlocks_5_rate;
      TextView unlocks5Rate = ViewBindings.findChildViewById(rootView, id);
      if (unlocks5Rate == null) {
        break missingId;
      }

      id = R.id.unlocks_5_top_container;
      FrameLayout unlocks5TopContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlocks5TopContainer == null) {
        break missingId;
      }

      id = R.id.upload_docs_card;
      View uploadDocsCard = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocsCard == null) {
        break missingId;
      }
      // The last nested binding; its own bind can throw for a view missing inside the upload card
      // include.
      UploadDocsCardBinding uploadDocsCardBinding = UploadDocsCardBinding.bind(uploadDocsCard);

      // Reached only when every lookup and every nested bind succeeded; the root is passed both as
      // rootView and as parent.
      return new BuyUnlocksBinding((CoordinatorLayout) rootView, buyButton, buyPremierTestBinding,
          parent, toolbarGenericBinding, unlocks10Checkbox, unlocks10Container,
          unlocks10PaymentExtra, unlocks10Rate, unlocks10TopContainer, unlocks20Checkbox,
          unlocks20Container, unlocks20PaymentExtra, unlocks20Rate, unlocks20TopContainer,
          unlocks5Checkbox, unlocks5Container, unlocks5PaymentExtra, unlocks5Rate,
          unlocks5TopContainer, uploadDocsCardBinding);
    }
    // getResourceName gives the readable name of the first id that was not found, and a
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

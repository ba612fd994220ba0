/*
 * Wraps the buy_premier layout so callers reach its views through typed fields instead of repeated
 * ID lookups. Either inflate overload builds the view tree and hands it to bind. bind finds each
 * required child by ID, wraps the included layouts in their own binding classes, and creates the
 * object only when every lookup succeeds. The first ID that cannot be found ends binding with a
 * NullPointerException that names that resource.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class BuyPremierBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MitevelPrimaryBlueButtonBinding mitevelPrimaryBlueButtonLayout;

  @NonNull
  public final LayoutItemPurchaseBinding firstOption;

  /**
   * bind fills this by casting the root view itself, not by an ID lookup, so it is the same
   * CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final LayoutItemPurchaseBinding secondOption;

  @NonNull
  public final LayoutItemPurchaseBinding thirdOption;

  @NonNull
  public final ToolbarGenericBinding toolbarGeneric;

  @NonNull
  public final AppCompatTextView tvTerms;

  private BuyPremierBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MitevelPrimaryBlueButtonBinding mitevelPrimaryBlueButtonLayout,
      @NonNull LayoutItemPurchaseBinding firstOption, @NonNull CoordinatorLayout parent,
      @NonNull LayoutItemPurchaseBinding secondOption, @NonNull LayoutItemPurchaseBinding thirdOption,
      @NonNull ToolbarGenericBinding toolbarGeneric, @NonNull AppCompatTextView tvTerms) {
    this.rootView = rootView;
    this.mitevelPrimaryBlueButtonLayout = mitevelPrimaryBlueButtonLayout;
    this.firstOption = firstOption;
    this.parent = parent;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.toolbarGeneric = toolbarGeneric;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPremierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters suited to parent
    // without adding the view. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.buy_premier, parent, false);
    // A null parent with attachToParent true fails at addView, so callers who attach must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPremierBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. When a break leaves this labelled block, id still
    // holds the missing view's ID for the message below.
    missingId: {
      id = R.id.mitevel_primary_blue_button_layout;
      View mitevel_primary_blue_button_layout = ViewBindings.findChildViewById(rootView, id);
      if (mitevel_primary_blue_button_layout == null) {
        break missingId;
      }
      MitevelPrimaryBlueButtonBinding mitevelPrimaryBlueButtonBinding = MitevelPrimaryBlueButtonBinding.bind(mitevel_primary_blue_button_layout);

      id = R.id.first_option;
      View first_option = ViewBindings.findChildViewById(rootView, id);
      if (first_option == null) {
        break missingId;
      }
      LayoutItemPurchaseBinding firstOption = LayoutItemPurchaseBinding.bind(first_option);

      // If bind is handed a view that is not a CoordinatorLayout, this cast throws
      // ClassCastException.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.second_option;
      View second_option = ViewBindings.findChildViewById(rootView, id);
      if (second_option == null) {
        break missingId;
      }
      LayoutItemPurchaseBinding secondOption = LayoutItemPurchaseBinding.bind(second_option);

      id = R.id.third_option;
      View third_option = ViewBindings.findChildViewById(rootView, id);
      if (third_option == null) {
        break missingId;
      }
      LayoutItemPurchaseBinding thirdOption = LayoutItemPurchaseBinding.bind(third_option);

      id = R.id.toolbar_generic;
      View toolbar_generic = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_generic == null) {
        break missingId;
      }
      ToolbarGenericBinding toolbarGenericBinding = ToolbarGenericBinding.bind(toolbar_generic);

      id = R.id.tv_terms;
      // The lookup is cast to AppCompatTextView at this assignment. A view of another type under
      // this ID throws ClassCastException instead of taking the missing-view path.
      AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      return new BuyPremierBinding((CoordinatorLayout) rootView,
          mitevelPrimaryBlueButtonBinding, firstOption, parent, secondOption, thirdOption,
          toolbarGenericBinding, tvTerms);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_terms is reported
    // ending in id/tv_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

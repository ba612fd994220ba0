/*
 * Holds direct references to the twenty child views of the layout_item_purchase card, plus its
 * CardView root, so callers can reach each view without repeated lookups. Both inflate overloads
 * funnel into bind. bind finds each child in a fixed order and builds an instance through the
 * private constructor only when all twenty are present. A missing child ends binding with a
 * NullPointerException naming that child's resource id, so the layout and this class must keep the
 * same ids.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class LayoutItemPurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated card, kept private and handed out only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is final and assigned once in the constructor, so an instance always points
   * at the views it was built with; each came from a lookup under rootView that bind checked for
   * null.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayoutCompat clLearnMore;

  @NonNull
  public final ConstraintLayout clPlanContainer;

  @NonNull
  public final AppCompatImageView icCheckCredits;

  @NonNull
  public final AppCompatImageView icCheckResources;

  @NonNull
  public final AppCompatImageView icTextbookSolutions;

  @NonNull
  public final ImageView loginArrow;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AppCompatTextView tvChargedTime;

  @NonNull
  public final AppCompatTextView tvCredits;

  @NonNull
  public final AppCompatTextView tvLearnMore;

  @NonNull
  public final AppCompatTextView tvOldPlanPrice;

  @NonNull
  public final AppCompatTextView tvPlan;

  @NonNull
  public final AppCompatTextView tvPlanPrice;

  @NonNull
  public final AppCompatTextView tvRatePerMonth;

  @NonNull
  public final AppCompatTextView tvResources;

  @NonNull
  public final AppCompatTextView tvSavingQuarterly;

  @NonNull
  public final AppCompatTextView tvSavingYearly;

  @NonNull
  public final AppCompatTextView tvTextbookSolutions;

  /**
   * Typed as plain View, so a view of any class carrying view_separator satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. Eleven
   * AppCompatTextView parameters sit side by side, so a swapped argument in bind would still
   * compile and bind the wrong view to a field.
   */
  private LayoutItemPurchaseBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayoutCompat clLearnMore,
      @NonNull ConstraintLayout clPlanContainer, @NonNull AppCompatImageView icCheckCredits,
      @NonNull AppCompatImageView icCheckResources,
      @NonNull AppCompatImageView icTextbookSolutions, @NonNull ImageView loginArrow,
      @NonNull RelativeLayout rlRoot, @NonNull AppCompatTextView tvChargedTime,
      @NonNull AppCompatTextView tvCredits, @NonNull AppCompatTextView tvLearnMore,
      @NonNull AppCompatTextView tvOldPlanPrice, @NonNull AppCompatTextView tvPlan,
      @NonNull AppCompatTextView tvPlanPrice, @NonNull AppCompatTextView tvRatePerMonth,
      @NonNull AppCompatTextView tvResources, @NonNull AppCompatTextView tvSavingQuarterly,
      @NonNull AppCompatTextView tvSavingYearly, @NonNull AppCompatTextView tvTextbookSolutions,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clLearnMore = clLearnMore;
    this.clPlanContainer = clPlanContainer;
    this.icCheckCredits = icCheckCredits;
    this.icCheckResources = icCheckResources;
    this.icTextbookSolutions = icTextbookSolutions;
    this.loginArrow = loginArrow;
    this.rlRoot = rlRoot;
    this.tvChargedTime = tvChargedTime;
    this.tvCredits = tvCredits;
    this.tvLearnMore = tvLearnMore;
    this.tvOldPlanPrice = tvOldPlanPrice;
    this.tvPlan = tvPlan;
    this.tvPlanPrice = tvPlanPrice;
    this.tvRatePerMonth = tvRatePerMonth;
    this.tvResources = tvResources;
    this.tvSavingQuarterly = tvSavingQuarterly;
    this.tvSavingYearly = tvSavingYearly;
    this.tvTextbookSolutions = tvTextbookSolutions;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the CardView root, which is what a caller must add to a container when it inflated
   * without attaching.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no parent-derived layout params and is not attached; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the card rather than the parent. When
    // attachToParent is true the card is added afterwards, which requires a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // id is updated before every lookup, so after any break it already holds the id of the child
      // just found missing; no null branch needs its own assignment.
      id = R.id.cl_header;
      // The result type is inferred from the variable, so a child of another class under this id
      // throws ClassCastException at this assignment instead of producing null.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_learn_more;
      LinearLayoutCompat clLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (clLearnMore == null) {
        break missingId;
      }

      id = R.id.cl_plan_container;
      ConstraintLayout clPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlanContainer == null) {
        break missingId;
      }

      id = R.id.ic_check_credits;
      AppCompatImageView icCheckCredits = ViewBindings.findChildViewById(rootView, id);
      if (icCheckCredits == null) {
        break missingId;
      }

      id = R.id.ic_check_resources;
      AppCompatImageView icCheckResources = ViewBindings.findChildViewById(rootView, id);
      if (icCheckResources == null) {
        break missingId;
      }

      id = R.id.ic_textbook_solutions;
      AppCompatImageView icTextbookSolutions = ViewBindings.findChildViewById(rootView, id);
      if (icTextbookSolutions == null) {
        break missingId;
      }

      id = R.id.login_arrow;
      ImageView loginArrow = ViewBindings.findChildViewById(rootView, id);
      if (loginArrow == null) {
        break missingId;
      }

      // rl_root is looked up beneath the root like every other child, so it must be a descendant
      // of the card, not the card itself.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_charged_time;
      AppCompatTextView tvChargedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedTime == null) {
        break missingId;
      }

      id = R.id.tv_credits;
      AppCompatTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      AppCompatTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_old_plan_price;
      AppCompatTextView tvOldPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      AppCompatTextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      AppCompatTextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate_per_month;
      AppCompatTextView tvRatePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePerMonth == null) {
        break missingId;
      }

      id = R.id.tv_resources;
      AppCompatTextView tvResources = ViewBindings.findChildViewById(rootView, id);
      if (tvResources == null) {
        break missingId;
      }

      id = R.id.tv_saving_quarterly;
      AppCompatTextView tvSavingQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_saving_yearly;
      AppCompatTextView tvSavingYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingYearly == null) {
        break missingId;
      }

      id = R.id.tv_textbook_solutions;
      AppCompatTextView tvTextbookSolutions = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookSolutions == null) {
        break missingId;
      }

      // Last of the twenty checks; getting past it means every lookup succeeded.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root must itself be a CardView; the cast throws ClassCastException for any other root
      // class even after all children were found.
      return new LayoutItemPurchaseBinding((CardView) rootView, clHeader, clLearnMore,
          clPlanContainer, icCheckCredits, icCheckResources, icTextbookSolutions, loginArrow,
          rlRoot, tvChargedTime, tvCredits, tvLearnMore, tvOldPlanPrice, tvPlan, tvPlanPrice,
          tvRatePerMonth, tvResources, tvSavingQuarterly, tvSavingYearly, tvTextbookSolutions,
          viewSeparator);
    }
    // Example: if cl_header and tv_plan are both missing, the first check breaks with id =
    // R.id.cl_header, the later checks never run, and the message ends in "id/cl_header".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout that drifted from this class fail at
    // bind instead of later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

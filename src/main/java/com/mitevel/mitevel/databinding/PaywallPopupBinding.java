/*
 * Exposes the views of the paywall_popup layout, rooted in a ConstraintLayout, as public final
 * fields, two of which are themselves bindings of included layouts. inflate builds the layout and
 * passes it to bind. bind looks up each id in a fixed order and breaks out at the first absent
 * one; the id left in the local variable then names that view in the thrown NullPointerException.
 * For the two included layouts, bind finds the include's root view and hands it to that layout's
 * own binding class, so their inner views are reached through the nested binding rather than
 * through this class.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

/**
 * getRoot() and paywallPopupContainer return the same ConstraintLayout, since bind uses the passed
 * root for both.
 */
public final class PaywallPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalised to match the id OR_text it is found under.
   */
  @NonNull
  public final TextView ORText;

  @NonNull
  public final TextView alreadyHaveAccount;

  /**
   * A ConstraintLayout helper rather than a drawn widget. It is still looked up like any child, so
   * it must exist for bind to succeed.
   */
  @NonNull
  public final Barrier bottomHorizontalBarrier;

  @NonNull
  public final IconTextView checkMarkIconFirst;

  @NonNull
  public final IconTextView checkMarkIconSecond;

  @NonNull
  public final IconTextView checkMarkIconThird;

  /**
   * Holds a SecondaryWhiteButtonBinding, not a View; the included layout's root and children are
   * reached through that binding.
   */
  @NonNull
  public final SecondaryWhiteButtonBinding contributeToAccessButtonLayout;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final TextView logIn;

  @NonNull
  public final ConstraintLayout logInContainer;

  /**
   * The root view itself, not a child; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout paywallPopupContainer;

  @NonNull
  public final TextView popUpHeading;

  @NonNull
  public final TextView studyResourcesCount;

  /**
   * Holds a PrimaryMagentaButtonBinding built from the included view found under
   * subscribe_to_access_button_layout.
   */
  @NonNull
  public final PrimaryMagentaButtonBinding subscribeToAccessButtonLayout;

  @NonNull
  public final TextView textbookSolutions;

  @NonNull
  public final TextView twentyFourHoursHomeworkHelp;

  @NonNull
  public final ConstraintLayout valuePropContainer;

  /**
   * Private; only bind calls it, once every required view and both nested bindings exist. Several
   * parameters share the type TextView or ConstraintLayout, so the argument order in bind must
   * match this list exactly.
   */
  private PaywallPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ORText,
      @NonNull TextView alreadyHaveAccount, @NonNull Barrier bottomHorizontalBarrier,
      @NonNull IconTextView checkMarkIconFirst, @NonNull IconTextView checkMarkIconSecond,
      @NonNull IconTextView checkMarkIconThird,
      @NonNull SecondaryWhiteButtonBinding contributeToAccessButtonLayout,
      @NonNull ImageView lockImage, @NonNull TextView logIn,
      @NonNull ConstraintLayout logInContainer, @NonNull ConstraintLayout paywallPopupContainer,
      @NonNull TextView popUpHeading, @NonNull TextView studyResourcesCount,
      @NonNull PrimaryMagentaButtonBinding subscribeToAccessButtonLayout,
      @NonNull TextView textbookSolutions, @NonNull TextView twentyFourHoursHomeworkHelp,
      @NonNull ConstraintLayout valuePropContainer) {
    this.rootView = rootView;
    this.ORText = ORText;
    this.alreadyHaveAccount = alreadyHaveAccount;
    this.bottomHorizontalBarrier = bottomHorizontalBarrier;
    this.checkMarkIconFirst = checkMarkIconFirst;
    this.checkMarkIconSecond = checkMarkIconSecond;
    this.checkMarkIconThird = checkMarkIconThird;
    this.contributeToAccessButtonLayout = contributeToAccessButtonLayout;
    this.lockImage = lockImage;
    this.logIn = logIn;
    this.logInContainer = logInContainer;
    this.paywallPopupContainer = paywallPopupContainer;
    this.popUpHeading = popUpHeading;
    this.studyResourcesCount = studyResourcesCount;
    this.subscribeToAccessButtonLayout = subscribeToAccessButtonLayout;
    this.textbookSolutions = textbookSolutions;
    this.twentyFourHoursHomeworkHelp = twentyFourHoursHomeworkHelp;
    this.valuePropContainer = valuePropContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, which is the inflated root when the binding
    // came from inflate.
    return rootView;
  }

  @NonNull
  public static PaywallPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout params, then attaches
   * with addView when asked. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PaywallPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paywall_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException, and it must
   * contain every id listed below.
   */
  @NonNull
  public static PaywallPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labeled block so that the code after it can report whichever lookup
    // broke out.
    missingId: {
      id = R.id.OR_text;
      TextView ORText = ViewBindings.findChildViewById(rootView, id);
      if (ORText == null) {
        break missingId;
      }

      id = R.id.already_have_account;
      TextView alreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.bottom_horizontal_barrier;
      Barrier bottomHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalBarrier == null) {
        break missingId;
      }

      id = R.id.check_mark_icon_first;
      IconTextView checkMarkIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIconFirst == null) {
        break missingId;
      }

      id = R.id.check_mark_icon_second;
      IconTextView checkMarkIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIconSecond == null) {
        break missingId;
      }

      id = R.id.check_mark_icon_third;
      IconTextView checkMarkIconThird = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIconThird == null) {
        break missingId;
      }

      // The include is found by the id set on the include itself, and only its presence is checked
      // at this level.
      id = R.id.contribute_to_access_button_layout;
      View contributeToAccessButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (contributeToAccessButtonLayout == null) {
        break missingId;
      }
      // The found view is passed to SecondaryWhiteButtonBinding.bind. Nothing here catches
      // exceptions, so anything that call throws leaves this method directly instead of going
      // through the message below.
      SecondaryWhiteButtonBinding binding_contributeToAccessButtonLayout = SecondaryWhiteButtonBinding.bind(contributeToAccessButtonLayout);

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.log_in;
      TextView logIn = ViewBindings.findChildViewById(rootView, id);
      if (logIn == null) {
        break missingId;
      }

      id = R.id.log_in_container;
      ConstraintLayout logInContainer = ViewBindings.findChildViewById(rootView, id);
      if (logInContainer == null) {
        break missingId;
      }

      // No lookup: the root itself is the container, so this line cannot break out of the block.
      ConstraintLayout paywallPopupContainer = (ConstraintLayout) rootView;

      id = R.id.pop_up_heading;
      TextView popUpHeading = ViewBindings.findChildViewById(rootView, id);
      if (popUpHeading == null) {
        break missingId;
      }

      id = R.id.study_resources_count;
      TextView studyResourcesCount = ViewBindings.findChildViewById(rootView, id);
      if (studyResourcesCount == null) {
        break missingId;
      }

      id = R.id.subscribe_to_access_button_layout;
      View subscribeToAccessButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToAccessButtonLayout == null) {
        break missingId;
      }
      // Same pattern as the other include: check that the view is present, then wrap it in its own
      // binding class.
      PrimaryMagentaButtonBinding binding_subscribeToAccessButtonLayout = PrimaryMagentaButtonBinding.bind(subscribeToAccessButtonLayout);

      id = R.id.textbook_solutions;
      TextView textbookSolutions = ViewBindings.findChildViewById(rootView, id);
      if (textbookSolutions == null) {
        break missingId;
      }

      id = R.id.twenty_four_hours_homework_help;
      TextView twentyFourHoursHomeworkHelp = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourHoursHomeworkHelp == null) {
        break missingId;
      }

      id = R.id.value_prop_container;
      ConstraintLayout valuePropContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuePropContainer == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The two nested bindings, not the raw
      // included views, go into the constructor slots typed for them.
      return new PaywallPopupBinding((ConstraintLayout) rootView, ORText, alreadyHaveAccount,
          bottomHorizontalBarrier, checkMarkIconFirst, checkMarkIconSecond, checkMarkIconThird,
          binding_contributeToAccessButtonLayout, lockImage, logIn, logInContainer,
          paywallPopupContainer, popUpHeading, studyResourcesCount,
          binding_subscribeToAccessButtonLayout, textbookSolutions, twentyFourHoursHomeworkHelp,
          valuePropContainer);
    }
    // Reached only through a break. getResourceName resolves the failed id to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing view in lookup order; for example, if both log_in and
    // lock_image are absent, it reports lock_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

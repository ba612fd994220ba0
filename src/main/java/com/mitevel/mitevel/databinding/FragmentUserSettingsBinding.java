/*
 * Wraps a view tree inflated from the fragment_user_settings layout and keeps a typed, final
 * reference to every child view that the layout must contain: the clickable rows, their icons and
 * arrows, seven dividers, a switch, several text views and two nested bindings. The inflate
 * overloads build the tree and pass its root to bind. bind looks up each required id in a fixed
 * order, wraps the two included sub-layouts in their own binding classes and only then calls the
 * private constructor. A missing id makes bind throw with that id's resource name, so a caller
 * either gets an instance with every field filled in or gets no instance.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Switch;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final and
 * set once there, so the references never change afterwards. They stay valid only while the same
 * view tree is in use; inflating the layout again needs a new binding.
 */
public final class FragmentUserSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout askAQuestion;

  @NonNull
  public final IconTextView askQuestionArrow;

  @NonNull
  public final AppCompatImageView askQuestionIcon;

  /**
   * The scrolling container holds the rows below; it is looked up like any other child rather than
   * used as the root.
   */
  @NonNull
  public final ScrollView containerScrollview;

  /**
   * This holds a DiscountPillBinding, not a view: bind wraps the view found at R.id.discount_text
   * in it. Code that needs the pill's inner views goes through this object's own fields.
   */
  @NonNull
  public final DiscountPillBinding discountText;

  /**
   * The divider fields are typed as plain View, so any view class in the layout satisfies the
   * lookup. Only View methods are available without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * The arrow and icon fields of type IconTextView come from the com.joanzapata.iconify widget
   * package, so they must be that class (or a subclass) in the layout, or the assignment in bind
   * fails.
   */
  @NonNull
  public final IconTextView feedbackArrow;

  @NonNull
  public final IconTextView feedbackIcon;

  @NonNull
  public final RelativeLayout logOut;

  @NonNull
  public final IconTextView loginArrow;

  @NonNull
  public final IconTextView loginIcon;

  @NonNull
  public final RelativeLayout loginSignup;

  @NonNull
  public final IconTextView logoutArrow;

  @NonNull
  public final IconTextView logoutIcon;

  @NonNull
  public final RelativeLayout manageSubscription;

  @NonNull
  public final IconTextView manageSubscriptionArrow;

  @NonNull
  public final IconTextView manageSubscriptionIcon;

  @NonNull
  public final RelativeLayout mathSolver;

  @NonNull
  public final AppCompatImageView mathSolverIcon;

  @NonNull
  public final IconTextView mathSolverRightArrow;

  @NonNull
  public final RelativeLayout notificationsContainer;

  @NonNull
  public final IconTextView notificationsIcon;

  /**
   * This is com.rey.material.widget.Switch, because of the import above, and not
   * android.widget.Switch. The layout must use the same class, or bind throws a ClassCastException
   * at this lookup.
   */
  @NonNull
  public final Switch notificationsSwitch;

  @NonNull
  public final TextView notificationsText;

  @NonNull
  public final IconTextView pauseOrResumeArrow;

  @NonNull
  public final IconTextView pauseOrResumeIcon;

  @NonNull
  public final RelativeLayout pauseOrResumeSubscription;

  @NonNull
  public final TextView pauseOrResumeText;

  @NonNull
  public final RelativeLayout purchaseUnlocksContainer;

  @NonNull
  public final TextView purchaseUnlocksText;

  @NonNull
  public final RelativeLayout rateOurApp;

  @NonNull
  public final IconTextView rateOurAppArrow;

  @NonNull
  public final IconTextView rateOurAppIcon;

  @NonNull
  public final RelativeLayout sendFeedback;

  /**
   * This field is a nested SettingsProfileImageContainerBinding built from the view at
   * R.id.settings_info_container, in the same way as discountText. Its children are reached
   * through that binding's fields.
   */
  @NonNull
  public final SettingsProfileImageContainerBinding settingsInfoContainer;

  @NonNull
  public final TextView subscriptionAction;

  @NonNull
  public final RelativeLayout termsAndPolicies;

  @NonNull
  public final IconTextView termsArrow;

  @NonNull
  public final IconTextView termsIcon;

  @NonNull
  public final RelativeLayout testOptions;

  @NonNull
  public final AppCompatImageView testOptionsIcon;

  @NonNull
  public final IconTextView testOptionsRightArrow;

  @NonNull
  public final RelativeLayout textbookSolutions;

  @NonNull
  public final IconTextView textbookSolutionsArrow;

  @NonNull
  public final IconTextView textbookSolutionsIcon;

  @NonNull
  public final IconTextView unlocksArrow;

  @NonNull
  public final IconTextView unlocksIcon;

  @NonNull
  public final RelativeLayout upgradeToPremier;

  @NonNull
  public final IconTextView upgradeToPremierArrow;

  @NonNull
  public final IconTextView upgradeToPremierIcon;

  /**
   * Takes one argument per field, in the same order as the call at the end of bind. Adding,
   * removing or reordering a view means changing the fields, this parameter list, the assignments
   * and that call together.
   */
  private FragmentUserSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout askAQuestion, @NonNull IconTextView askQuestionArrow,
      @NonNull AppCompatImageView askQuestionIcon, @NonNull ScrollView containerScrollview,
      @NonNull DiscountPillBinding discountText, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7, @NonNull IconTextView feedbackArrow,
      @NonNull IconTextView feedbackIcon, @NonNull RelativeLayout logOut,
      @NonNull IconTextView loginArrow, @NonNull IconTextView loginIcon,
      @NonNull RelativeLayout loginSignup, @NonNull IconTextView logoutArrow,
      @NonNull IconTextView logoutIcon, @NonNull RelativeLayout manageSubscription,
      @NonNull IconTextView manageSubscriptionArrow, @NonNull IconTextView manageSubscriptionIcon,
      @NonNull RelativeLayout mathSolver, @NonNull AppCompatImageView mathSolverIcon,
      @NonNull IconTextView mathSolverRightArrow, @NonNull RelativeLayout notificationsContainer,
      @NonNull IconTextView notificationsIcon, @NonNull Switch notificationsSwitch,
      @NonNull TextView notificationsText, @NonNull IconTextView pauseOrResumeArrow,
      @NonNull IconTextView pauseOrResumeIcon,
      @NonNull RelativeLayout pauseOrResumeSubscription, @NonNull TextView pauseOrResumeText,
      @NonNull RelativeLayout purchaseUnlocksContainer, @NonNull TextView purchaseUnlocksText,
      @NonNull RelativeLayout rateOurApp, @NonNull IconTextView rateOurAppArrow,
      @NonNull IconTextView rateOurAppIcon, @NonNull RelativeLayout sendFeedback,
      @NonNull SettingsProfileImageContainerBinding settingsInfoContainer,
      @NonNull TextView subscriptionAction, @NonNull RelativeLayout termsAndPolicies,
      @NonNull IconTextView termsArrow, @NonNull IconTextView termsIcon,
      @NonNull RelativeLayout testOptions, @NonNull AppCompatImageView testOptionsIcon,
      @NonNull IconTextView testOptionsRightArrow, @NonNull RelativeLayout textbookSolutions,
      @NonNull IconTextView textbookSolutionsArrow, @NonNull IconTextView textbookSolutionsIcon,
      @NonNull IconTextView unlocksArrow, @NonNull IconTextView unlocksIcon,
      @NonNull RelativeLayout upgradeToPremier, @NonNull IconTextView upgradeToPremierArrow,
      @NonNull IconTextView upgradeToPremierIcon) {
    // Plain reference copies with no checks; the non-null guarantee comes from bind, which rejects
    // each null before reaching the constructor.
    this.rootView = rootView;
    this.askAQuestion = askAQuestion;
    this.askQuestionArrow = askQuestionArrow;
    this.askQuestionIcon = askQuestionIcon;
    this.containerScrollview = containerScrollview;
    this.discountText = discountText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.feedbackArrow = feedbackArrow;
    this.feedbackIcon = feedbackIcon;
    this.logOut = logOut;
    this.loginArrow = loginArrow;
    this.loginIcon = loginIcon;
    this.loginSignup = loginSignup;
    this.logoutArrow = logoutArrow;
    this.logoutIcon = logoutIcon;
    this.manageSubscription = manageSubscription;
    this.manageSubscriptionArrow = manageSubscriptionArrow;
    this.manageSubscriptionIcon = manageSubscriptionIcon;
    this.mathSolver = mathSolver;
    this.mathSolverIcon = mathSolverIcon;
    this.mathSolverRightArrow = mathSolverRightArrow;
    this.notificationsContainer = notificationsContainer;
    this.notificationsIcon = notificationsIcon;
    this.notificationsSwitch = notificationsSwitch;
    this.notificationsText = notificationsText;
    this.pauseOrResumeArrow = pauseOrResumeArrow;
    this.pauseOrResumeIcon = pauseOrResumeIcon;
    this.pauseOrResumeSubscription = pauseOrResumeSubscription;
    this.pauseOrResumeText = pauseOrResumeText;
    this.purchaseUnlocksContainer = purchaseUnlocksContainer;
    this.purchaseUnlocksText = purchaseUnlocksText;
    this.rateOurApp = rateOurApp;
    this.rateOurAppArrow = rateOurAppArrow;
    this.rateOurAppIcon = rateOurAppIcon;
    this.sendFeedback = sendFeedback;
    this.settingsInfoContainer = settingsInfoContainer;
    this.subscriptionAction = subscriptionAction;
    this.termsAndPolicies = termsAndPolicies;
    this.termsArrow = termsArrow;
    this.termsIcon = termsIcon;
    this.testOptions = testOptions;
    this.testOptionsIcon = testOptionsIcon;
    this.testOptionsRightArrow = testOptionsRightArrow;
    this.textbookSolutions = textbookSolutions;
    this.textbookSolutionsArrow = textbookSolutionsArrow;
    this.textbookSolutionsIcon = textbookSolutionsIcon;
    this.unlocksArrow = unlocksArrow;
    this.unlocksIcon = unlocksIcon;
    this.upgradeToPremier = upgradeToPremier;
    this.upgradeToPremierArrow = upgradeToPremierArrow;
    this.upgradeToPremierIcon = upgradeToPremierIcon;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from. The returned view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. A non-null parent with attachToParent false still lets the inflater build the root's
   * layout params from the parent without attaching it.
   */
  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the returned view is the layout's own root and
    // not the parent. Attaching is done separately below, which keeps bind receiving the right
    // view in both cases.
    View root = inflater.inflate(R.layout.fragment_user_settings, parent, false);
    // With a null parent and attachToParent true, this call throws a NullPointerException before
    // any binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated layout makes this throw. When attachToParent was
    // true, the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Accepts a root view that was already inflated from this layout, for example one created
   * elsewhere. Each lookup passes rootView and an id to ViewBindings.findChildViewById. The
   * generic result is cast to the local variable's type, so a view whose id matches but whose
   * class does not throws a ClassCastException at that line instead of the missing-view exception.
   */
  @NonNull
  public static FragmentUserSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // A labeled block stands in for a long chain of nested ifs. Each failed lookup breaks out with
    // id still holding the id just tried. Example: if divider1 and divider2 are found but divider3
    // is not, the break after the divider3 lookup leaves id equal to R.id.divider3, and the
    // message below names that entry. Only the first missing id in this order is reported.
    missingId: {
      // id is set before each lookup so that it always holds the id being checked whenever a break
      // happens.
      id = R.id.ask_a_question;
      RelativeLayout askAQuestion = ViewBindings.findChildViewById(rootView, id);
      if (askAQuestion == null) {
        break missingId;
      }

      id = R.id.ask_question_arrow;
      IconTextView askQuestionArrow = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionArrow == null) {
        break missingId;
      }

      id = R.id.ask_question_icon;
      AppCompatImageView askQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionIcon == null) {
        break missingId;
      }

      id = R.id.container_scrollview;
      ScrollView containerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollview == null) {
        break missingId;
      }

      id = R.id.discount_text;
      // The pill is fetched as a plain View because the nested binding, not this class, decides
      // how it is read.
      View discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }
      // Any exception thrown inside DiscountPillBinding.bind propagates directly from here and
      // does not pass through the missing-id report at the end of this method.
      DiscountPillBinding binding_discountText = DiscountPillBinding.bind(discountText);

      // The dividers are found in numeric order. Each is only checked for presence, since the View
      // type accepts any view class.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.feedback_arrow;
      IconTextView feedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArrow == null) {
        break missingId;
      }

      id = R.id.feedback_icon;
      IconTextView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.log_out;
      RelativeLayout logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.login_arrow;
      IconTextView loginArrow = ViewBindings.findChildViewById(rootView, id);
      if (loginArrow == null) {
        break missingId;
      }

      id = R.id.login_icon;
      IconTextView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.login_signup;
      RelativeLayout loginSignup = ViewBindings.findChildViewById(rootView, id);
      if (loginSignup == null) {
        break missingId;
      }

      id = R.id.logout_arrow;
      IconTextView logoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (logoutArrow == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      IconTextView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.manage_subscription;
      RelativeLayout manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }

      id = R.id.manage_subscription_arrow;
      IconTextView manageSubscriptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionArrow == null) {
        break missingId;
      }

      id = R.id.manage_subscription_icon;
      IconTextView manageSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionIcon == null) {
        break missingId;
      }

      id = R.id.math_solver;
      RelativeLayout mathSolver = ViewBindings.findChildViewById(rootView, id);
      if (mathSolver == null) {
        break missingId;
      }

      id = R.id.math_solver_icon;
      AppCompatImageView mathSolverIcon = ViewBindings.findChildViewById(rootView, id);
      if (mathSolverIcon == null) {
        break missingId;
      }

      id = R.id.math_solver_right_arrow;
      IconTextView mathSolverRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (mathSolverRightArrow == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      RelativeLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notifications_icon;
      IconTextView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.notifications_switch;
      // The cast target is the imported material Switch, so a platform Switch with this id fails
      // here with a ClassCastException.
      Switch notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_text;
      TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      id = R.id.pause_or_resume_arrow;
      IconTextView pauseOrResumeArrow = ViewBindings.findChildViewById(rootView, id);
      if (pauseOrResumeArrow == null) {
        break missingId;
      }

      id = R.id.pause_or_resume_icon;
      IconTextView pauseOrResumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseOrResumeIcon == null) {
        break missingId;
      }

      id = R.id.pause_or_resume_subscription;
      RelativeLayout pauseOrResumeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (pauseOrResumeSubscription == null) {
        break missingId;
      }

      id = R.id.pause_or_resume_text;
      TextView pauseOrResumeText = ViewBindings.findChildViewById(rootView, id);
      if (pauseOrResumeText == null) {
        break missingId;
      }

      id = R.id.purchase_unlocks_container;
      RelativeLayout purchaseUnlocksContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUnlocksContainer == null) {
        break missingId;
      }

      id = R.id.purchase_unlocks_text;
      TextView purchaseUnlocksText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUnlocksText == null) {
        break missingId;
      }

      id = R.id.rate_our_app;
      RelativeLayout rateOurApp = ViewBindings.findChildViewById(rootView, id);
      if (rateOurApp == null) {
        break missingId;
      }

      id = R.id.rate_our_app_arrow;
      IconTextView rateOurAppArrow = ViewBindings.findChildViewById(rootView, id);
      if (rateOurAppArrow == null) {
        break missingId;
      }

      id = R.id.rate_our_app_icon;
      IconTextView rateOurAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateOurAppIcon == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      RelativeLayout sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.settings_info_container;
      // Like discountText, this included layout is found as a plain View first and then handed to
      // its own binding class.
      View settingsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsInfoContainer == null) {
        break missingId;
      }
      // Failures inside this nested bind propagate from here in the same way as for the discount
      // pill.
      SettingsProfileImageContainerBinding binding_settingsInfoContainer = SettingsProfileImageContainerBinding.bind(settingsInfoContainer);

      // Lookups continue after the nested bindings are built, so a missing view below is found
      // only after both nested bindings succeeded.
      id = R.id.subscription_action;
      TextView subscriptionAction = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAction == null) {
        break missingId;
      }

      id = R.id.terms_and_policies;
      RelativeLayout termsAndPolicies = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPolicies == null) {
        break missingId;
      }

      id = R.id.terms_arrow;
      IconTextView termsArrow = ViewBindings.findChildViewById(rootView, id);
      if (termsArrow == null) {
        break missingId;
      }

      id = R.id.terms_icon;
      IconTextView termsIcon = ViewBindings.findChildViewById(rootView, id);
      if (termsIcon == null) {
        break missingId;
      }

      id = R.id.test_options;
      RelativeLayout testOptions = ViewBindings.findChildViewById(rootView, id);
      if (testOptions == null) {
        break missingId;
      }

      id = R.id.test_options_icon;
      AppCompatImageView testOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (testOptionsIcon == null) {
        break missingId;
      }

      id = R.id.test_options_right_arrow;
      IconTextView testOptionsRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (testOptionsRightArrow == null) {
        break missingId;
      }

      id = R.id.textbook_solutions;
      RelativeLayout textbookSolutions = ViewBindings.findChildViewById(rootView, id);
      if (textbookSolutions == null) {
        break missingId;
      }

      id = R.id.textbook_solutions_arrow;
      IconTextView textbookSolutionsArrow = ViewBindings.findChildViewById(rootView, id);
      if (textbookSolutionsArrow == null) {
        break missingId;
      }

      id = R.id.textbook_solutions_icon;
      IconTextView textbookSolutionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (textbookSolutionsIcon == null) {
        break missingId;
      }

      id = R.id.unlocks_arrow;
      IconTextView unlocksArrow = ViewBindings.findChildViewById(rootView, id);
      if (unlocksArrow == null) {
        break missingId;
      }

      id = R.id.unlocks_icon;
      IconTextView unlocksIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlocksIcon == null) {
        break missingId;
      }

      id = R.id.upgrade_to_premier;
      RelativeLayout upgradeToPremier = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPremier == null) {
        break missingId;
      }

      id = R.id.upgrade_to_premier_arrow;
      IconTextView upgradeToPremierArrow = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPremierArrow == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means that every id listed
      // above resolved to a non-null view of the expected type.
      id = R.id.upgrade_to_premier_icon;
      IconTextView upgradeToPremierIcon = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPremierIcon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a non-FrameLayout root
      // that also lacks a child reports the missing id rather than a ClassCastException. The two
      // nested bindings are passed in place of their raw views.
      return new FragmentUserSettingsBinding((FrameLayout) rootView, askAQuestion, askQuestionArrow,
          askQuestionIcon, containerScrollview, binding_discountText, divider1, divider2, divider3,
          divider4, divider5, divider6, divider7, feedbackArrow, feedbackIcon, logOut, loginArrow,
          loginIcon, loginSignup, logoutArrow, logoutIcon, manageSubscription,
          manageSubscriptionArrow, manageSubscriptionIcon, mathSolver, mathSolverIcon,
          mathSolverRightArrow, notificationsContainer, notificationsIcon, notificationsSwitch,
          notificationsText, pauseOrResumeArrow, pauseOrResumeIcon, pauseOrResumeSubscription,
          pauseOrResumeText, purchaseUnlocksContainer, purchaseUnlocksText, rateOurApp,
          rateOurAppArrow, rateOurAppIcon, sendFeedback, binding_settingsInfoContainer,
          subscriptionAction, termsAndPolicies, termsArrow, termsIcon, testOptions, testOptionsIcon,
          testOptionsRightArrow, textbookSolutions, textbookSolutionsArrow, textbookSolutionsIcon,
          unlocksArrow, unlocksIcon, upgradeToPremier, upgradeToPremierArrow, upgradeToPremierIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for a readable message; it throws Resources.NotFoundException if the id cannot be
    // resolved in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing required view as a NullPointerException, matching the non-null contract of
    // the fields. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects a SettingsFragment to its inflated layout. The constructor fills each annotated view
 * field, each view list and the greeting string, and gives every clickable row a listener that
 * forwards to the matching fragment method. Each clickable view is also kept in its own field so
 * the listener can be detached later. unbind nulls the fragment's view fields and detaches all
 * twelve listeners, and it may run only once. The fragment reaches it from onDestroyView through
 * the Unbinder it stored.
 */
package com.mitevel.mitevel.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Switch;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which also marks the bindings as released.
   */
  private SettingsFragment target;

  /**
   * Each of these twelve fields holds one clickable view. They are assigned in the constructor
   * next to setOnClickListener and read in unbind to detach that listener.
   */
  private View view2131297166;
  private View view2131298022;
  private View view2131297493;
  private View view2131297345;
  private View view2131297342;
  private View view2131297700;
  private View view2131297107;
  private View view2131297855;
  private View view2131297162;
  private View view2131297556;
  private View view2131297175;
  private View view2131297407;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain every id named here. The text argument names the field in that error.
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.subscriptionAction = Utils.findRequiredViewAsType(source, R.id.subscription_action, "field 'subscriptionAction'", TextView.class);
    // The notifications switch is both a field and a click source: it is found once, cast to the
    // rey Switch type, and then given a listener that calls onCheckChanged.
    view = Utils.findRequiredView(source, R.id.notifications_switch, "field 'notificationsSwitch' and method 'onCheckChanged'");
    target.notificationsSwitch = Utils.castView(view, R.id.notifications_switch, "field 'notificationsSwitch'", Switch.class);
    view2131297345 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChanged();
      }
    });
    target.containerScrollView = Utils.findRequiredViewAsType(source, R.id.container_scrollview, "field 'containerScrollView'", ScrollView.class);
    target.unlocksBalanceValue = Utils.findRequiredViewAsType(source, R.id.unlocks_balance_value, "field 'unlocksBalanceValue'", TextView.class);
    target.unlocksLeftText = Utils.findRequiredViewAsType(source, R.id.unlocks_left_text, "field 'unlocksLeftText'", TextView.class);
    target.tutorQuestionsBalanceValue = Utils.findRequiredViewAsType(source, R.id.tutor_questions_balance_value, "field 'tutorQuestionsBalanceValue'", TextView.class);
    target.tutorQuestionsLeftText = Utils.findRequiredViewAsType(source, R.id.tutor_questions_left_text, "field 'tutorQuestionsLeftText'", TextView.class);
    target.pauseOrResumeText = Utils.findRequiredViewAsType(source, R.id.pause_or_resume_text, "field 'pauseOrResumeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_signup, "method 'openOnboarding'");
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOnboarding();
      }
    });
    // purchase_unlocks_container and upgrade_to_premier both call onPurchaseUnlocksClicked and
    // pass the clicked view, which the fragment uses to pick its analytics label.
    view = Utils.findRequiredView(source, R.id.purchase_unlocks_container, "method 'onPurchaseUnlocksClicked'");
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseUnlocksClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade_to_premier, "method 'onPurchaseUnlocksClicked'");
    view2131298022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseUnlocksClicked(p0);
      }
    });
    // The notifications row has its own handler, separate from the switch inside it, and that
    // handler toggles the switch in code.
    view = Utils.findRequiredView(source, R.id.notifications_container, "method 'onToggleNotificationsClicked'");
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleNotificationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_feedback, "method 'onSendFeedbackClicked'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends, "method 'onInviteFriends'");
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_and_policies, "method 'openTerms'");
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "method 'logOut'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_our_app, "method 'onRateOurAppClicked'");
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateOurAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_subscription, "method 'onManageSubscriptionClicked'");
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageSubscriptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pause_or_resume_subscription, "method 'onPauseOrResumeSubscriptionClicked'");
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseOrResumeSubscriptionClicked();
      }
    });
    // The lists are built after the listeners, and the same view can sit in several lists and also
    // be a click source; for example, divider1 appears in both loggedOutViews and nonPremierViews.
    target.loggedOutViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.login_signup, "field 'loggedOutViews'"), 
        Utils.findRequiredView(source, R.id.divider1, "field 'loggedOutViews'"), 
        Utils.findRequiredView(source, R.id.subtitle, "field 'loggedOutViews'"));
    target.premierViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.manage_subscription, "field 'premierViews'"), 
        Utils.findRequiredView(source, R.id.divider6, "field 'premierViews'"), 
        Utils.findRequiredView(source, R.id.purchase_unlocks_container, "field 'premierViews'"), 
        Utils.findRequiredView(source, R.id.divider2, "field 'premierViews'"));
    target.nonPremierViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.divider1, "field 'nonPremierViews'"), 
        Utils.findRequiredView(source, R.id.upgrade_to_premier, "field 'nonPremierViews'"));
    // Thirteen views that overlap premierViews, nonPremierViews and webPremierViews. The fragment
    // relies on toggling this list before the narrower ones.
    target.loggedInViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.upgrade_to_premier, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.divider2, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.divider3, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.notifications_container, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.divider4, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.log_out, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.divider5, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.manage_subscription, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.divider6, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.user_balance_info_container, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.purchase_unlocks_container, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.pause_or_resume_subscription, "field 'loggedInViews'"), 
        Utils.findRequiredView(source, R.id.divider7, "field 'loggedInViews'"));
    target.webPremierViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.pause_or_resume_subscription, "field 'webPremierViews'"), 
        Utils.findRequiredView(source, R.id.divider7, "field 'webPremierViews'"));
    // The greeting format string is read from the layout's resources once, when binding happens.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.greetingTemplate = res.getString(R.string.settings_greeting);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed layout's views. Fragment
    // code that touches them after onDestroyView would meet null.
    target.profilePicture = null;
    target.userName = null;
    target.subscriptionAction = null;
    target.notificationsSwitch = null;
    target.containerScrollView = null;
    target.unlocksBalanceValue = null;
    target.unlocksLeftText = null;
    target.tutorQuestionsBalanceValue = null;
    target.tutorQuestionsLeftText = null;
    target.pauseOrResumeText = null;
    target.loggedOutViews = null;
    target.premierViews = null;
    target.nonPremierViews = null;
    target.loggedInViews = null;
    target.webPremierViews = null;

    // The listener is removed from each stored view so a late click cannot reach the fragment, and
    // then the stored reference is released.
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131298022.setOnClickListener(null);
    view2131298022 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

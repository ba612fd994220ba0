/*
 * Drives the settings tab screen: it inflates and binds the layout, and on each resume it picks a
 * logged-in or logged-out layout based on CurrentUser. In the logged-in layout it fills in the
 * user's photo, greeting, unlock and tutor-question balances, and subscription rows. Each row tap
 * logs a "Settings Row Tapped" analytics event and then opens an activity, a dialog or a view
 * intent. Overlapping view groups are toggled in a fixed order, so the narrower premier checks
 * override the broad logged-in group. The fragment is registered on the default EventBus only
 * between onCreateView and onDestroyView, so a posted "Log out initiated" string can reset the
 * screen while the view exists.
 */
package com.mitevel.mitevel.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apptentive.android.sdk.Apptentive;
import com.mitevel.mitevel.Activities.MainActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Activities.Settings.InviteFriendsActivity;
import com.mitevel.mitevel.Activities.Settings.PauseOrResumeActivity;
import com.mitevel.mitevel.Activities.Settings.TermsActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.UserInfo;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.rey.material.widget.Switch;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class SettingsFragment extends BottomTabFragment {
    public static final String LOG_TAG = "SettingsFragment";
    public static final String IS_PAUSE = "isPause";

    @BindView(R.id.profile_picture) ImageView profilePicture;
    @BindView(R.id.user_name) TextView userName;
    @BindView(R.id.subscription_action) TextView subscriptionAction;
    @BindView(R.id.notifications_switch) Switch notificationsSwitch;
    @BindView(R.id.container_scrollview) ScrollView containerScrollView;
    @BindView(R.id.unlocks_balance_value) TextView unlocksBalanceValue;
    @BindView(R.id.unlocks_left_text) TextView unlocksLeftText;
    @BindView(R.id.tutor_questions_balance_value) TextView tutorQuestionsBalanceValue;
    @BindView(R.id.tutor_questions_left_text) TextView tutorQuestionsLeftText;
    @BindView(R.id.pause_or_resume_text) TextView pauseOrResumeText;
    /**
     * divider1 also belongs to nonPremierViews, so its final state depends on which of the two
     * groups is toggled last.
     */
    @BindViews({
            R.id.login_signup,
            R.id.divider1,
            R.id.subtitle
    }) List<View> loggedOutViews;
    @BindViews({
            R.id.manage_subscription,
            R.id.divider6,
            R.id.purchase_unlocks_container,
            R.id.divider2
    }) List<View> premierViews;
    @BindViews({
            R.id.divider1,
            R.id.upgrade_to_premier

    }) List<View> nonPremierViews;
    /**
     * The broad set switched on for any logged-in user. Several members (upgrade_to_premier,
     * manage_subscription, purchase_unlocks_container, the pause row and divider7) are then
     * narrowed by refreshUserInfo according to premier status.
     */
    @BindViews({
            R.id.upgrade_to_premier,
            R.id.divider2,
            R.id.divider3,
            R.id.notifications_container,
            R.id.divider4,
            R.id.log_out,
            R.id.divider5,
            R.id.manage_subscription,
            R.id.divider6,
            R.id.user_balance_info_container,
            R.id.purchase_unlocks_container,
            R.id.pause_or_resume_subscription,
            R.id.divider7
    }) List<View> loggedInViews;

    /**
     * A subset of loggedInViews that stays on only for premier users whose subscription is neither
     * Google Play nor iOS; refreshUserInfo decides this.
     */
    @BindViews({R.id.pause_or_resume_subscription, R.id.divider7}) List<View> webPremierViews;

    /**
     * Format string whose single argument is the username, filled in refreshUserInfo.
     */
    @BindString(R.string.settings_greeting) String greetingTemplate;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound
     * view fields.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "Settings";
        // Sets the screen name and tab index held by BottomTabFragment before any view exists.
        initializeTab(4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.settings_main, container, false);
        // Binding must happen before any use of the annotated view fields; setUpUI only touches
        // them later, from onResume.
        unbinder = ButterKnife.bind(this, rootView);
        // Registration is tied to the view's lifetime because onEvent updates bound views;
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Order matters here. loggedInViews is switched on wholesale first, then refreshUserInfo
     * switches off the premier or non-premier rows that do not apply; swapping the two steps would
     * leave those rows on. divider1 is turned off here with loggedOutViews but may be turned back
     * on through nonPremierViews.
     */
    public void setUpLoggedInState() {
        ViewUtils.toggleViews(loggedOutViews, false);
        ViewUtils.toggleViews(loggedInViews, true);
        // Setting the switch state in code fires no click listener, so the stored preference is
        // only displayed, not written back or tracked.
        notificationsSwitch.setCheckedImmediately(CurrentUser.get().wantsNotifications());
        refreshUserInfo();
    }

    /**
     * Reads the cached UserInfo from CurrentUser and repaints every user-dependent view. It runs
     * on every resume through setUpLoggedInState.
     */
    public void refreshUserInfo() {
        UserInfo userInfo = CurrentUser.get().getUserInformation();
        // If the profile photo cannot be loaded, Picasso shows the default avatar drawable
        // instead.
        Picasso
                .get()
                .load(userInfo.getProfilePhoto())
                .error(R.drawable.user_default_pic_borderless)
                .into(profilePicture);
        userName.setText(String.format(greetingTemplate, userInfo.getUsername()));
        long unlocksRemaining = userInfo.getUnlocksRemaining();
        unlocksBalanceValue.setText(String.valueOf(unlocksRemaining));
        // Only a value of exactly 1 takes the singular string. For example, 0 shows "0" with
        // multiple_unlocks_left, and 2 also takes the plural.
        String unlocksRemainingText = getString(
                unlocksRemaining == 1 ? R.string.single_unlock_left : R.string.multiple_unlocks_left);
        unlocksLeftText.setText(unlocksRemainingText);
        int tutorQuestionsRemaining = userInfo.getTutorQuestionsRemaining();
        tutorQuestionsBalanceValue.setText(String.valueOf(tutorQuestionsRemaining));
        String tutorQuestionsRemainingText = getString(
                tutorQuestionsRemaining == 1 ? R.string.single_tutor_question_left
                        : R.string.multiple_tutor_questions_left);
        tutorQuestionsLeftText.setText(tutorQuestionsRemainingText);
        // Three cases: non-premier users get the premium label on subscriptionAction. Premier
        // users with a non-empty resume date get the resume label on the pause row; all other
        // premier users get the pause label. onPauseOrResumeSubscriptionClicked later reads this
        // label back.
        if (!userInfo.getPremier()){
            subscriptionAction.setText(R.string.get_premium_membership);
        } else if (!TextUtils.isEmpty(userInfo.getResumeDate())){
            pauseOrResumeText.setText(R.string.resume_subscription);
        } else {
            pauseOrResumeText.setText(R.string.pause_subscription);
        }
        ViewUtils.toggleViews(premierViews, userInfo.getPremier());
        ViewUtils.toggleViews(nonPremierViews, !userInfo.getPremier());
        // Example: a premier user who is neither a Google Play nor an iOS subscriber gives
        // hidePauseViews false, so the pause row and divider7 stay on. A premier Google Play
        // subscriber gives true, and they are switched off. A non-premier user always gives true.
        boolean hidePauseViews = !userInfo.getPremier() || userInfo.isGooglePlaySubscriber()
                || userInfo.isIOSSubscriber();
        ViewUtils.toggleViews(
                webPremierViews,
                !hidePauseViews
        );
    }

    /**
     * Resets the screen to the anonymous look; it is called from onResume, the logout dialog and
     * onEvent. loggedInViews is switched off before loggedOutViews is switched on, so divider1,
     * which is not in loggedInViews, ends up on.
     */
    public void setUpLoggedOutState() {
        Picasso
                .get()
                .load(R.drawable.user_default_pic_borderless)
                .into(profilePicture);
        ViewUtils.toggleViews(loggedInViews, false);
        ViewUtils.toggleViews(loggedOutViews, true);
        userName.setText(R.string.logged_out_username);
        toggleBonusBadge();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on the login, purchase or pause screens show up
        // when the user returns.
        getActivity().invalidateOptionsMenu();
        setUpUI();

    }

    private void setUpUI() {
        if (CurrentUser.get().isLoggedIn()) {
            setUpLoggedInState();
        } else {
            setUpLoggedOutState();
        }
    }

    @OnClick (R.id.login_signup)
    public void openOnboarding() {
        trackRowClicked("Log In Row");
        // Started from the activity, not the fragment, so the result for request code 1 is
        // delivered to the activity's onActivityResult.
        getActivity().startActivityForResult(
                new Intent(getActivity(), LoginSignUpActivity.class), 1);
    }

    /**
     * Shared handler for both purchase rows. The view id only selects the analytics label; both
     * rows open FormUtils' "subscription" target.
     */
    @OnClick ({R.id.purchase_unlocks_container, R.id.upgrade_to_premier})
    public void onPurchaseUnlocksClicked(View view) {
        if (view.getId() == R.id.purchase_unlocks_container) {
            trackRowClicked("Purchase Unlocks Row");
        } else {
            trackRowClicked("Purchase Subscription Row");
        }
        FormUtils.openAppropriateActivity(getActivity(), "subscription");
    }

    /**
     * A tap on the row flips the switch in code and then stores and tracks the new state. A tap on
     * the switch itself goes to onCheckChanged, which reads isChecked without toggling, so it
     * depends on the switch having already changed its own state.
     */
    @OnClick (R.id. notifications_container)
    public void onToggleNotificationsClicked(){
        notificationsSwitch.toggle();
        CurrentUser.get().setNotificationsOptIn(notificationsSwitch.isChecked());
        trackNotificationClicked(notificationsSwitch.isChecked());
    }

    @OnClick (R.id.notifications_switch)
    public void onCheckChanged(){
        CurrentUser.get().setNotificationsOptIn(notificationsSwitch.isChecked());
        trackNotificationClicked(notificationsSwitch.isChecked());
    }

    @OnClick (R.id.send_feedback)
    public void onSendFeedbackClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Builds a view intent on the configured email URI. For logged-in users the body template
        // is filled with their email and username.
        intent.setData(Uri.parse(getString(R.string.email_uri)));
        String body;
        if (CurrentUser.get().isLoggedIn()) {
            UserInfo userInfo = CurrentUser.get().getUserInformation();
            body = String.format(getString(R.string.email_body_signed_in), userInfo.getEmail(),
                    userInfo.getUsername());
        } else {
            body = getString(R.string.email_body_signed_out);
        }
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(intent, getString(R.string.send_using)));

        HashMap<String, String> eventPropertiesUser = new HashMap<>();
        eventPropertiesUser.put("UserId", CurrentUser.get().getUserInformation().getUserId());
        MyApplication.getAnalyticsTracker()
                .trackAmplitudeEvent("Feedback Click", eventPropertiesUser);
        trackRowClicked("Feedback Row");
        Apptentive.engage(getActivity(), "send_feedback");
    }

    @OnClick (R.id.invite_friends)
    public void onInviteFriends() {
        trackRowClicked("Invite Friends Row");
        startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
    }

    @OnClick (R.id.terms_and_policies)
    public void openTerms() {
        trackRowClicked("Terms and Policies Row");
        startActivity(new Intent(getActivity(), TermsActivity.class));
    }

    @OnClick (R.id.log_out)
    public void logOut() {
        // Confirmation dialog in which only the positive button acts. The row tracking below runs
        // as soon as the dialog is shown, whatever the user then picks.
        new MaterialDialog.Builder(getActivity())
                .content(R.string.logout_confirm_message)
                .contentLineSpacing(1.618f)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    // The cast requires the host activity to be MainActivity. The search filter is
                    // cleared before logout, and the UI is reset after it, so setUpLoggedOutState
                    // sees the logged-out user.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ((MainActivity) getActivity()).clearSearchFilter();
                        CurrentUser.get().logout();
                        setUpLoggedOutState();
                        Apptentive.engage(getActivity(), "log_out_success");
                    }
                })
                .show();
        trackRowClicked("Log Out Row");
    }

    @OnClick (R.id.rate_our_app)
    public void onRateOurAppClicked() {
        trackRowClicked("Ratings Dialog Row");
        FormUtils.showSmileyRateAndReviewDialog(getActivity(), false);
    }

    @OnClick(R.id.manage_subscription)
    public void onManageSubscriptionClicked() {
        trackRowClicked("Manage Subscription Row");
        // Google Play subscribers are sent to the Play subscriptions page only when Play services
        // report SUCCESS or SERVICE_VERSION_UPDATE_REQUIRED; any other status shows a short toast
        // instead.
        if (CurrentUser.get().getUserInformation().isGooglePlaySubscriber()) {
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            int code = apiAvailability.isGooglePlayServicesAvailable(getActivity());
            if (code == ConnectionResult.SUCCESS || code == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(
                        getString(R.string.google_play_subscriptions_url))));
            } else {
                Toast.makeText(getActivity(), getText(R.string.google_play_error_message), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The settings_website template is filled with a fixed site address and opened through
            // a view intent.
            String websiteWithDeviceInformation = String.format(getString(R.string.settings_website), "https://www.studyhelp.example");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(websiteWithDeviceInformation)));
        }
    }

    @OnClick(R.id.pause_or_resume_subscription)
    public void onPauseOrResumeSubscriptionClicked() {
        // Picks the analytics label by comparing the shown text with resume_subscription, so it
        // depends on refreshUserInfo having set pauseOrResumeText.
        if (pauseOrResumeText.getText().equals(getString(R.string.resume_subscription))){
            trackRowClicked("Resume Subscription Row");
        }else{
            trackRowClicked("Pause Subscription Row");
        }
        Intent pauseOrResumeActivityIntent = new Intent(getActivity(), PauseOrResumeActivity.class);
        startActivity(pauseOrResumeActivityIntent);
    }

    @Override
    public void scrollToTop() {
        containerScrollView.smoothScrollTo(0, 0);
    }

    /**
     * EventBus calls this for posted String events while the view exists, and any string other
     * than "Log out initiated" is ignored. It repeats the dialog's logout steps except
     * CurrentUser.logout.
     */
    public void onEvent(String event) {
        if (event.equals("Log out initiated")){
            ((MainActivity) getActivity()).clearSearchFilter();
            setUpLoggedOutState();
            Apptentive.engage(getActivity(), "log_out_success");
        }
    }

    /**
     * Each row tap produces one "Settings Row Tapped" event whose single property names the row.
     */
    private void trackRowClicked(String selectedRow) {
        HashMap<String, String> settingsRowTappedEventProperties = new HashMap<>();
        settingsRowTappedEventProperties.put("Selected Row", selectedRow);
        MyApplication.getAnalyticsTracker()
                .trackAmplitudeEvent("Settings Row Tapped", settingsRowTappedEventProperties);
    }

    /**
     * Same event name as trackRowClicked, with the row fixed and the new switch state sent as
     * "true" or "false".
     */
    private void trackNotificationClicked(boolean notificationsEnabled) {
        HashMap<String, String> settingsRowTappedEventProperties = new HashMap<>();
        settingsRowTappedEventProperties.put("Selected Row", "Notifications Row");
        settingsRowTappedEventProperties
                .put("Notifications Enabled", Boolean.toString(notificationsEnabled));
        MyApplication.getAnalyticsTracker()
                .trackAmplitudeEvent("Settings Row Tapped",
                        settingsRowTappedEventProperties);
    }

    /**
     * Releases the bindings and the EventBus registration made in onCreateView; after this,
     * onEvent is no longer delivered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}

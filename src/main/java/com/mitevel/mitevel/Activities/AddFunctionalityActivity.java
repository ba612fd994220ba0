/*
 * Menu screen with three actions: ask a question, upload documents, and a membership entry whose
 * labels follow login and premier state. onCreate binds the views, fills the questions subtext,
 * registers for EventBus events and reads the stored bonus-question count and remaining bonus
 * time. When both are positive, it replaces the subtext with a countdown that a Handler advances
 * once per second through decrement(). Tutor-count events refresh the subtext only if no bonus
 * questions were held at creation, so they don't overwrite the countdown. onDestroy unregisters
 * and drops any pending tick.
 */
package com.mitevel.mitevel.Activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.CHTextUtils;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.TimeUtils;

import de.greenrobot.event.EventBus;

public class AddFunctionalityActivity extends TransitionActivity {

    public AddFunctionalityActivity() {
        super(0);
    }
    /**
     * Filled by ButterKnife.bind in onCreate; none of these views may be touched before that call.
     */
    @BindView(R.id.ask_a_question_button) LinearLayout askAQuestionButton;
    @BindView(R.id.upload_docs_button) LinearLayout uploadDocumentsButton;
    @BindView(R.id.membership_button) LinearLayout membershipButton;
    @BindView(R.id.tap_to_dismiss_view) View tapToDismissView;
    @BindView(R.id.num_tutors_online) TextView numOfTutorsOnline;
    @BindView(R.id.membership_text) TextView membershipText;
    @BindView(R.id.membership_icon) TextView membershipIcon;
    @BindView(R.id.membership_subtext) TextView membershipSubtext;
    @BindView(R.id.ask_qa_title) TextView askQATitle;
    @BindView(R.id.ask_qa_icon) TextView askQAIcon;
    @BindDrawable(R.drawable.magenta_badge) Drawable magentaBadge;

    /**
     * Bonus time left in milliseconds, read from preferences at creation and used only to seed the
     * countdown fields below.
     */
    private long timeLeft;
    /**
     * Countdown state split into units; decrement() borrows between them each second.
     */
    private long secondsLeft;
    private long minutesLeft;
    private long hoursLeft;
    private long daysLeft;

    /**
     * Captured once in onCreate, so later changes to the bonus count don't change which events
     * update the subtext.
     */
    private boolean hasBonusTQs;

    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * activity; shared by startTimer and onDestroy.
     */
    private final Handler poller = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "AddFunctionalityScreen";
        changeStatusBarColor(R.color.clear);
        setContentView(R.layout.activity_add_functionality);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind; initiateQASection below overwrites this text with the
        // countdown when a bonus is active.
        updateQAsubtext();
        EventBus.getDefault().register(this);
        timeLeft = PreferencesManager.get().getBonusTimeRemaining();
        hasBonusTQs = PreferencesManager.get().getBonusQuestions() > 0;
        initiateQASection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume so the labels reflect login or premier state after returning from
        // LoginSignUpActivity or the subscription page.
        setUpMembershipOption();
    }

    /**
     * EventBus delivers every posted String here; only "numTutorsUpdated" is acted on, and it is
     * skipped while bonus questions were held so the countdown text stays.
     */
    public void onEvent(String event) {
        if(event.equals("numTutorsUpdated")) {
            if(!hasBonusTQs) {
                updateQAsubtext();
            }
        }
    }

    private void initiateQASection() {
        long bonusQ = PreferencesManager.get().getBonusQuestions();
        // With no bonus questions, or with no time left, the subtext from updateQAsubtext stays as
        // it is.
        if(bonusQ > 0) {
            if(timeLeft > 0) {
                // Long division already truncates, so floor changes nothing. Example: 90,061,000
                // ms gives 1 s (1,000 left of the minute), 1 min (61,000 of the hour), 1 h
                // (3,661,000 of the day) and 1 day; days are taken modulo one week.
                secondsLeft = (long) Math.floor((timeLeft % TimeUtils.ONE_MIN_IN_MILLISECONDS) / (TimeUtils.ONE_SEC_IN_MILLISECONDS));
                minutesLeft = (long) Math.floor((timeLeft % TimeUtils.ONE_HOUR_IN_MILLISECONDS) / (TimeUtils.ONE_MIN_IN_MILLISECONDS));
                hoursLeft = (long) Math.floor((timeLeft % TimeUtils.ONE_DAY_IN_MILLISECONDS) / (TimeUtils.ONE_HOUR_IN_MILLISECONDS));
                daysLeft = (long) Math.floor((timeLeft % TimeUtils.ONE_WEEK_IN_MILLISECONDS) / (PreferencesManager.ONE_DAY_IN_MILLISECONDS));

                askQATitle.setText(String.format(getString(R.string.ask_free_questions), bonusQ, CHTextUtils.getQuestionsPlural(bonusQ)));
                // Same format that decrement() redraws each tick: hours, minutes, seconds, then
                // days.
                numOfTutorsOnline.setText(String.format(getString(R.string.expiring_in), CHTextUtils.formatNumber(hoursLeft), CHTextUtils.formatNumber(minutesLeft), CHTextUtils.formatNumber(secondsLeft), CHTextUtils.formatDays(daysLeft)));
                numOfTutorsOnline.setTextColor(getResources().getColor(R.color.magenta));
                numOfTutorsOnline.setTypeface(MyApplication.getBoldFont());

                askQAIcon.setBackground(magentaBadge);
                askQAIcon.setText(R.string.gift_icon);
                // The first tick fires one second later, so the starting value shows for a full
                // second.
                startTimer();
            }
        }
    }

    /**
     * Paid questions remaining are shown only when there are no bonus questions; otherwise the
     * online tutor count is shown, with a separate singular string for exactly one. Example: 3
     * remaining with 0 bonus shows the remaining text, while 3 remaining with 2 bonus shows the
     * tutor count.
     */
    private void updateQAsubtext() {
        int numOfTutors = PreferencesManager.get().getNumTutorsOnline();
        long bonus = PreferencesManager.get().getBonusQuestions();
        int remainingQuestions = CurrentUser.get().getUserInformation().getTutorQuestionsRemaining();
        if (remainingQuestions > 0 && bonus==0) {
            numOfTutorsOnline.setText(String.format(getString(R.string.questions_remaining), remainingQuestions, CHTextUtils.getQuestionsPlural(remainingQuestions)));
        } else if (numOfTutors == 1) {
            numOfTutorsOnline.setText(R.string.one_tutor_online);
        } else  {
            numOfTutorsOnline.setText(String.format(getString(R.string.num_tutors_online), numOfTutors));
        }
    }

    @OnClick(R.id.ask_a_question_button)
    public void askAQuestionTapped() {
        long bonusQuestions = PreferencesManager.get().getBonusQuestions();
        // The label gains a " - Bonus" suffix when any bonus question is held, read fresh at tap
        // time.
        FormUtils.openAskQAPage(this, bonusQuestions > 0 ? "Add Functionality Activity - Bonus" : "Add Functionality Activity");
    }

    @OnClick(R.id.upload_docs_button)
    public void uploadDocumentTapped() {
        // Upload opens the same ask page, only with a different label.
        FormUtils.openAskQAPage(this, "Math Solver");
    }

    @OnClick(R.id.membership_button)
    public void membershipButtonTapped() {
        // Logged-in users go straight to the subscription page; others go to login or sign-up with
        // request code 1.
        if(CurrentUser.get().isLoggedIn()) {
            FormUtils.openAppropriateActivity(this, "subscription");
        } else {
            startActivityForResult(new Intent(this, LoginSignUpActivity.class), 1);
        }
    }

    /**
     * Both the backdrop and the dismiss button close the screen.
     */
    @OnClick({R.id.tap_to_dismiss_view, R.id.dismiss_button})
    public void dismissTheView() {
        finish();
    }

    /**
     * Ticks once per second on this thread's looper. The chain ends when decrement() returns
     * false or the screen is destroyed.
     */
    private void startTimer() {
        poller.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean stillCountingDown = decrement();
                if (stillCountingDown) {
                    // Reposts the same Runnable, so only one tick is queued at a time.
                    poller.postDelayed(this, 1000L);
                }
            }
        }, 1000L);
    }

    /**
     * Subtracts one second, borrowing down the units like a clock, and redraws at the first unit
     * that did not go negative. Example: 0 d 1 h 0 min 0 s becomes 0 d 0 h 59 min 59 s. It returns
     * false only once every unit underflows from zero, which ends the Handler chain.
     */
    private boolean decrement() {
        secondsLeft--;
        if (secondsLeft < 0) {
            secondsLeft = 59;
            minutesLeft--;
        } else {
            numOfTutorsOnline.setText(String.format(getString(R.string.expiring_in), CHTextUtils.formatNumber(hoursLeft), CHTextUtils.formatNumber(minutesLeft), CHTextUtils.formatNumber(secondsLeft), CHTextUtils.formatDays(daysLeft)));
            return true;
        }
        if (minutesLeft < 0) {
            minutesLeft = 59;
            hoursLeft--;
        } else {
            numOfTutorsOnline.setText(String.format(getString(R.string.expiring_in), CHTextUtils.formatNumber(hoursLeft), CHTextUtils.formatNumber(minutesLeft), CHTextUtils.formatNumber(secondsLeft), CHTextUtils.formatDays(daysLeft)));
            return true;
        }
        if (hoursLeft < 0) {
            hoursLeft = 23;
            daysLeft--;
        } else {
            numOfTutorsOnline.setText(String.format(getString(R.string.expiring_in), CHTextUtils.formatNumber(hoursLeft), CHTextUtils.formatNumber(minutesLeft), CHTextUtils.formatNumber(secondsLeft), CHTextUtils.formatDays(daysLeft)));
            return true;
        }

        // Reached when 0 d 0 h 0 min 0 s underflows; the text is not redrawn, so the last shown
        // value stays.
        if (daysLeft < 0) {
            return false;
        } else {
            numOfTutorsOnline.setText(String.format(getString(R.string.expiring_in), CHTextUtils.formatNumber(hoursLeft), CHTextUtils.formatNumber(minutesLeft), CHTextUtils.formatNumber(secondsLeft), CHTextUtils.formatDays(daysLeft)));
        }
        return true;
    }

    private void changeStatusBarColor(int color) {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(getResources().getColor(color));
        }
    }

    /**
     * Three label sets: logged out, logged in without premier, and logged in with premier.
     */
    private void setUpMembershipOption() {
        if(CurrentUser.get().isLoggedIn()) {
            boolean premier = CurrentUser.get().getUserInformation().getPremier();
            if(premier) {
                membershipText.setText(R.string.purchase_unlocks);
                membershipSubtext.setText(R.string.purchase_unlocks_subtext);
                membershipIcon.setText(R.string.unlocks_icon);
            } else {
                membershipText.setText(R.string.upgrade_to_premier);
                membershipSubtext.setText(R.string.upgrade_to_premier_subtext);
                membershipIcon.setText(R.string.upgrade_icon);
            }
        } else {
            membershipText.setText(R.string.login_slash_signup);
            membershipSubtext.setText(R.string.login_subtext);
            membershipIcon.setText(R.string.login_icon);
        }
    }

    @Override
    public void finish() {
        // The status bar is reset before finishing. The transition override comes right after
        // super.finish(), giving no enter animation and slide_bottom_in for this screen's exit.
        changeStatusBarColor(R.color.clear);
        super.finish();
        overridePendingTransition(0, R.anim.slide_bottom_in);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops onEvent from touching views after destroy, and clearing every
        // Handler message cancels the pending tick for the same reason.
        EventBus.getDefault().unregister(this);
        poller.removeCallbacksAndMessages(null);
    }
}

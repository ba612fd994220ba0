/*
 * Drives the home tab: it inflates the homepage layout, binds its views and registers on the
 * EventBus so that network callbacks and string events can redraw the recommended documents,
 * recent documents, tutor-question banner and My Questions sections. onResume is the main refresh
 * point: it picks at most one banner, requests recommended documents unless an earlier request
 * succeeded, and refetches recent documents. recommendedFlag links onResume, onPause, the result
 * events and showDocuments. The bonus-question countdown is seeded by updateAskQASection and
 * advanced each second by a Handler chain guarded by lock, which onDestroyView cancels together
 * with the EventBus registration and view bindings.
 */
package com.mitevel.mitevel.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.Documents.RecentDocumentsCallback;
import com.mitevel.mitevel.API.Callbacks.Documents.RecommendedDocumentsCallback;
import com.mitevel.mitevel.API.Callbacks.QA.ExpiringTQsCallback;
import com.mitevel.mitevel.API.Models.Documents.DocumentInfo;
import com.mitevel.mitevel.API.Models.QA.ExpiringTQs;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity;
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity;
import com.mitevel.mitevel.Activities.NotificationsActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity;
import com.mitevel.mitevel.Activities.Settings.TermsActivity;
import com.mitevel.mitevel.Adapters.QA.MyQuestionsAdapter;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Models.Documents.RelatedDocumentViewHolder;
import com.mitevel.mitevel.Models.Events.QAPaymentEvent;
import com.mitevel.mitevel.Models.Events.RecommendedDocumentsEvent;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.ReactNative.TextbookSolutionsDetailsActivity;
import com.mitevel.mitevel.Utils.CHTextUtils;
import com.mitevel.mitevel.Utils.Content.QAUtils;
import com.mitevel.mitevel.Utils.Fonts.ChIcons;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.TimeUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;
import com.joanzapata.iconify.widget.IconTextView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.android.material.snackbar.Snackbar;

/**
 * Also serves as the click listener that setUpMyQuestionsSection hands to MyQuestionsAdapter, so
 * taps on a question row arrive in onMyQuestionClicked.
 */
public class HomepageFragment extends BottomTabFragment implements MyQuestionsAdapter.questionClickedListener {

    public static final String LOG_TAG = "Homepage";
    public static final String REC_TAG = "HomepageRecommended";
    /**
     * The three values of recommendedFlag. Success stops onResume from refetching. Fail makes
     * showDocuments show the empty state. Unmade, which is also the int default of 0, means no
     * outcome is known, and onPause turns fail back into it.
     */
    public static final int CALL_SUCCESS = 1;
    public static final int CALL_FAIL = -1;
    public static final int CALL_UNMADE = 0;
    /**
     * Request code for login started from the add-course call to action; onActivityResult opens
     * AddCourseActivity only when login returns RESULT_OK with this code.
     */
    public static final int LOGIN_ADD_COURSE_CODE = 99;

    @BindView(R.id.ask_qa_circle) IconTextView qaCircle;
    @BindView(R.id.question_button) View questionButton;
    @BindView(R.id.empty_state_section) View emptyState;
    @BindView(R.id.empty_state_textview) View emptyStateText;
    @BindView(R.id.ask_question_text) View askQuestionText;
    @BindView(R.id.new_badge) View newBadge;
    @BindView(R.id.home_skeleton) View skeletonLoading;
    @BindView(R.id.collapsed_view) LinearLayout topBar;
    @BindView(R.id.num_tutors_3) TextView numTutors;
    @BindView(R.id.ask_qa_button) TextView askQAButton;
    @BindView(R.id.free_question_text) TextView freeQuestionText;
    @BindView(R.id.recent_documents) LinearLayout recentDocuments;
    @BindView(R.id.recent_title) View recentTitle;
    @BindView(R.id.homepage_container) NestedScrollView scrollView;
    @BindView(R.id.membership_text) TextView membershipText;
    /**
     * Both views are passed together to ViewUtils.toggleText with the same membership icon string.
     */
    @BindViews({R.id.membership_icon, R.id.topbar_membership}) List<TextView> membershipIconViews;
    @BindView(R.id.three_most_recently_updated_questions) RecyclerView myQuestionsSection;
    @BindView(R.id.tutor_questions_banner) LinearLayout questionsBanner;
    @BindView(R.id.message) TextView messageText;
    @BindView(R.id.banner_icon) IconTextView bannerIcon;
    @BindView(R.id.countdown) TextView countdown;
    @BindView(R.id.green_circle_3) View greenCircle;
    @BindView(R.id.ask_a_question_empty_state) ConstraintLayout askQAEmptyState;
    @BindView(R.id.recommended_title) View recommendedTitle;
    @BindView(R.id.recommended_documents) LinearLayout recommendedDocuments;
    @BindView(R.id.see_all) TextView seeAllLink;
    @BindView(R.id.add_course_card) CardView addCourseCtaCardView;
    @BindView(R.id.ask_qa_empty_state_cta) CardView askQuestionSecondaryCtaCardView;
    /**
     * The expiring message is formatted with a count, a question phrase, a day count and a day
     * word; the general message with a count, a question word and a pronoun.
     */
    @BindString(R.string.qa_banner_expiring_message) String expiringBannerMessage;
    @BindString(R.string.qa_banner_general_message) String generalBannerMessage;
    @BindDrawable(R.drawable.magenta_badge) Drawable magentaBadge;
    @BindDrawable(R.drawable.navy_circle) Drawable navyCircle;

    private Unbinder unbinder;
    /**
     * Starts at 0, which equals CALL_UNMADE, so the first onResume requests recommended documents.
     */
    private int recommendedFlag;
    /**
     * True while a countdown chain is scheduled on poller; checked before startTimer so repeated
     * refreshes don't start a second chain.
     */
    private boolean lock = false;
    /**
     * Carries the one-second countdown ticks; onDestroyView removes every pending post from it.
     */
    final Handler poller = new Handler();
    /**
     * These four fields hold the countdown state. updateAskQASection seeds them from the stored
     * remaining time and decrement counts them down.
     */
    private long secondsLeft;
    private long minutesLeft;
    private long hoursLeft;
    private long daysLeft;
    /**
     * Scroll offset, in pixels, before the top bar starts to move, and the most it may be
     * translated; both are read from dimension resources in onCreateView.
     */
    private int startHeight;
    private int barHeight;
    /**
     * Analytics value for the membership tile. setUpOrUpdateMembershipOption sets it, and until
     * then it is null, which trackItemClick ignores.
     */
    private String membershipPropValue;
    /**
     * Name of the banner last set up. The click handlers compare it to pick which dismissal to
     * log; the initial empty string matches none of the names.
     */
    private String banner = "";
    private MyQuestionsAdapter myQuestionsV2Adapter;
    /**
     * Built again on each question tap and closed by the QAPaymentEvent handler.
     */
    private MaterialDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "Home";
        initializeTab(0);
        // Requested before any view exists. The rows drawn later come from CurrentUser in
        // updateRecentDocuments, not from this call's return value.
        fetchRecentDocs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.homepage, container, false);
        setHasOptionsMenu(true);
        unbinder = ButterKnife.bind(this, root);
        // Registered only after binding, so event handlers that touch bound views find them set;
        // onDestroyView unregisters it.
        EventBus.getDefault().register(this);

        startHeight = getResources().getDimensionPixelSize(R.dimen.start_height);
        barHeight = getResources().getDimensionPixelSize(R.dimen.bar_height);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver
            .OnScrollChangedListener() {
            public void onScrollChanged() {
                // Moves the bar at a third of the scroll speed once the scroll passes startHeight,
                // clamped to the range 0 to barHeight. With startHeight 100 and barHeight 60,
                // scrollY 250 gives 150/3 = 50, and scrollY 400 gives 100, which is capped to 60.
                // Any scroll above startHeight gives a negative distance, clamped to 0.
                int distance = scrollView.getScrollY() - startHeight;
                int newScroll = Math.min(Math.max(distance/3, 0), barHeight);
                topBar.setTranslationY(newScroll);
            }
        });

        setUpMyQuestionsSection();
        setUpAddCourseEmptyState();

        // The badge is only ever made visible here. textbookSolutionClick records that it was
        // seen, which affects the check on the next view creation.
        if (CurrentUser.get().shouldShowNewBadge()) {
            newBadge.setVisibility(View.VISIBLE);
        }

        return root;
    }

    @OnClick({R.id.secondary_button, R.id.topbar_askQuestions, R.id.ask_qa_button})
    public void onAskQuestionClicked(View view) {
        String source;
        switch(view.getId()) {
            case R.id.secondary_button:
                trackItemClick("Ask Question");
                source = "Homepage Ask QA Secondary CTA";
                break;
            case R.id.topbar_askQuestions:
                trackItemClick("Ask Question");
                source = "Topbar Ask QA";
                break;
            case R.id.ask_qa_button:
                // ask_qa_button sits on the tutor-questions banner, so tapping it also dismisses
                // that banner. The else branch covers "Expiring Banner" and any other value,
                // including the empty default.
                questionsBanner.setVisibility(View.GONE);
                if (banner.equals("Privacy Policy Update Banner")) {
                    startActivity(new Intent(getActivity(), TermsActivity.class)
                            .putExtra("PageKey", "Privacy Policy"));
                    CurrentUser.get().logUpdateBannerDismissed();
                    // The privacy banner opens the terms page and returns early, so no dismissal
                    // event is sent and the ask page is not opened.
                    return;
                } else if (banner.equals("Generic Banner")) {
                    CurrentUser.get().logGenericBannerDismissal();
                } else {
                    CurrentUser.get().logExpiringBannerDismissal();
                }

                Map<String, String> bannerDismissal = new HashMap<>();
                bannerDismissal.put("Tutor Questions Banner Dismissed", "Ask QA Tapped");
                bannerDismissal.put("Type", banner);

                MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                        "Tutor Questions Banner Dismissed", bannerDismissal);

                // The banner name becomes the source, for example "Generic Banner".
                source = banner;
                break;
            case R.id.question_button:
                trackItemClick("Ask Question");
                source = "Homepage Ask QA Button";
                // For example, with 2 bonus questions stored the source becomes "Homepage Ask QA
                // Button - Bonus".
                if (PreferencesManager.get().getBonusQuestions() > 0) source += " - Bonus";
                break;
            default:
                source = "Unknown";
        }

        FormUtils.openAskQAPage(getActivity(), source);
    }

    @OnClick({R.id.upgrade_option, R.id.topbar_upgrade})
    public void membershipOptionClicked() {
        if (CurrentUser.get().isLoggedIn()) {
            FormUtils.openAppropriateActivity(getActivity(), "subscription");
        } else {
            // Request code 1 has no case in onActivityResult, so a successful login here leads to
            // no further action.
            startActivityForResult(new Intent(getActivity(), LoginSignUpActivity.class), 1);
        }

        // Uses the value set for the current login and premier state; trackItemClick drops it if
        // it is null or empty.
        trackItemClick(membershipPropValue);
    }

    @OnClick(R.id.upload_option)
    public void uploadDocumentsClick() {
        Intent uploadIntent = new Intent(getActivity(), MyDocumentsActivity.class);
        uploadIntent.putExtra("uploadDocument", true);
        // Started from the activity, so the result goes to the host activity's onActivityResult
        // and not to this fragment's.
        getActivity().startActivityForResult(uploadIntent, 2);
        trackItemClick("Upload");
    }

    @OnClick({R.id.math_solver_option, R.id.unlock_option})
    public void libraryCLick() {
        // Both tiles send the same analytics item and open the ask page with the source "Math
        // Solver".
        trackItemClick("Math Solver");
        FormUtils.openAskQAPage(getActivity(), "Math Solver");
    }

    @OnClick(R.id.textbook_solutions_option)
    public void textbookSolutionClick() {
        if (CurrentUser.get().isLoggedIn()) {
            getActivity().startActivity(new Intent(getActivity(), TextbookSolutionsDetailsActivity.class));
        } else {
            startActivityForResult(new Intent(getActivity(), LoginSignUpActivity.class), 1);
        }

        // Runs whether or not the user is logged in; the badge view already shown stays visible
        // until the view is created again.
        CurrentUser.get().setHasSeenNewBadge();
        trackItemClick("Textbook Solutions");
    }

    @OnClick(R.id.close_banner)
    public void dismissBanner() {
        questionsBanner.setVisibility(View.GONE);
        if (banner.equals("Generic Banner")) {
            CurrentUser.get().logGenericBannerDismissal();
        } else if (banner.equals("Expiring Banner")) {
            CurrentUser.get().logExpiringBannerDismissal();
        } else {
            CurrentUser.get().logUpdateBannerDismissed();
        }

        Map<String, String> bannerDismissal = new HashMap<>();
        bannerDismissal.put("Tutor Questions Banner Dismissed", "Dismiss Tapped");
        bannerDismissal.put("Type", banner);

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                "Tutor Questions Banner Dismissed", bannerDismissal);
    }

    /**
     * Ends the loading state once a recommended-documents outcome arrives. It shows the section
     * and chooses the empty state or the list from recommendedFlag. Recent documents are redrawn
     * with true because the skeleton is hidden right after.
     */
    public void showDocuments() {
        recommendedTitle.setVisibility(View.VISIBLE);

        if (recommendedFlag == CALL_FAIL) {
            emptyState.setVisibility(View.VISIBLE);
        } else {
            recommendedDocuments.setVisibility(View.VISIBLE);
            emptyState.setVisibility(View.GONE);
        }

        updateRecentDocuments(true);
        skeletonLoading.setVisibility(View.GONE);
    }

    /**
     * The EventBus calls this by parameter type. The screen check keeps results requested by other
     * screens from filling this list. The old rows are removed before the new ones are inflated,
     * so repeated results never stack up.
     */
    public void onEvent(RecommendedDocumentsEvent event) {
        if (event.getScreen().equals(LOG_TAG)) {
            recommendedFlag = CALL_SUCCESS;
            recommendedDocuments.removeAllViews();
            for (DocumentInfo docInfo : event.getDocuments().getRelatedDocuments()) {

                View itemView = getActivity().getLayoutInflater().inflate(
                        R.layout.document_list_item, recommendedDocuments, false);

                RelatedDocumentViewHolder viewHolder = new RelatedDocumentViewHolder(itemView,
                        false, "Recommended Document Tapped");
                // Each DocumentInfo is converted to a Document so recommended rows use the same
                // view holder as recent rows.
                viewHolder.loadDocumentInformation(docInfo.toDocument(), getActivity());
                recommendedDocuments.addView(itemView);
            }

            showDocuments();
        }
    }

    /**
     * Only a REC_TAG message marks the recommended request as failed. Any other message from this
     * screen still ends the loading state and leaves recommendedFlag unchanged.
     */
    public void onEvent(SnackbarEvent event) {
        if (event.getScreen().equals(LOG_TAG)) {
            if (event.getMessage().equals(REC_TAG)) {
                recommendedFlag = CALL_FAIL;
            }
            showDocuments();
        }
    }

    /**
     * Result of the expiring-questions request enqueued in onResume. It is not filtered by screen,
     * and a count of zero leaves the banner untouched. For example, 2 questions expiring in 1 day
     * pick the plural question phrase and the singular day word.
     */
    public void onEvent(ExpiringTQs response) {
        int expiringQuestions = response.getExpiringQuestions();
        if (expiringQuestions > 0) {
            int daysUntilExp = response.getDaysUntilExpiration();
            String day = daysUntilExp == 1 ? getString(R.string.day) : getString(R.string.days);
            String question = expiringQuestions > 1 ? getString(R.string.questions_expire) :
                                                      getString(R.string.question_expires);
            String message = String.format(expiringBannerMessage, expiringQuestions,
                    question, response.getDaysUntilExpiration(), day);
            messageText.setText(message);
            banner = "Expiring Banner";
            bannerIcon.setText(R.string.ask_question_icon);
            askQAButton.setText(R.string.ask_qa_caps);
            questionsBanner.setVisibility(View.VISIBLE);

            Map<String, String> bannerShown = new HashMap<>();
            bannerShown.put("Type", "Expiring Banner");

            MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                    "Tutor Questions Banner Shown", bannerShown);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reset so a stale failure can't force the empty state if showDocuments runs before the
        // request made in the next onResume reports back.
        if (recommendedFlag == CALL_FAIL) {
            recommendedFlag = CALL_UNMADE;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes everything that can change while the screen is away: membership state, online
        // tutor count and the ask section. updateAskQASection runs after refreshNumOnline, so a
        // remaining-questions count overwrites the online text in numTutors.
        setUpOrUpdateMembershipOption();
        refreshNumOnline();
        updateAskQASection();

        if (!CurrentUser.get().isLoggedIn()) {
            // Logged-out users get the empty state in place of recommendations, but only once the
            // skeleton is gone, so the loading state isn't cut short.
            if (skeletonLoading.getVisibility() != View.VISIBLE) {
                recommendedDocuments.setVisibility(View.GONE);
                recommendedTitle.setVisibility(View.VISIBLE);
                emptyState.setVisibility(View.VISIBLE);
            }
        } else {
            // At most one banner is chosen per resume, in the order update, expiring, generic. The
            // expiring banner is shown later, by the ExpiringTQs handler, once its request
            // answers.
            if (CurrentUser.get().shouldShowUpdateBanner()) {
                showUpdateBanner();
            } else if (CurrentUser.get().showShouldExpiringBanner()) {
                RestClient.get().getQAService().getExpiringTutorQuestions()
                        .enqueue(new ExpiringTQsCallback());
            } else if (CurrentUser.get().shouldShowGenericBanner()) {
                showGenericBanner();
            }
        }

        // Rows are rebuilt every time but stay hidden while the skeleton shows.
        updateRecentDocuments(skeletonLoading.getVisibility() != View.VISIBLE);

        // Both fail and unmade lead to a new request; only success skips it.
        if (recommendedFlag != CALL_SUCCESS) {
            RestClient.get().getDocumentService().getRecommendedDocuments()
                    .enqueue(new RecommendedDocumentsCallback(LOG_TAG));
        }

        fetchRecentDocs();
    }

    /**
     * Switches the ask tile between a bonus mode, with a gift icon, a free-question text and a
     * live countdown, and a normal mode showing tutor questions remaining or the number of tutors
     * online.
     */
    private void updateAskQASection() {
        toggleBonusBadge();

        long bonusQuestions = PreferencesManager.get().getBonusQuestions();
        long timeRemaining = PreferencesManager.get().getBonusTimeRemaining();
        // Bonus mode needs stored bonus questions, remaining bonus time and a logged-in user; if
        // any is missing, the normal mode is drawn and the countdown is hidden.
        if (bonusQuestions > 0 && timeRemaining > 0 && CurrentUser.get().isLoggedIn()) {
            askQuestionText.setVisibility(View.GONE);
            freeQuestionText.setVisibility(View.VISIBLE);
            freeQuestionText.setText(String.format(getString(R.string.ask_free_questions),
                    bonusQuestions, CHTextUtils.getQuestionsPlural(bonusQuestions)));
            qaCircle.setBackground(magentaBadge);
            qaCircle.setText(R.string.gift_icon);

            countdown.setVisibility(View.VISIBLE);
            // Each field is the remainder modulo the next larger unit, divided by its own unit. A
            // remaining time of 1 day, 2 hours, 3 minutes and 4 seconds gives daysLeft 1,
            // hoursLeft 2, minutesLeft 3 and secondsLeft 4. Days are taken modulo a week.
            secondsLeft = (long) Math.floor((timeRemaining % TimeUtils.ONE_MIN_IN_MILLISECONDS)/
                    TimeUtils.ONE_SEC_IN_MILLISECONDS);
            minutesLeft = (long) Math.floor((timeRemaining % TimeUtils.ONE_HOUR_IN_MILLISECONDS)/
                    TimeUtils.ONE_MIN_IN_MILLISECONDS);
            hoursLeft = (long) Math.floor((timeRemaining %
                    PreferencesManager.ONE_DAY_IN_MILLISECONDS)/
                    TimeUtils.ONE_HOUR_IN_MILLISECONDS);
            daysLeft = (long) Math.floor((timeRemaining % TimeUtils.ONE_WEEK_IN_MILLISECONDS)/
                    PreferencesManager.ONE_DAY_IN_MILLISECONDS);

            // lock is set on the first pass and never cleared here, so only one ticker chain runs
            // at a time. Later calls only reset the fields that the running ticker counts down
            // from.
            if (!lock) {
                startTimer();
            }

            lock = true;
        } else {
            askQuestionText.setVisibility(View.VISIBLE);
            freeQuestionText.setVisibility(View.GONE);
            countdown.setVisibility(View.GONE);
            qaCircle.setText(R.string.ask_question_icon);
            qaCircle.setBackground(navyCircle);

            // numTutors is shared. With 3 questions left it shows the remaining count and hides
            // the green circle; with 0 it shows the green circle and the online count.
            int tutorQuestionsLeft = CurrentUser.get().getUserInformation()
                    .getTutorQuestionsRemaining();

            if (tutorQuestionsLeft > 0) {
                greenCircle.setVisibility(View.GONE);
                numTutors.setText(String.format(getString(R.string.questions_remaining),
                        tutorQuestionsLeft, CHTextUtils.getQuestionsPlural(tutorQuestionsLeft)));
            } else {
                greenCircle.setVisibility(View.VISIBLE);
                refreshNumOnline();
            }
        }
    }

    /**
     * The first tick comes one second after the call. Each tick posts the same Runnable again for
     * as long as decrement returns true. At the end, lock is cleared and updateAskQASection runs
     * again, which starts a new chain if bonus time is still stored.
     */
    private void startTimer() {
        // This will run the runnable for every second that passes
        poller.postDelayed(new Runnable() {
            public void run() {
                if (decrement()) {
                    // If the countdown has not hit its end time yet, just repeat this again
                    poller.postDelayed(this, 1000L);
                } else {
                    // When the timer hits its end time, reset the UI again
                    lock = false;
                    updateAskQASection();
                }
            }
        }, 1000L);
    }

    /**
     * Counts down one second with borrow: seconds wrap to 59, minutes to 59 and hours to 23.
     * Returns false only when an hour wrap takes days below zero, and in that case the text
     * is not updated. Otherwise it redraws the countdown and returns true.
     */
    private boolean decrement() {
        // For example, from 1 day 0:00:00 one call gives 0 days 23:59:59 and returns true. From 0
        // days 0:00:00 every unit wraps and days drop to -1, so it returns false.
        secondsLeft--;

        // Wrap to 59 and decrement minutes left if we drop below 0 secs left
        if (secondsLeft < 0) {
            secondsLeft = 59;
            minutesLeft--;

            // Wrap to 59 and decrement hours left if we drop below 0 minutes left
            if (minutesLeft < 0) {
                minutesLeft = 59;
                hoursLeft--;

                // Wrap to 23 and decrement days left if we drop below 0 hours left
                if (hoursLeft < 0) {
                    hoursLeft = 23;
                    daysLeft--;

                    // If we drop below 0 days left, stop the timer
                    if (daysLeft < 0) {
                        return false;
                    }
                }
            }
        }

        // The format receives hours, minutes, seconds and days, in that order.
        countdown.setText(String.format(getString(R.string.week_clock_format),
                CHTextUtils.formatNumber(hoursLeft), CHTextUtils.formatNumber(minutesLeft),
                CHTextUtils.formatNumber(secondsLeft), CHTextUtils.formatDays(daysLeft)));
        return true;
    }

    /**
     * Sets banner to the privacy name, which makes the banner button open the terms page and makes
     * a close tap log an update dismissal.
     */
    private void showUpdateBanner() {
        messageText.setText(getString(R.string.updated_policy));
        askQAButton.setText(getString(R.string.view_policy));
        questionsBanner.setVisibility(View.VISIBLE);
        banner = "Privacy Policy Update Banner";
        bannerIcon.setText(getString(R.string.information_icon));

        Map<String, String> bannerShown = new HashMap<>();
        bannerShown.put("Type", "Privacy Policy Update Banner");

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                "Privacy Policy Banner Shown", bannerShown);
    }

    /**
     * Uses the pronoun for plural only above one: 3 questions left selects "them", while 1 or 0
     * select "it".
     */
    private void showGenericBanner() {
        int tutorQuestionsLeft = CurrentUser.get().getUserInformation().getTutorQuestionsRemaining();

        String question = CHTextUtils.getQuestionsPlural(tutorQuestionsLeft);
        String it = tutorQuestionsLeft > 1 ? getString(R.string.them) : getString(R.string.it);
        String message = String.format(generalBannerMessage, tutorQuestionsLeft, question, it);
        messageText.setText(message);
        bannerIcon.setText(R.string.ask_question_icon);
        askQAButton.setText(R.string.ask_qa_caps);
        questionsBanner.setVisibility(View.VISIBLE);
        banner = "Generic Banner";

        Map<String, String> bannerShown = new HashMap<>();
        bannerShown.put("Type", "Generic Banner");
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                "Tutor Questions Banner Shown", bannerShown);
    }

    /**
     * The response is handled by RecentDocumentsCallback; this method only enqueues the request.
     */
    private void fetchRecentDocs() {
        RestClient.get().getDocumentService().getRecentDocuments().enqueue(
                new RecentDocumentsCallback());
    }

    /**
     * Always rebuilds the rows from CurrentUser's list. The section is shown only when that list
     * is non-empty and stopAction is true, so callers pass whether the skeleton is already hidden.
     */
    private void updateRecentDocuments(boolean stopAction) {
        List<Document> recents = CurrentUser.get().getRecentDocuments();
        recentDocuments.removeAllViews();
        for (Document doc: recents) {
            View itemView = getActivity().getLayoutInflater().inflate(
                    R.layout.document_list_item, recentDocuments, false);

            RelatedDocumentViewHolder viewHolder = new RelatedDocumentViewHolder(itemView,
                    false, "Recent Document Tapped");
            viewHolder.loadDocumentInformation(doc, getActivity());
            recentDocuments.addView(itemView);
        }

        if (!recents.isEmpty() && stopAction) {
            recentTitle.setVisibility(View.VISIBLE);
            recentDocuments.setVisibility(View.VISIBLE);
        } else {
            recentTitle.setVisibility(View.GONE);
            recentDocuments.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(String call) {
        switch(call) {
            case "myQuestionsUpdated":
                // Capped at three questions. An empty list, or a logged-out user, switches the
                // section to the ask-a-question empty state.
                List<QuestionModel> updatedQuestions = getMostRecentlyUpdatedQuestions();
                myQuestionsV2Adapter.updateQuestionData(updatedQuestions);
                showMyQuestions(CurrentUser.get().isLoggedIn() && !updatedQuestions.isEmpty());

                break;
            case "courseAdded":
                // Refetches even after an earlier success, because a new course can change the
                // recommendations.
                RestClient.get().getDocumentService().getRecommendedDocuments()
                        .enqueue(new RecommendedDocumentsCallback(LOG_TAG));
                break;
            case "bonusQuestions":
                updateAskQASection();
                break;
            case "numTutorsUpdated":
                refreshNumOnline();
                break;
            case "recentDocumentsUpdated":
                updateRecentDocuments(skeletonLoading.getVisibility() != View.VISIBLE);
                break;
            case "noTQs":
                if (CurrentUser.get().shouldShowGenericBanner()) {
                    showGenericBanner();
                }
        }
    }

    /**
     * Exactly one tutor gets the singular string; every other count, including 0, goes through the
     * numbered format.
     */
    private void refreshNumOnline() {
        int num = PreferencesManager.get().getNumTutorsOnline();
        if (num == 1) {
            numTutors.setText(R.string.one_tutor_online);
        } else {
            numTutors.setText(String.format(getString(R.string.num_tutors_online), num));
        }
    }

    /**
     * Picks one of three states (logged out, premier, or not premier) and sets the tile text, both
     * icon views and the analytics value together, so a tap always reports what is on screen.
     */
    private void setUpOrUpdateMembershipOption() {
        if (CurrentUser.get().isLoggedIn()) {
            if (CurrentUser.get().getUserInformation().getPremier()) {
                membershipText.setText(R.string.purchase_unlocks);
                ViewUtils.toggleText(membershipIconViews, getString(R.string.unlocks_icon));
                membershipPropValue = "Purchase Unlocks";
            } else {
                membershipText.setText(R.string.upgrade_to_premier);
                ViewUtils.toggleText(membershipIconViews, getString(R.string.upgrade_icon));
                membershipPropValue = "Upgrade";
            }
        } else {
            membershipText.setText(R.string.login_slash_signup);
            ViewUtils.toggleText(membershipIconViews, getString(R.string.login_icon));
            membershipPropValue = "Log in or Sign up";
        }
    }

    private void trackItemClick(String item) {
        // Skips the event when the item is null or empty, as membershipPropValue is before the
        // first onResume.
        if (TextUtils.isEmpty(item)) {
            return;
        }

        MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Home Tile Tapped", "Item", item);
    }

    @SuppressWarnings("unused")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login begun from the add-course call to action continues, straight to
        // AddCourseActivity; other request codes fall through without action.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case LOGIN_ADD_COURSE_CODE:
                    getActivity().startActivity(new Intent(getActivity(), AddCourseActivity.class));
                    break;
            }
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again with hide and show does not run onResume by itself, so
        // membership and the ask section are refreshed here. Logged-out users lose the banner.
        if (!hidden) {
            setUpOrUpdateMembershipOption();
            updateAskQASection();
            if (!CurrentUser.get().isLoggedIn()) {
                questionsBanner.setVisibility(View.GONE);
            }

            // This path only hides the list; showing it again happens through the
            // "myQuestionsUpdated" event or a new view.
            if (CurrentUser.get().getMostRecentlyUpdatedQuestions().isEmpty()) {
                showMyQuestions(false);
            }
        }

        // The host listener is told about both hiding and showing, and only if one has been set.
        if (listener != null) {
            listener.onFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.homepage_menu, menu);
        // Any unread notification selects the active drawable at size 24; otherwise the icon-font
        // glyph is loaded at size 20.
        if (DatabaseManager.get().getNotificationsDBManager().getNumUnreadNotifications() > 0) {
            ViewUtils.loadMenuIcon(menu, R.id.menu_icon,
                    R.drawable.active_notifications,
                    24);
        } else {
            ViewUtils.loadMenuIcon(menu, R.id.menu_icon, ChIcons.ch_notifications, 20);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The notifications icon opens NotificationsActivity; every other item goes to the
            // superclass.
            case R.id.menu_icon:
                getActivity().startActivity(new Intent(getActivity(), NotificationsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes onCreateView. Unregistering stops events from reaching unbound views, removing
        // the poller's posts stops ticks from writing to a destroyed countdown, and clearing lock
        // lets the next view start a fresh chain.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        poller.removeCallbacksAndMessages(null);
        lock = false;
    }

    @Override
    public void scrollToTop() {
        // Smooth-scrolls the whole page back to the top.
        scrollView.smoothScrollTo(0,0);
    }


    /***
     *    The following methods are for rendering the My Questions section and the empty states
     */
    private void setUpAddCourseEmptyState() {
        // Gives the shared card layout its add-course text and click action. Logged-in users go
        // straight to AddCourseActivity; others log in first with LOGIN_ADD_COURSE_CODE, so
        // onActivityResult can continue to AddCourseActivity.
        addCourseCtaCardView.setBackground(getResources().getDrawable(R.drawable.border_navy_blue_rectangle));

        Button addCourseCta = addCourseCtaCardView.findViewById(R.id.secondary_button);
        addCourseCta.setText(getString(R.string.add_a_course));

        addCourseCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CurrentUser.get().isLoggedIn()) {
                    getActivity().startActivity(new Intent(getActivity(), AddCourseActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginSignUpActivity.class), LOGIN_ADD_COURSE_CODE);
                }
            }
        });
    }

    private void setUpMyQuestionsSection() {
        // Wires the My Questions list, its see-all link and the ask-a-question empty state, then
        // decides which of them to show from the login state and the question count.
        List<QuestionModel> mostRecentlyUpdatedQuestions = getMostRecentlyUpdatedQuestions();

        // initialize the adapter and bind it to the recycler view
        myQuestionsV2Adapter = new MyQuestionsAdapter(mostRecentlyUpdatedQuestions, null, this);
        // The adapter receives this fragment as its click listener and null as its second
        // argument.
        myQuestionsSection.setAdapter(myQuestionsV2Adapter);
        myQuestionsSection.setNestedScrollingEnabled(false);
        myQuestionsSection.setLayoutManager(new LinearLayoutManager(getActivity()));

        // configure the see all section
        seeAllLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QuestionsLibraryActivity.class);
                // Brings an existing QuestionsLibraryActivity to the front instead of stacking a
                // new one; the result, with request code 3, goes to the host activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                getActivity().startActivityForResult(intent, 3);
            }
        });

        // configure the ask a question empty state
        askQuestionSecondaryCtaCardView.setBackground(getResources().getDrawable(R.drawable.border_navy_blue_rectangle));

        Button askQuestionCta = askQuestionSecondaryCtaCardView.findViewById(R.id.secondary_button);
        askQuestionCta.setText(getText(R.string.ask_a_question));

        askQuestionCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the button itself, whose id is secondary_button, so onAskQuestionClicked
                // uses the "Homepage Ask QA Secondary CTA" source.
                onAskQuestionClicked(view);
            }
        });

        // determine if we should show the actual question list or the empty state
        if (CurrentUser.get().isLoggedIn() && mostRecentlyUpdatedQuestions.size() > 0) {
            showMyQuestions(true);
        } else {
            showMyQuestions(false);
        }
    }

    private void showMyQuestions(boolean showMyQuestions) {
        // Exactly one of the two shows: the list with its see-all link, or the ask-a-question
        // empty state.
        if (showMyQuestions) {
            askQAEmptyState.setVisibility(View.GONE);
            myQuestionsSection.setVisibility(View.VISIBLE);
            seeAllLink.setVisibility(View.VISIBLE);
        } else {
            askQAEmptyState.setVisibility(View.VISIBLE);
            myQuestionsSection.setVisibility(View.GONE);
            seeAllLink.setVisibility(View.GONE);
        }
    }

    private List<QuestionModel> getMostRecentlyUpdatedQuestions() {
        // Takes at most the first three questions: 5 stored give indexes 0 to 2, and 0 stored give
        // an empty list. subList returns a view backed by CurrentUser's list.
        int numberToShow = Math.min(CurrentUser.get().getMostRecentlyUpdatedQuestions().size(), 3);
        List<QuestionModel> mostRecentlyUpdatedQuestions = CurrentUser.get().getMostRecentlyUpdatedQuestions().subList(0, numberToShow);

        return mostRecentlyUpdatedQuestions;
    }

    @Override
    public void onMyQuestionClicked(QuestionModel selectedQuestion) {
        // The dialog can't be cancelled by the user; QAUtils receives it along with screenName,
        // and the QAPaymentEvent handler closes it.
        progressDialog = new MaterialDialog.Builder(getActivity())
                .progress(true, 0)
                .content(R.string.processing_payment)
                .cancelable(false)
                .build();
        QAUtils.onQuestionClicked(selectedQuestion, getActivity(), screenName, progressDialog);
    }

    public void onEvent(QAPaymentEvent event){
        // Any showing dialog is closed whatever screen the event names, but the failure snackbar
        // appears only for this screen's payments.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (event.getStatus().equals("qaPaymentFailed") && event.getScreen().equals(LOG_TAG)) {
            FormUtils.showBlueSnackbar(getView(), getString(R.string.qa_payment_failure), Snackbar.LENGTH_LONG);
        }
    }


    /**
     * Lets the host react when this tab is hidden or shown; onHiddenChanged calls it on every
     * change.
     */
    public interface OnInteractionListener {
        void onFragmentHiddenChanged(boolean hidden);
    }

    private OnInteractionListener listener;

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setListener(OnInteractionListener listener) {
        this.listener = listener;
    }
}

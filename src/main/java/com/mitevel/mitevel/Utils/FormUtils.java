package com.mitevel.mitevel.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.ApiConstants;
import com.mitevel.mitevel.API.Callbacks.Courses.TagToCoursesCallback;
import com.mitevel.mitevel.API.Models.Courses.ContentTaggingRequest;
import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.CameraFirstMainActivity;
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity;
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity;
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity;
import com.mitevel.mitevel.Activities.Settings.PauseOrResumeActivity;
import com.mitevel.mitevel.Adapters.CourseDialogAdapter;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.AppRatingDialogViewHolder;
import com.mitevel.mitevel.Models.UserInfo;
import com.mitevel.mitevel.R;
import com.google.android.material.snackbar.Snackbar;
import com.rey.material.widget.RadioButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility methods
 */
public class FormUtils {

    /**
     * Each minimum is inclusive. A value at exactly the minimum length is accepted.
     */
    public final static int PASSWORD_MIN_LENGTH = 6;
    public final static int USERNAME_MIN_LENGTH = 5;
    public static final int REVIEW_MIN_LENGTH = 5;
    public static final int ANOTHER_REASON_MIN_LENGTH = 10;

    public static void openAskQAPage(Activity context, String source) {
        Intent intent = new Intent(context, CameraFirstMainActivity.class);
        // CLEAR_TOP reuses an existing CameraFirstMainActivity in the task and finishes the
        // activities above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // These extra keys must match what CameraFirstMainActivity reads.
        intent.putExtra("Source", source);
        intent.putExtra("targetTab", "Ask Question");
        context.startActivity(intent);
    }

    /**
     * Returns a Material Design dialog with a list of current user's courses
     *
     * @param source
     * @param adapter
     * @param contentType
     * @param contentId
     * @param progressDialog
     */
    public static MaterialDialog getCoursesDialog(final Activity context, final String source,
                                                  final CourseDialogAdapter adapter, final String contentType, final long contentId,
                                                  final MaterialDialog progressDialog) {
        // Construct the dialog
        return new MaterialDialog.Builder(context)
                .title(R.string.select_courses)
                .adapter(adapter, null)
                .neutralText(android.R.string.cancel)
                .positiveText(android.R.string.ok)
                .onPositive((materialDialog, dialogAction) -> {
                    // Build list of currently selected courses that need to be tagged
                    List<Long> coursesToTag = new ArrayList<>();
                    for (CourseTag courseTag : adapter.getAllTags()) {
                        // Only tags whose status is 1 are sent; tags with any other status are
                        // left out of the request.
                        if (courseTag.getStatus() == 1) {
                            coursesToTag.add(courseTag.getCourseId());
                        }
                    }
                    // If nothing is selected, no request is made and the progress dialog is never
                    // shown. The dialog simply closes.
                    if (!coursesToTag.isEmpty()) {
                        // Show progress indicator
                        progressDialog.show();

                        // Determine source of card for tagging process
                        String cardSource;
                        // Every contentType other than "question" is tagged as "document_landing".
                        // A null contentType makes the switch throw.
                        switch (contentType) {
                            case "question":
                                cardSource = "question_landing";
                                break;
                            default:
                                cardSource = "document_landing";
                                break;
                        }

                        ContentTaggingRequest taggingRequest = new ContentTaggingRequest(coursesToTag, cardSource);

                        // The same message is passed as both error strings to the callback.
                        String errorMessage = context.getResources().getString(R.string.tagging_error);
                        TagToCoursesCallback callback = new TagToCoursesCallback(source, errorMessage, errorMessage, contentId, contentType);
                        RestClient.get().getCoursesService().tagContentToCourse(
                                CurrentUser.get().getUserInformation().getUserId(),
                                contentType,
                                contentId,
                                taggingRequest).enqueue(callback);
                    }
                })
                .build();
    }

    /**
     * Returns a dialog for use when the user is adding course to a card, but has not added a single course yet
     *
     * @param context
     */
    public static MaterialDialog getNoCoursesDialog(final Activity context) {
        return new MaterialDialog.Builder(context)
                .title(R.string.no_courses_title)
                .content(R.string.no_courses_message)
                .positiveText(R.string.add_a_course)
                .onPositive((materialDialog, dialogAction) -> {
                    Intent intent = new Intent(context, AddCourseActivity.class);
                    // Request code 1 comes back to this activity's onActivityResult once
                    // AddCourseActivity finishes.
                    context.startActivityForResult(intent, 1);
                })
                .neutralText(R.string.later)
                .neutralColor(MyApplication.getAppContext().getResources().getColor(R.color.dark_gray))
                .build();
    }

    /**
     * Returns whether the input is a valid email or not
     */
    public static boolean isValidEmail(String email) {
        String expression = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Returns whether the input is a valid password or not
     *
     * @param password
     */
    public static boolean isValidPassword(String password) {
        // Only the length is checked. For example, "abcdef" (6 characters) passes.
        return password.length() >= PASSWORD_MIN_LENGTH;
    }

    /**
     * Returns whether the input is a valid username or not
     */
    public static boolean isValidUsername(String username) {
        // The length check runs before the pattern check, so short names fail without running the
        // regex.
        if (username.length() < USERNAME_MIN_LENGTH) {
            return false;
        }

        return isAlphanumeric(username);
    }

    /**
     * Capitalize given string
     */
    public static String capitalize(String input) {
        // The input must be at least one character long, because substring(0, 1) throws on an
        // empty string. For example, "abc" becomes "Abc".
        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }

    /**
     * Show the soft keyboard
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard. If the keyboard is already showing, the call can hide it
        // instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Close the soft keyboard
     */
    public static void closeKeyboard(Activity activity) {
        // With no focused view there is no window token to use, so nothing is hidden.
        View v = activity.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Create and show a snackbar with custom colors
     *
     * @param message
     * @param bgResource
     * @param fgResource
     */
    public static void showSnackbar(View view, String message, int duration, int bgResource, int fgResource) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        View snackbarView = snackbar.getView();
        // Despite their names, bgResource and fgResource are used as resolved color values, not
        // resource ids. The callers pass the results of getColor.
        snackbarView.setBackgroundColor(bgResource);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(fgResource);
        // The line spacing multiplier is 1.618 with no extra spacing. Longer messages are cut to
        // four lines.
        textView.setLineSpacing(0, 1.618f);
        textView.setMaxLines(4);
        snackbar.show();
    }

    /**
     * Create a snackbar with custom colors and a colored action text
     *
     * @param message
     */
    public static Snackbar makeSnackbarWithAction(View view, String message) {
        int bgResource = MyApplication.getAppContext().getResources().getColor(R.color.snackbar_black);
        int actionResource = MyApplication.getAppContext().getResources().getColor(R.color.magenta);
        int fgResource = MyApplication.getAppContext().getResources().getColor(R.color.white);

        // The snackbar is returned without being shown. The caller adds its action and calls
        // show().
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(bgResource);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(fgResource);
        textView.setLineSpacing(0, 1.618f);
        textView.setMaxLines(4);
        snackbar.setActionTextColor(actionResource);
        return snackbar;
    }

    /**
     * Create and show a dark blue snackbar
     *
     * @param message
     */
    public static void showBlueSnackbar(View view, String message, int duration) {
        showSnackbar(view, message, duration, MyApplication.getAppContext().getResources().getColor(R.color.navy_blue), MyApplication.getAppContext().getResources().getColor(R.color.white));
    }


    /**
     * Create and show a red snackbar
     *
     * @param message
     */
    public static void showRedSnackbar(View view, String message) {
        showSnackbar(view, message, Snackbar.LENGTH_LONG, MyApplication.getAppContext().getResources().getColor(R.color.red), MyApplication.getAppContext().getResources().getColor(R.color.white));
    }

    /**
     * Returns if a given string is alphanumeric with no spaces
     *
     * @param str
     */
    public static boolean isAlphanumeric(CharSequence str) {
        // The first character must be a letter or digit. After that, letters, digits, underscore,
        // dot, plus and hyphen may follow. For example, "john.doe_1" passes, while "_john" and
        // "john doe" fail. matches() already anchors the whole string.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+([a-zA-Z\\_0-9\\.\\+\\-]*)");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Returns if review is of acceptable length.
     * If not exposes a red snackbar on view.
     *
     * @param review
     * @param snackbarBaseView
     */
    public static boolean isValidReview(String review, View snackbarBaseView) {
        // A review exactly 5 characters long passes. Unlike the other-reason check, the text is
        // not trimmed.
        if (review.length() < REVIEW_MIN_LENGTH) {
            String message = MyApplication.getAppContext().getString(R.string.review_too_short);
            FormUtils.showRedSnackbar(snackbarBaseView, message);
            return false;
        }
        return true;
    }

    /**
     * Returns a if input from subReason text box is valid
     * If not, shows error snackbar
     * @param subReason
     * @param baseView
     */
    public static boolean isValidAnotherReason(EditText subReason, View baseView) {
        // The text is trimmed before counting, so padding spaces don't count toward the
        // 10-character minimum. For example, "  too short " has 9 counted characters and fails.
        String subReasonText = subReason.getText().toString().trim();
        if (subReasonText.length() < ANOTHER_REASON_MIN_LENGTH) {
            String msg = MyApplication.getAppContext().getString(R.string.another_reason_too_short);
            FormUtils.showRedSnackbar(baseView, msg);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns if radioButton choices are selected in question, rate case, or if sub button isn't selected
     *
     * @param radioMainButtons
     * @param radioButtonsCase1
     * @param radioButtonsCase2
     * @param radioButtonsCase3
     */
    public static boolean verifyRadioButtons(List<RadioButton> radioMainButtons, List<RadioButton> radioButtonsCase1, List<RadioButton> radioButtonsCase2, List<RadioButton> radioButtonsCase3) {
        // The main list needs at least four buttons. This returns true only when main button 1, 2
        // or 3 is checked and at least one button in its matching sub list is checked. Any other
        // state returns false, including main button 0 or nothing checked.
        if (radioMainButtons.get(1).isChecked()) {
            for (RadioButton button : radioButtonsCase1) {
                if (button.isChecked()) {
                    return true;
                }
            }
            return false;
        } else if (radioMainButtons.get(2).isChecked()) {
            for (RadioButton button : radioButtonsCase2) {
                if (button.isChecked()) {
                    return true;
                }
            }
            return false;
        } else if (radioMainButtons.get(3).isChecked()) {
            for (RadioButton button : radioButtonsCase3) {
                if (button.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Given the radio buttons on the main screen return the reason value.
     *
     * @param buttons
     */
    public static String getPrimaryReason(List<RadioButton> buttons) {
        String reason = null;
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).isChecked()) {
                // Button i maps to reportReasons[i], so the button order must match the
                // array order. If several are checked, the last one wins. If none is checked, the
                // result is null.
                reason = ApiConstants.reportReasons[i];
            }
        }
        return reason;
    }

    /**
     * Returns one of the sub reasons for the flags and rate case.
     *
     * @param radioMainButtons
     * @param radioButtonsCase1
     * @param radioButtonsCase2
     * @param radioButtonsCase3
     */
    public static String getSecondaryReason(List<RadioButton> radioMainButtons, List<RadioButton> radioButtonsCase1, List<RadioButton> radioButtonsCase2, List<RadioButton> radioButtonsCase3) {
        // Returns "" rather than null when no sub reason is checked. Each sub list's order must
        // match its reasons array, and the last checked button wins.
        String reason = "";
        if (radioMainButtons.get(1).isChecked()) {
            for (int i = 0; i < radioButtonsCase1.size(); i++) {
                if(radioButtonsCase1.get(i).isChecked()) {
                   reason =  ApiConstants.contentFlags[i];
                }
            }
        } else if (radioMainButtons.get(2).isChecked()) {
            for (int i = 0; i < radioButtonsCase2.size(); i++) {
                if(radioButtonsCase2.get(i).isChecked()) {
                    reason =  ApiConstants.issueTypes[i];
                }
            }
        } else if (radioMainButtons.get(3).isChecked()) {
            for (int i = 0; i < radioButtonsCase3.size(); i++) {
                if(radioButtonsCase3.get(i).isChecked()) {
                    reason =  ApiConstants.reportCategories[i];
                }
            }
        }
        return reason;


    }

    /**
     * Reset all radio buttons from flag or rate a question dialog.
     *
     * @param radioMainButtons
     * @param radioButtonsCase1
     * @param radioButtonsCase2
     */
    public static void clearSubChoice(List<RadioButton> radioMainButtons, List<RadioButton> radioButtonsCase1, List<RadioButton> radioButtonsCase2) {
        for (RadioButton button : radioMainButtons) {
            button.setCheckedImmediately(false);
        }
        for (RadioButton button : radioButtonsCase1) {
            button.setCheckedImmediately(false);
        }
        for (RadioButton button : radioButtonsCase2) {
            button.setCheckedImmediately(false);
        }
    }

    /**
     * Returns true if any main button is checked, and false for an empty list.
     */
    public static boolean hasMadeChoice(List<RadioButton> radioMainButtons) {
        for (RadioButton button : radioMainButtons) {
            if(button.isChecked()){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns if the user has completed every step of a document upload and thus can make the API call
     * The user must input a name, choose a course, and choose a document type for the document he wants to upload
     *
     * @param chosenCourse
     * @param contentNameEditText
     * @param spinnerFileType
     * @param baseView
     */
    public static boolean verifyDocumentUpload(CourseTag chosenCourse, EditText contentNameEditText, Spinner spinnerFileType, View baseView) {
        Context context = MyApplication.getAppContext();
        String message;
        // The checks run in a fixed order: course, then type, then name. Only the first failing
        // check shows a snackbar.
        if (chosenCourse == null) {
            message = context.getString(R.string.document_needs_course);
            FormUtils.showRedSnackbar(baseView, message);
            return false;
        } else {
            // Spinner position 0 is treated as "no type chosen", so real file types must start at
            // position 1.
            if (spinnerFileType.getSelectedItemPosition() == 0) {
                message = context.getString(R.string.document_needs_type);
                FormUtils.showRedSnackbar(baseView, message);
                return false;
            } else {
                // A name made only of whitespace is rejected.
                if (contentNameEditText.getText().toString().trim().isEmpty()) {
                    message = context.getString(R.string.document_needs_name);
                    FormUtils.showRedSnackbar(baseView, message);
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Logs data to Amplitude when user exits ratings dialog.
     *
     * @param exitMethod
     */
    public static void updateAmplitudeForDialogExit(String exitMethod) {
        // Each exit sends one event with a single "Exit Method" property.
        Map<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Exit Method", exitMethod);
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Ratings Dialog Exit", eventProperties);
    }


    public static void showSmileyRateAndReviewDialog(Activity context, boolean isNeutralCaseToDisplayRateAndReview) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.app_rating_dialog, true)
                .build();
        // The view holder binds itself to the dialog's custom view
        new AppRatingDialogViewHolder(materialDialog, context, isNeutralCaseToDisplayRateAndReview);

        materialDialog.show();

    }

    public static MaterialDialog getBasicDialog(Context context, String title, String message, String positiveTxt, int positiveColorId, String negativeTxt, int negativeColorId) {
        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(positiveTxt)
                .positiveColor(context.getResources().getColor(positiveColorId))
                .negativeText(negativeTxt)
                .negativeColor(context.getResources().getColor(negativeColorId))
                .contentLineSpacing(1.5f);

        // The title is left off entirely when it is null or empty.
        if (!TextUtils.isEmpty(title)) {
            materialDialog.title(title);
        }

        return materialDialog.build();
    }

    /**
     * Open up the appropriate activity in payment flow based on the state of current user
     * @param context
     * @param trigger
     */
    public static void openAppropriateActivity(Activity context, String trigger) {
        UserInfo userInfo = CurrentUser.get().getUserInformation();
        Intent intent;

        // A paused Premier user gets a resume prompt. An active Premier user goes to
        // BuyUnlocksActivity. Everyone else goes to BuyPremierActivity. The trigger is passed only
        // on that last path.
        if (userInfo.getPremier()) {
            if (userInfo.isSubscriptionPaused()) {
                MaterialDialog dialog = FormUtils.getBasicDialog(context, context.getString(R.string.pause_success_dialog_title), context.getString(R.string.resume_roadbloack_text), context.getString(R.string.resume),
                            R.color.magenta,  context.getString(R.string.no_im_good), R.color.magenta);
                dialog.getBuilder().onPositive((dialog1, which) -> {
                    Intent resumeIntent = new Intent(context, PauseOrResumeActivity.class);
                    context.startActivity(resumeIntent);
                });
                dialog.getBuilder().onNegative((dialog1, which) -> {
                    dialog1.dismiss();
                });
                dialog.show();
            } else {
                context.startActivity(new Intent(context, BuyUnlocksActivity.class));
            }
        } else {
            intent = new Intent(context, BuyPremierActivity.class);
            intent.putExtra("trigger", trigger);
            context.startActivity(intent);
        }


    }


    /**
     * Gets dialog to show terms of use for user to review.
     *
     * @param context
     */
    public static MaterialDialog getTermsAndUseDialog(Context context) {
        MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(context)
                .title(R.string.terms_of_use)
                .positiveText(R.string.OK)
                .positiveColor(context.getResources().getColor(R.color.magenta))
                .contentLineSpacing(1.5f);
        TextView dialogBody = new TextView(context);
        dialogBody.setText(R.string.ask_qa_terms);
        // Without a movement method, links in the terms text would not respond to taps.
        dialogBody.setMovementMethod(LinkMovementMethod.getInstance());

        materialDialogBuilder.customView(dialogBody, true);
        return materialDialogBuilder.build();
    }

    public static MaterialDialog getPrivacyPolicyQuizDialog(Context context, long pk, DialogInterface.OnDismissListener listener) {
        // Both buttons dismiss the dialog, so the dismiss listener runs whether the user proceeds
        // or cancels.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(context)
                .title(R.string.policy_quiz_title)
                .content(R.string.policy_quiz_message)
                .positiveText(R.string.proceed)
                .negativeText(R.string.cancel)
                .onPositive((dialog1, which) -> {
                    dialog1.dismiss();
                    // The format string receives the host first and then pk as its arguments, in
                    // that order.
                    String url = String.format(context.getString(R.string.privacy_policy_quiz_url), "https://www.studyhub.example", pk);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                })
                .dismissListener(listener)
                .onNegative((dialog1, which) -> dialog1.dismiss());
        return dialog.build();
    }

}

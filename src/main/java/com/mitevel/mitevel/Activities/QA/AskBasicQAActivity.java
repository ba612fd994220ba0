/*
 * Lets a user write a question with inline pictures, pick a subject and submit it, then routes
 * them to login, SMS verification, a QaUtils popup or the add credit card screen. Results come
 * back over EventBus: validateQuestion reads the editor's text and HTML, submitQuestion enqueues
 * the create call, and the QASubmittedEvent that follows leads to onEvent(ModifyQuestionResponse)
 * and processPayment. ImageUtils uploads camera or gallery pictures, and when an
 * UploadedAttachmentEvent arrives each one is inserted into the editor and into the pictures list
 * that submitQuestion sends. subjectId, questionId, pictures and a single progress dialog carry
 * state between steps; the bus registration from onCreate ends in onDestroy.
 */
package com.mitevel.mitevel.Activities.QA;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.BonusTQsCallback;
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback;
import com.mitevel.mitevel.API.Callbacks.QA.QACreateCallback;
import com.mitevel.mitevel.API.Models.QA.ModifyQuestionResponse;
import com.mitevel.mitevel.API.Models.QA.UploadedAttachment;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.AutocompleteActivity;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Activities.ocr.ImageCaptureActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Intefaces.InterfaceEditorView;
import com.mitevel.mitevel.Models.Events.QAPaymentEvent;
import com.mitevel.mitevel.Models.Events.QASubmittedEvent;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.Models.Events.UploadedAttachmentEvent;
import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.CHTextUtils;
import app.config2.QaUtils;
import com.mitevel.mitevel.Utils.Fonts.ChIcons;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.ImageUtils;
import com.mitevel.mitevel.Utils.PermissionUtils;
import com.mitevel.mitevel.Utils.Views.ChEditorView;
import com.mitevel.mitevel.Utils.Views.ViewUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AskBasicQAActivity extends TransitionActivity implements InterfaceEditorView {

    public AskBasicQAActivity() {
        super(0);
    }

    /**
     * Passed with uploads and the create call and compared against each event's screen, so the
     * event handlers here act only on events tagged with this value.
     */
    public static final String LOG_TAG = "AskBasicQAActivity";
    public static final String PAGE_NAME = "Ask QA Form";
    public static final String INLINE = "inline";
    public static final int ONBOARDING_REQUEST_CODE = 2;
    public static final int SUBJECT_REQUEST_CODE = 1;
    /**
     * CAMERA_CODE and GALLERY_CODE serve both as activity request codes and as permission request
     * codes, so onActivityResult and onRequestPermissionsResult branch on the same values.
     */
    public static final int CAMERA_CODE = 3;
    public static final int GALLERY_CODE = 4;
    /**
     * Compared against the question length minus its newline count, see validateQuestion.
     */
    public static final int MINIMUM_QUESTION_LENGTH = 10;
    @BindView(R.id.parent) View parent;
    @BindView(R.id.question_input) ChEditorView questionInput;
    @BindView(R.id.subject_input) TextView subjectInput;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cost_text)
    TextView costText;
    @BindView(R.id.question_cost)
    TextView questionCost;
    @BindView(R.id.ask_qa_terms)
    ExpandableTextView askQATerms;
    @BindView(R.id.qa_terms_toggle)
    TextView qaTermsToggle;
    @BindColor(R.color.white) int white;
    @BindColor(R.color.light_gray) int lightGray;
    @BindColor(R.color.dark_gray) int darkGray;
    @BindDrawable(R.drawable.border_gray_rectangle) Drawable grayBorder;
    @BindDrawable(R.drawable.magenta_rectangle) Drawable magentaRectangle;
    @BindString(R.string.qa_subject) String subjectStr;
    @BindString(R.string.invalid_subject) String invalidSubject;
    @BindString(R.string.question_too_short) String invalidQuestion;
    @BindString(R.string.attachment_upload_failed) String attachmentUploadFailed;
    @BindString(R.string.question) String questionString;
    @BindString(R.string.questions) String questionsString;
    /**
     * subjectId stays 0 until a subject is chosen, and questionHasSubject rejects any value of 0
     * or less; questionId is set from the create response and handed on to the payment screens.
     */
    private long subjectId, questionId;
    private String source;
    /**
     * Holds only uploads that came back with an attachment id and were inserted into the editor;
     * submitQuestion sends their ids and rewrites their URLs in the HTML.
     */
    private List<UploadedAttachment> pictures;
    /**
     * One non-cancelable indeterminate dialog shared by image processing and submission; the event
     * handlers below dismiss it when a step ends.
     */
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = PAGE_NAME;
        setContentView(R.layout.ask_basic_question);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Registered before the user info request below or any upload can post a result; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // Refresh the user's information.
        if (CurrentUser.get().isLoggedIn()) {
            RestClient.get().getUserService().getUserInfo().enqueue(new GetUserInfoCallback("", "", ""));
        }

        // Built before the picture path is handled below, since attachCameraPicture shows this
        // dialog.
        progressDialog = new MaterialDialog.Builder(this).progress(true, 0).cancelable(false).build();

        source = getIntent().getStringExtra("Source");

        // Can come from the camera with a previously taken picture.
        String picturePath = getIntent().getStringExtra("picturePath");
        if (picturePath != null) {
            attachCameraPicture(picturePath);
        }

        pictures = new ArrayList<>();

        // Set the activity to the editor for uploading pictures and inserting to the ChEditorView
        questionInput.setActivity(this);

        askQATerms.setMovementMethod(LinkMovementMethod.getInstance());

        // Bonus questions take priority over remaining tutor questions, and the price is shown
        // only when both counts are 0 or less. For example, 0 bonus and 2 tutor questions left
        // gives the this_will_use text with the price hidden.
        if (PreferencesManager.get().getBonusQuestions() > 0) {
            costText.setText(R.string.this_will_use_bonus);
            questionCost.setVisibility(View.GONE);
        } else if (CurrentUser.get().getUserInformation().getTutorQuestionsRemaining() > 0) {
            costText.setText(R.string.this_will_use);
            questionCost.setVisibility(View.GONE);
        } else {
            costText.setText(R.string.this_will_cost);
            questionCost.setText(R.string.three_dollars);
            questionCost.setVisibility(View.VISIBLE);
        }

        // ChEditorView padding on older API levels
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewUtils.setPadding(questionInput, 16, 16, 16, 4);
        }
    }

    /**
     * Upload the picture taken from the camera. Once the upload returns an attachment id,
     * the picture is inserted into the editor.
     * @param picturePath : Path of the picture on the device
     */
    public void attachCameraPicture(String picturePath) {
        UploadedAttachment attachment = new UploadedAttachment();
        progressDialog.setContent(R.string.processing_image);
        progressDialog.show();

        // Any exception here dismisses the dialog and shows the gallery error; otherwise the
        // dialog stays up until onEvent(UploadedAttachment) dismisses it.
        try {
            File photoFile = new File(picturePath);
            attachment.setPictureFile(photoFile);
            // LOG_TAG lets the finished upload be matched to this screen in
            // onEvent(UploadedAttachmentEvent).
            ImageUtils.uploadInlineImage(photoFile.getPath(), true, LOG_TAG);
        } catch (Exception e) {
            progressDialog.dismiss();
            FormUtils.showBlueSnackbar(parent,getString(R.string.galley_error), 0);
        }
    }

    /**
     * When a user clicks the customized 'attach picture button' in the editor. (CHEditorView.java)
     */
    @Override
    public void attachPicture() {
        new MaterialDialog.Builder(this)
                .title(R.string.photo_options)
                .items(R.array.add_photo_options)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which,
                                            CharSequence text) {
                        // The same props map is tracked whichever option was picked; the Photo
                        // Type key is added only for the two known positions.
                        Map<String, String> props = new HashMap<>();
                        props.put("Page",screenName);
                        props.put("Question Type", "Basic");
                        switch (which) {
                            case 0: // Taken
                                props.put("Photo Type", "Taken");
                                // Without the permission, the request goes out under CAMERA_CODE
                                // and onRequestPermissionsResult calls takePicture once it is
                                // granted.
                                if (PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) {
                                    takePicture();
                                } else {
                                    requestPermission(Manifest.permission.CAMERA, CAMERA_CODE);
                                }
                                break;
                            case 1: // Gallery
                                props.put("Photo Type", "Gallery");
                                if (PermissionUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    chooseFromGallery();
                                } else {
                                    // A grant for GALLERY_CODE resumes with chooseFromGallery.
                                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, GALLERY_CODE);
                                }
                                break;
                        }
                        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Attach Photo Tapped", props);
                    }
                })
                .show();
    }

    /**
     * Take a picture with the device's camera.
     */
    public void takePicture() {
        Intent cameraIntent = new Intent(this, ImageCaptureActivity.class);
        cameraIntent.putExtra("currentAskModeSelection", "AI");
        // The result returns with an "attachment" extra, handled under CAMERA_CODE in
        // onActivityResult.
        startActivityForResult(cameraIntent, CAMERA_CODE);
    }

    /**
     * Choose a picture from the device's gallery.
     */
    public void chooseFromGallery() {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser result comes back under GALLERY_CODE with the picked image's URI in getData.
        startActivityForResult(Intent.createChooser(pickPhotoIntent, getString(R.string.attach_picture_from)), GALLERY_CODE);
    }

    /**
     * Track taps on the question and subject inputs; the subject input opens the subject search.
     *
     * @param view the tapped input
     */
    @OnClick({R.id.subject_input, R.id.question_input})
    public void onInputFocusChange(View view) {
        Map<String, String> props = new HashMap<>();
        props.put("Page",screenName);
        props.put("Question Type", "Basic");
        switch (view.getId()) {
            case R.id.subject_input:

                // Send event for Amplitude tracking
                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Subject Field Tapped", props);

                // Open subject as an activity to handle search.
                Intent intent = new Intent(this, AutocompleteActivity.class);
                // The no-animation flag together with overridePendingTransition(0,0) opens the
                // search screen without a transition; the chosen subject returns under
                // SUBJECT_REQUEST_CODE.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("mode", subjectStr);
                startActivityForResult(intent, SUBJECT_REQUEST_CODE);
                overridePendingTransition(0,0);
                break;

            case R.id.question_input:

                // Send event for Amplitude tracking
                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Question Field Tapped", props);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SUBJECT_REQUEST_CODE:
                    // A missing suggestionId defaults to 0, which leaves subjectId invalid, so
                    // questionHasSubject still blocks submission.
                    long id = data.getLongExtra("suggestionId", 0);
                    String name = data.getStringExtra("suggestionText");
                    subjectId = id;
                    subjectInput.setTextColor(darkGray);
                    subjectInput.setText(name);
                    break;
                case ONBOARDING_REQUEST_CODE:
                    // Reached after LoginSignUpActivity succeeds; questionId was already stored
                    // from the create response.
                    processPayment();
                    break;
                case CAMERA_CODE:
                    attachCameraPicture(data.getStringExtra("attachment"));
                    break;
                case GALLERY_CODE:
                    try {
                        // Get image and upload it
                        File imageFile = ImageUtils.createPictureFromGallery(data.getData());
                        ImageUtils.uploadInlineImage(imageFile.getPath(), true, LOG_TAG);
                        // Unlike attachCameraPicture, the dialog is shown after the upload starts,
                        // so an exception from createPictureFromGallery or the upload call skips
                        // it and only the snackbar appears.
                        progressDialog.setContent(R.string.processing_image);
                        progressDialog.show();
                    } catch (Exception e) {
                        FormUtils.showBlueSnackbar(parent,getString(R.string.galley_error), 0);
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                // Cancelling login closes this form without processPayment running.
                case ONBOARDING_REQUEST_CODE:
                    finish();
            }
        }
    }

    /**
     * Check to see if the subject input is valid
     * @return returns true if input valid and false if input invalid
     */
    private boolean questionHasSubject() {

        // Hide the keyboard
        FormUtils.closeKeyboard(this);

        // The keyboard is closed first whether or not the check passes; subjectId is 0 until
        // onActivityResult stores a chosen subject, so an untouched field fails here.
        if (subjectId <= 0) {
            FormUtils.showRedSnackbar(parent, invalidSubject);
            return false;
        }
        return true;
    }

    /**
     * Called once the question has been created.
     *
     * @param response - Response from creating the question
     */
    public void onEvent(ModifyQuestionResponse response) {
        // questionId must be set before processPayment or the login round trip, since both pass it
        // on.
        questionId = response.getQuestionId();
        progressDialog.dismiss();
        // A guest is sent to login first; RESULT_OK there calls processPayment and RESULT_CANCELED
        // finishes the activity.
        if (CurrentUser.get().isLoggedIn()) {
            processPayment();
        } else {
            startActivityForResult(new Intent(this, LoginSignUpActivity.class), ONBOARDING_REQUEST_CODE);
        }
    }

    /** QACreateCallback posts the created question's response in a QASubmittedEvent for the screen that asked. */
    public void onEvent(QASubmittedEvent event) {
        // Events tagged for another screen are ignored.
        if (event.getScreen().equals(LOG_TAG)) {
            onEvent(event.getResponse());
        }
    }

    /** A finished upload arrives in an UploadedAttachmentEvent for the screen that started it (a failed call too, with no attachment id). */
    public void onEvent(UploadedAttachmentEvent event) {
        if (event.getScreen().equals(LOG_TAG)) {
            onEvent(event.getUploadedAttachment());
        }
    }

    /**
     * A null attachment id is treated as a failed upload: nothing is inserted and the gallery
     * error snackbar appears.
     */
    public void onEvent(UploadedAttachment attachment) {

        // Dismissed first so the dialog closes on both success and failure.
        progressDialog.dismiss();

        if (attachment.getAttachmentId() != null) {
            try {
                questionInput.insertImage(attachment.getPictureFile(), attachment.getAttachmentId(), new ValueCallback<JSONObject>() {
                    @Override
                    public void onReceiveValue(JSONObject value) {
                        //NOTHING
                    }
                });
                // Added only after insertImage returns without throwing, so every entry in
                // pictures was inserted into the editor.
                pictures.add(attachment);
            } catch (Exception e) {
                FormUtils.showBlueSnackbar(parent, getString(R.string.galley_error), 0);
            }
        } else {
            FormUtils.showBlueSnackbar(parent, getString(R.string.galley_error), 0);
        }
    }

    /**
     * If the user has tutor questions remaining and no valid credit card on file, direct them to
     * the SMS verification activity. Otherwise show the payments popups, or the add credit card
     * screen if no popup is shown.
     */
    private void processPayment() {
        // For example, a user with 1 tutor question left and no valid card goes to SMS
        // verification; with 0 left, or with a valid card, QaUtils.showTutorPopup is tried, and a
        // false return opens AddCreditCardActivity with questionId.
        if (CurrentUser.get().getUserInformation().getTutorQuestionsRemaining() > 0 && !CurrentUser.get().getUserInformation().hasValidCreditCard()) {
            startSMSVerification();
        } else if (!QaUtils.showTutorPopup(progressDialog, LOG_TAG, this, questionId)){
            Intent intent = new Intent(this, AddCreditCardActivity.class);
            intent.putExtra("questionId", questionId);
            // This form is finished before the card screen starts, so Back from that screen does
            // not return here.
            finish();
            startActivity(intent);
        }
    }

    /**
     * Start the SMS verification process for the questionId
     */
    private void startSMSVerification() {
        Intent intent = new Intent(this, SMSVerificationActivity.class);
        intent.putExtra("questionId",questionId);
        startActivity(intent);
        // finishAfterTransition exists only from Lollipop on, so older devices fall back to
        // finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    public void onEvent(SnackbarEvent event) {
        // Only snackbars tagged for this screen close the dialog and show their message.
        if (event.getScreen().equals(LOG_TAG)) {
            progressDialog.dismiss();
            FormUtils.showBlueSnackbar(parent, event.getMessage(), 0);
        }
    }

    public void onEvent(QAPaymentEvent event) {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Any status other than qaPaymentFailed opens QuestionsLibraryActivity and finishes this
        // form, whatever screen the event names; a failure is reported only when it names this
        // screen.
        if (!event.getStatus().equals("qaPaymentFailed")) {
            Intent intent = new Intent(this, QuestionsLibraryActivity.class);
            // SINGLE_TOP reuses a library activity that is already at the top of the stack instead
            // of creating another.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, CAMERA_CODE);
            finish();
        } else if (event.getScreen().equals(LOG_TAG)){
            FormUtils.showBlueSnackbar(parent, getString(R.string.qa_payment_failure), 0);

            Map<String, String> props = new HashMap<String, String>();
            props.put("Page",screenName);
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Payment Fail", props);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {

        // In the event permissions are granted, perform the intended action.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first grant result is checked, since each request here asks for a single
            // permission; a denial does nothing.
            switch (requestCode) {
                case GALLERY_CODE:
                    chooseFromGallery();
                    break;
                case CAMERA_CODE:
                    takePicture();
                    break;
            }
        }
    }

    /**
     *
     * @param question - String: The plain text value of the question.
     * @param html - String: The html value of the question.
     */
    private void submitQuestion(String question, String html) {

        // Create CH OS identifier
        String osIdentifier = "Android " + Build.VERSION.RELEASE + " " + CurrentUser.get().getAppVersion();

        // Get subject name
        String subjectName = subjectInput.getText().toString();
        List<String> attachmentIds = new ArrayList<>();

        // Attachment URLs in the HTML are rewritten from the uploaded pictures before sending, and
        // the same pictures supply the attachment id list in insertion order.
        html = questionInput.convertAttachmentURLs(pictures, html);

        for(UploadedAttachment attachment : pictures) {
            // Each stored attachment has a non-null id, since onEvent(UploadedAttachment) adds
            // only those.
            attachmentIds.add(String.valueOf(attachment.getAttachmentId()));
        }

        // Send the course(subject) and the question to the server for the question initiation process.
        RestClient.get().getQAService().createBasicQuestion(html, 300, subjectId, "multi-answer", osIdentifier, attachmentIds).enqueue(new QACreateCallback(question, LOG_TAG, subjectName, null));

        // Send event for amplitude analytics
        Map<String, String> props = new HashMap<>();
        // Source comes from the launching intent and is null when that extra was absent.
        props.put("Page", screenName);
        props.put("Source", source);
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Submit Button Tapped", props);

        progressDialog.setContent(R.string.submitting_question);

        // The dialog may already be visible from an earlier step, so it is shown only when hidden;
        // its text switches to the submitting message either way.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Validate the question the user is entering.
     */
    public void validateQuestion() {
        // The editor returns its values through callbacks, so plain text is read first for the
        // length check and HTML is fetched only after both checks pass.
        questionInput.getEditorInput(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(final String question) {
                // For example, 12 characters with a newline count of 3 give 9, below the minimum
                // of 10, so the too-short snackbar appears.
                int lineCount = CHTextUtils.getNewLineCount(question);

                // Strip out multiline break text to check length.
                if (question.length() - lineCount < MINIMUM_QUESTION_LENGTH ) {
                    FormUtils.showRedSnackbar(parent, invalidQuestion);
                } else if (questionHasSubject()) {
                    questionInput.getEditorHtml(new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            submitQuestion(question, value);
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.qa_terms_toggle)
    public void toggleTerms() {
        // The label is chosen from the state before toggle runs, so an expanded block shows
        // learn_more as it collapses and a collapsed one shows collapse_caps.
        if (askQATerms.isExpanded()) {
            qaTermsToggle.setText(R.string.learn_more);
        } else {
            qaTermsToggle.setText(R.string.collapse_caps);
        }
        askQATerms.toggle();
    }

    @Override
    public void onDestroy() {
        // Each time this screen is destroyed, the bonus question count is requested again through
        // BonusTQsCallback.
        super.onDestroy();
        RestClient.get().getQAService().getBonusQuestions().enqueue(new BonusTQsCallback());
        // Pairs with the register call in onCreate, so no further events reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ask_question_menu, menu);
        // The proceed item gets the check icon from ChIcons; tapping it runs validateQuestion.
        ViewUtils.loadMenuIcon(menu, R.id.proceed, ChIcons.ch_check);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.proceed:
                validateQuestion();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

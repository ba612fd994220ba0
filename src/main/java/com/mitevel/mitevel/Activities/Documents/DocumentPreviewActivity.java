/*
 * Shows a tabbed preview of one document and drives the unlock, download and open flow behind its
 * single action button. The document comes either as a parcelable intent extra or as a
 * "documentId" deep link id that is resolved over the network. Results come back on the default
 * EventBus as a DocumentInfoEvent, a DocDownloadCompleteEvent or a SnackbarEvent, and each handler
 * acts only on events tagged with this screen's LOG_TAG. The action button sends a logged-out user
 * to login, a locked document to the unlock confirmation dialog, and an unlocked one either
 * straight to the viewer or through a download first. Each new intent pushes the previous one on a
 * stack, so back and up navigation return to earlier documents before leaving the activity.
 */
package com.mitevel.mitevel.Activities.Documents;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.Documents.DocumentInfoCallback;
import com.mitevel.mitevel.API.Callbacks.Documents.DocumentUnlockCallback;
import com.mitevel.mitevel.API.Callbacks.Documents.GetDocDownloadInfoCallback;
import com.mitevel.mitevel.API.Callbacks.VoidCallBack;
import com.mitevel.mitevel.API.Models.Documents.DocumentInfo;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Content.ContentActivity;
import com.mitevel.mitevel.Activities.Content.RatingActivity;
import com.mitevel.mitevel.Activities.Courses.NewCourseActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Adapters.Documents.DocumentPreviewAdapter;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Fragments.Documents.DocumentDetailsFragment;
import com.mitevel.mitevel.Fragments.Documents.DocumentPreviewFragment;
import com.mitevel.mitevel.Fragments.Documents.PaywallFragment;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Models.Events.DocDownloadCompleteEvent;
import com.mitevel.mitevel.Models.Events.DocumentInfoEvent;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.DocumentUtils;
import com.mitevel.mitevel.Utils.Fonts.ChIcons;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.radaee.pdf.Global;
import com.rey.material.widget.Button;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Implements the paywall and pager listener callbacks so the adapter's fragments can ask for a
 * pager refresh, show or hide the action button, or flag that a split id should be recorded.
 */
public class DocumentPreviewActivity extends ContentActivity implements PaywallFragment.OnPaywallInteractionListener,
                                                                        DocumentPreviewAdapter.OnViewPagerInteractionListener
{
    @BindView(R.id.document_action) Button documentAction;
    @BindView(R.id.preview_viewpager) ViewPager viewPager;
    @BindView(R.id.preview_tabs) TabLayout tabLayout;
    @BindView(R.id.parent) View parent;
    @BindView(R.id.tabs_shadow) View tabsShadow;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindString(R.string.unlock_document_fail) String unlockDocumentFail;
    @BindString(R.string.load_document_fail) String loadDocumentFail;
    @BindString(R.string.you_have) String youHave;
    @BindString(R.string.unlocks_available) String unlocksAvailable;
    @BindString(R.string.unlock_available) String unlockAvailable;
    /**
     * Compared with incoming snackbar messages to tell a failed preview load apart from an
     * ordinary notice.
     */
    @BindString(R.string.document_thumbnail_failed) String documentThumbnailFailed;

    /**
     * Also the screen tag that every event handler here matches, so events meant for other screens
     * are ignored.
     */
    public static final String LOG_TAG = "DocumentPreviewActivity";
    /**
     * Result extra set to true when the course screen started with request code 1103 returns
     * RESULT_OK.
     */
    public static final String LIBRARY_TAG = "Library";
    /**
     * Bundle key for the action button's visibility; on restore, a missing key reads as -1 and
     * leaves the button untouched.
     */
    private static final String SHOW_UNLOCK_ACTION = "showUnlockAction";

    public static final int LOGIN_REQUEST_CODE = 1;

    private MaterialDialog useUnlockDialog;
    private MaterialDialog progressDialog;
    private MaterialDialog downloadProgressDialog;
    private Document document;
    private DocumentPreviewAdapter documentPreviewAdapter;
    private String deepLinkId;

    /**
     * Intents replaced by onNewIntent, newest on top; preformInternalBack pops them to return to
     * the previous document.
     */
    private Stack<Intent> intentStack = new Stack<>();
    /**
     * Set by the adapter callback and cleared the first time a matching DocumentInfoEvent arrives,
     * so the id-to-split mapping is saved once.
     */
    private boolean shouldRecordDocIdForSplit = false;
    /**
     * True from the unlock confirmation until the next openDocument, which passes it to the viewer
     * and then resets it.
     */
    private boolean freshlyUnlocked;

    public DocumentPreviewActivity() {
        super(0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Both are cleared first so setupDocumentInfo reads the new intent and does not keep
        // showing the old document; the old intent is pushed so back can return to it.
        document = null;
        deepLinkId = null;
        intentStack.push(getIntent());
        setIntent(intent);
        setupDocumentInfo(null);
    }

    @Override
    public void onBackPressed() {
        if (!preformInternalBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns false when no earlier intent is left, so the caller falls back to normal back
     * handling; otherwise it restores the previous intent and rebuilds the preview from it.
     */
    private boolean preformInternalBack() {
        if (intentStack.isEmpty()) {
            return false;
        }
        deepLinkId = null;
        setIntent(intentStack.pop());
        setupDocumentInfo(null);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sent as the "Source" property of the open and download analytics events.
        screenName = "Document Preview";
        setContentView(R.layout.document_preview_activity);
        ButterKnife.bind(this);
        // Registered before setupDocumentInfo enqueues any request, so the answer event can be
        // received; onDestroy unregisters.
        EventBus.getDefault().register(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Needs the bound pager, tabs and button, so it must come after ButterKnife.bind.
        setupDocumentInfo(savedInstanceState);

        progressDialog = new MaterialDialog.Builder(this).content(R.string.loading_preview).progress(true, 0).cancelable(false).build();
        useUnlockDialog = new MaterialDialog.Builder(this).title(R.string.confirm_document_unlock)
                .positiveText(R.string.use)
                .negativeText(android.R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        progressDialog.setContent(R.string.loading_document);
                        progressDialog.show();
                        // Passed on to the viewer once the document is opened
                        freshlyUnlocked = true;

                        // The callback gets this screen's tag and the document id; the progress
                        // dialog shown above stays up until a SnackbarEvent or a completed
                        // download dismisses it.
                        DocumentUnlockCallback documentUnlockCallback = new DocumentUnlockCallback(LOG_TAG, LOG_TAG,
                                document.getId());
                        RestClient.get().getUserService().unlockDocument(String.valueOf(document.getId())).enqueue(documentUnlockCallback);
                    }
                }).build();
        useUnlockDialog.getTitleView().setLineSpacing(0, 1.618f);
        // Determinate dialog with a maximum of 100, handed to GetDocDownloadInfoCallback in
        // performUnlockedAction and dismissed on download completion or on a snackbar event.
        downloadProgressDialog = new MaterialDialog.Builder(this).title(R.string.document_download_progress)
                .content(R.string.please_wait)
                .progress(false, 100, false)
                .cancelable(false)
                .build();
        downloadProgressDialog.getTitleView().setLineSpacing(0, 1.618f);

        // Inherited ContentActivity fields, set before initializeCourses runs.
        contentType = "document";
        logTag = DocumentPreviewActivity.LOG_TAG;
        initializeCourses();
    }

    /**
     * A non-null bundle means restore. Otherwise, or when no document was saved (a deep link still
     * pending), the "document" extra is used, and if absent the
     * "documentId" extra becomes the deep link id. The answer arrives as a DocumentInfoEvent
     * tagged LOG_TAG. The adapter is rebuilt on every call, possibly with a null document plus the
     * deep link id.
     */
    private void setupDocumentInfo(Bundle savedInstanceState)
    {
        if(savedInstanceState != null)
            document = savedInstanceState.getParcelable("document");
        if (savedInstanceState == null || document == null) {
            document = getIntent().getParcelableExtra("document");
            if(document == null) {
                deepLinkId = getIntent().getStringExtra("documentId");

                // A digits-only id such as "1234" is fetched as document 1234; any other id, such
                // as "ab12", is looked up as a split id.
                if (deepLinkId.matches("[0-9]+")) {
                    DocumentInfoCallback callBack = new DocumentInfoCallback(DocumentPreviewActivity.LOG_TAG, deepLinkId);
                    RestClient.get().getDocumentService().getDocumentInfo(Long.parseLong(deepLinkId)).enqueue(callBack);
                }
                else {
                    DocumentInfoCallback callBack = new DocumentInfoCallback(DocumentPreviewActivity.LOG_TAG, deepLinkId);
                    RestClient.get().getDocumentService().getDocumentFromSplit(deepLinkId).enqueue(callBack);
                }
            }
        }

        documentPreviewAdapter = new DocumentPreviewAdapter(this, getSupportFragmentManager(), document, deepLinkId);
        viewPager.setAdapter(documentPreviewAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // After recreation the fragment manager already holds the old fragments, so the new
        // adapter is given those instances under the same keys that onSaveInstanceState wrote.
        if(savedInstanceState != null) {
            documentPreviewAdapter.setDocumentPreviewFragment((DocumentPreviewFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                    "DocumentPreviewFragment"));
            documentPreviewAdapter.setDocumentDetailsFragment((DocumentDetailsFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                    "DocumentDetailsFragment"));
            documentPreviewAdapter.setPaywallFragment((PaywallFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                    "Paywall Fragment"));
            // -1 means nothing was saved, so the layout's default visibility is kept.
            int vis = savedInstanceState.getInt(SHOW_UNLOCK_ACTION, -1);
            if (vis != -1) {
                documentAction.setVisibility(vis);
            }
        }

        // Does nothing while the document is still null; for a deep link it runs again from
        // onEvent(DocumentInfoEvent) once the document arrives.
        loadUserInfoForDoc();

        if (getIntent().getBooleanExtra("isFromDeeplink", false))
        {
            String source = getIntent().getStringExtra("Source");
            trackContentViewFromDeeplink("Document", deepLinkId, source);
        }
        // The menu depends on whether the document is known and unlocked, so it is rebuilt after
        // every reload.
        invalidateOptionsMenu();
    }

    /**
     * Saves the document, which may be null while a deep link is still pending, the adapter's
     * fragments that exist, and the button visibility, under the keys setupDocumentInfo reads
     * back.
     */
    @Override public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("document", document);

        if (documentPreviewAdapter.getDocumentPreviewFragment() != null) {
            getSupportFragmentManager().putFragment(savedInstanceState, "DocumentPreviewFragment", documentPreviewAdapter.getDocumentPreviewFragment());
        }
        if (documentPreviewAdapter.getDocumentDetailsFragment() != null) {
            getSupportFragmentManager().putFragment(savedInstanceState, "DocumentDetailsFragment", documentPreviewAdapter.getDocumentDetailsFragment());
        }
        if (documentPreviewAdapter.getPaywallFragment() != null) {
            getSupportFragmentManager().putFragment(savedInstanceState, "Paywall Fragment", documentPreviewAdapter.getPaywallFragment());
        }
        savedInstanceState.putInt(SHOW_UNLOCK_ACTION, documentAction.getVisibility());
    }

    public void showDocumentDetails()
    {
        // Moves the pager to page index 1.
        viewPager.setCurrentItem(1);
    }

    /**
     * With unlocks left, logs the start and asks for confirmation, and the dialog's positive
     * button sends the unlock request; with none left, FormUtils.openAppropriateActivity handles
     * the "document" type.
     */
    public void performUnlockAction()
    {
        long unlocksRemaining = CurrentUser.get().getUserInformation().getUnlocksRemaining();
        if(unlocksRemaining > 0)
        {
            Map<String,String> eventProperties = new HashMap<>();
            eventProperties.put("Content Type", "Document");
            eventProperties.put("Content ID", String.valueOf(document.getId()));
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Unlock - Initiate", eventProperties);

            String unlockString = unlocksRemaining == 1 ? unlockAvailable : unlocksAvailable;
            // For example, 1 remaining picks the singular string and 3 the plural; the parts are
            // joined with no added spaces, so any spacing has to be inside the strings.
            String message = youHave + unlocksRemaining + unlockString;
            useUnlockDialog.setContent(message);
            useUnlockDialog.show();
        }
        else
        {
            FormUtils.openAppropriateActivity(this, "document");
        }
    }

    /**
     * Opens at once only when the user record marks the document as downloaded, the local database
     * holds it and it is not stale; if any check fails, it requests download info and waits for
     * DocDownloadCompleteEvent to open it.
     */
    public void performUnlockedAction()
    {
        // If document is not stale, then no need to redownload
        if(CurrentUser.get().hasDownloadedDocument(document.getId()) &&
                DatabaseManager.get().getDocumentsDBManager().getDocument(document.getId()) != null &&
                !document.isStale()) {

            openDocument();

            Map<String, String> eventProps = new HashMap<>();
            eventProps.put("isStale", String.valueOf(document.isStale()));
            eventProps.put("documentId", String.valueOf(document.getId()));
            eventProps.put("Source", screenName);
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Document Open Initiated", eventProps);
        }
        else
        {
            progressDialog.setContent(R.string.loading_document);
            // Shown before the request is enqueued; a download completion or a snackbar event
            // dismisses it.
            progressDialog.show();
            GetDocDownloadInfoCallback getDocDownloadInfoCallback = new GetDocDownloadInfoCallback(LOG_TAG, loadDocumentFail, loadDocumentFail, document,
                    downloadProgressDialog);
            RestClient.get().getDocumentService().getDocumentDownloadInfoV2(document.getId()).enqueue(getDocDownloadInfoCallback);

            Map<String, String> eventProps = new HashMap<>();
            eventProps.put("isStale", String.valueOf(document.isStale()));
            eventProps.put("documentId", String.valueOf(document.getId()));
            eventProps.put("Source", screenName);
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Document Download Initiated", eventProps);
        }

    }

    /**
     * Logged-in users get nothing while the document is null, as during a pending deep link;
     * logged-out users go to login, and onActivityResult continues the same branch when login
     * succeeds.
     */
    @OnClick(R.id.document_action)
    public void performDocumentAction()
    {
        if (CurrentUser.get().isLoggedIn()) {
            if(document != null)
            {
                if(CurrentUser.get().hasUnlockedDocument(document.getId()))
                    performUnlockedAction();
                else
                    performUnlockAction();
            }
        } else {
            Intent loginIntent = new Intent(this, LoginSignUpActivity.class);
            startActivityForResult(loginIntent, LOGIN_REQUEST_CODE);
        }
    }

    /**
     * Only RESULT_OK is handled here: a login result resumes the document action, 1103 (the course
     * screen from openCourseForDocument) finishes with the Library flag, and anything else goes to
     * the superclass.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK) {
            if (requestCode == LOGIN_REQUEST_CODE) {
                // Returns without calling the superclass when there is no document to act on yet.
                if (document == null) return;
                if(CurrentUser.get().hasUnlockedDocument(document.getId()))
                    performUnlockedAction();
                else
                    performUnlockAction();
            } else if (requestCode == 1103) {
                Intent intent = new Intent();
                intent.putExtra(LIBRARY_TAG, true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Matches on screen tag and document id, so a download started elsewhere or for an earlier
     * document does not open the viewer.
     */
    public void onEvent(DocDownloadCompleteEvent event)
    {
        if(event.getScreen().equals(LOG_TAG) && document != null && event.getDocument().getId() == document.getId())
        {
            progressDialog.dismiss();
            downloadProgressDialog.dismiss();
            // Marks the document fresh in memory and in the database, so the next action opens it
            // without downloading again.
            document.setStale(false);
            DatabaseManager.get().getDocumentsDBManager().updateDocumentStaleness(document.getId(), false);
            openDocument();
        }
    }

    @Override public void onResume()
    {
        super.onResume();
        // Refreshes the menu and the button label when the user returns, for example after
        // unlocking from another screen; the document view is logged again on each resume as well.
        invalidateOptionsMenu();
        loadUserInfoForDoc();
    }

    private void openDocument()
    {
        // Global.Init runs before the viewer starts, on every open.
        Global.Init(DocumentPreviewActivity.this);
        Intent openDocIntent = new Intent(DocumentPreviewActivity.this, DocumentViewActivity.class);
        openDocIntent.putExtra("PDFPath", DocumentUtils.getDocumentPath(document.getId()));
        openDocIntent.putExtra("document", document);
        openDocIntent.putExtra("freshlyUnlocked", freshlyUnlocked);

        // Now that this value has been consumed, reset it.
        freshlyUnlocked = false;

        startActivity(openDocIntent);
    }

    /**
     * Needs a document: it sets the session and content ids, labels the button View or Unlock,
     * loads suggested courses, and logs the view both remotely and in the local database.
     */
    private void loadUserInfoForDoc()
    {
        if (document != null) {
            SessionInfo.get().setDocumentId(document.getId());

            contentId = document.getId();
            if(CurrentUser.get().hasUnlockedDocument(document.getId())) {
                documentAction.setText(R.string.view_document);
            }
            else
                documentAction.setText(R.string.unlock_document);

            getSuggestedCourses();

            RestClient.get().getContentViewService().logDocumentView(contentId).enqueue(new VoidCallBack());
            DatabaseManager.get().getDocumentsDBManager().rememberDocumentView(String.valueOf(document.getId()));
        }
    }


    /**
     * Any snackbar for this screen ends the pending work, so all three dialogs are dismissed
     * before the message is handled.
     */
    public void onEvent(SnackbarEvent event) {
        if(event.getScreen().equals(LOG_TAG))
        {
            progressDialog.dismiss();
            saveTagsDialog.dismiss();
            downloadProgressDialog.dismiss();

            if (event.getMessage().equals(documentThumbnailFailed)) {
                // Remove the document from the preview cache; a split id has no numeric id to remove
                if (document != null) {
                    DatabaseManager.get().getDocumentsDBManager().removeItemFromPreviewCache(document.getId());
                } else if (deepLinkId != null && deepLinkId.matches("[0-9]+")) {
                    DatabaseManager.get().getDocumentsDBManager().removeItemFromPreviewCache(Long.parseLong(deepLinkId));
                }
                // The dialog cannot be cancelled, and its only button closes the activity, since
                // there is no preview to show.
                new MaterialDialog.Builder(this).content(loadDocumentFail)
                        .positiveText(android.R.string.yes)
                        .onPositive((dialog, which) -> finish())
                        .cancelable(false).show();
            }
            else
            {
                FormUtils.showBlueSnackbar(parent, event.getMessage(), 0);
                // taggingSuccess and adapter are inherited; a tagging success message marks the
                // pending items as added.
                if(event.getMessage().equals(taggingSuccess))
                    adapter.markPendingAsAdded();
            }
        }
    }

    public void onEvent(DocumentInfoEvent event)
    {
        if(event.getSuccess() && event.getScreenName().equals(LOG_TAG))
        {
            DocumentInfo fullDocInfo = event.getDocumentInfo();

            //Are we actually waiting on a deeplink?
            if(deepLinkId != null && deepLinkId.equals(fullDocInfo.getDeepLinkId())) {
                // Accepted only when the answer's deep link id equals the pending one, so a late
                // reply for an earlier deep link is ignored.
                document = fullDocInfo.toDocument();

                // check if document id should be saved
                if (shouldRecordDocIdForSplit) {
                    // Cleared before saving, so the mapping and the preview record are written
                    // once, for the first matching reply after the adapter asked.
                    shouldRecordDocIdForSplit = false;
                    DatabaseManager.get().getDocumentsDBManager().saveDocIdForSplit(document.getId(), deepLinkId);
                    DatabaseManager.get().getDocumentsDBManager().rememberDocumentPreview(document.getId());
                }
                // The adapter was built with a null document, so it gets the document now, and the
                // pages, button and menu are refreshed to match.
                documentPreviewAdapter.setDocument(document);
                requestAdapterStateChange();
                loadUserInfoForDoc();
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * Uses its parameter, not the field; request code 1103 lets onActivityResult return the
     * Library flag when the course screen finishes OK.
     */
    public void openCourseForDocument(Document document)
    {
        if(document == null || document.getCourse() == null)
        {
            Toast.makeText(this, getText(R.string.course_load_error), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, NewCourseActivity.class);
        intent.putExtra("courseId", document.getCourse().getCourseId());
        intent.putExtra("schoolId", document.getCourse().getSchoolId());
        startActivityForResult(intent, 1103);
        Map<String, String> props = new HashMap<>();
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Document Preview - Course Link Tapped", props);
    }

    @Override public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * No menu is inflated until the document is known; for a locked document, share is always
     * shown with a filled icon and the rating and library items are hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        if (document != null)
        {
            getMenuInflater().inflate(R.menu.content_menu, menu);

            if (!CurrentUser.get().hasUnlockedDocument(document.getId()))
            {
                menu.findItem(R.id.share_content).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                ViewUtils.loadMenuIcon(menu, R.id.share_content, ChIcons.ch_share_filled);
                menu.findItem(R.id.rate_and_review).setVisible(false);
                menu.findItem(R.id.update_library).setVisible(false);
            }
        }
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up navigation first steps back through earlier intents and leaves through the
                // superclass only when none are left.
                if (preformInternalBack()) {
                    return true;
                }
                break;
            case R.id.rate_and_review:
                overrideTheTransition = true;
                // Reachable only with a non-null document, since the menu is inflated only then.
                Intent ratingIntent = new Intent(this, RatingActivity.class);
                ratingIntent.putExtra("id", document.getId());
                ratingIntent.putExtra("TYPE", "document");
                startActivity(ratingIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets the adapter rebuild its pages after login, upload, subscription or an explicit request
     * from a fragment.
     */
    private void updatePreviewState() {
        documentPreviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessfulLogin() {
        updatePreviewState();
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Doc Preview - Login Success");
    }

    @Override
    public void onUploadComplete() {
        updatePreviewState();
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Doc Preview - Upload Complete");
    }

    @Override
    public void onSuccessfulSubscription()
    {
        updatePreviewState();
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Doc Preview - Subscription Success");
    }

    @Override
    public void requestAdapterStateChange() {
        updatePreviewState();
    }

    @Override
    public void onDocumentPreviewShown(boolean showViewDocumentMenuItem) {
        if (showViewDocumentMenuItem) {
            documentAction.setVisibility(View.VISIBLE);
        } else {
            documentAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void saveDocumentIdForSplitOnceAvailable() {
        shouldRecordDocIdForSplit = true;
    }
}

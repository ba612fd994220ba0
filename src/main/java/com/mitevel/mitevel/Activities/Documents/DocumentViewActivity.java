/*
 * Shows a PDF in the PDFViewAct reader and lays a ContentCTAView over it, offering helpful,
 * unhelpful and ask-question actions, while an AppCompatDelegate supplies the toolbar, menu
 * inflater and menu invalidation. onCreate resolves the content id and starts the
 * suggested-courses and view-log requests. It also builds the course dialogs and seeds
 * myCourseTags from the user's unarchived courses. CourseTagsEvent, SnackbarEvent and RatingEvent
 * arrive through EventBus between registration in onCreate and unregistration in onDestroy, and
 * update the tagging dialog and the rating buttons. Rating a document opens RatingActivity with
 * request code 1104, and its result refreshes the CTA state from CurrentUser.
 */
package com.mitevel.mitevel.Activities.Documents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import apptentive.com.android.feedback.Apptentive;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.Courses.GetSuggestedCoursesCallback;
import com.mitevel.mitevel.API.Callbacks.RateContentCallback;
import com.mitevel.mitevel.API.Callbacks.VoidCallBack;
import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Content.ContentActivity;
import com.mitevel.mitevel.Activities.Content.RatingActivity;
import com.mitevel.mitevel.Activities.Core.BaseActivity;
import com.mitevel.mitevel.Adapters.CourseDialogAdapter;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Models.Events.CourseTagsEvent;
import com.mitevel.mitevel.Models.Events.RatingEvent;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.Views.ContentCTAView;
import com.radaee.reader.PDFBotBar;
import com.radaee.reader.PDFViewAct;

import de.greenrobot.event.EventBus;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentViewActivity extends PDFViewAct implements AppCompatCallback, ContentCTAView.DocumentRatingListener {

  /**
   * Every request, analytics call and event filter below uses this id, so it must be set before
   * the dialogs and requests in onCreate are built.
   */
  private Long contentId; // content id == document id
  private String screenName;
  private boolean freshlyUnlocked;
  private Document document;
  /**
   * Defaults to 0 when the extra is absent; only a positive value counts as a usable id.
   */
  private long documentId;

  /**
   * Filled lazily by reflection on the first blank tap; it stays null if that lookup fails.
   */
  private View seekBarView;
  private ContentCTAView docCTAView;

  /**
   * One-shot flag read and cleared by startActivityForResult to choose the slide-to-top animation.
   */
  private boolean shouldSlideToTop;

  /**
   * Each flag blocks repeat taps on its button until a RatingEvent for this content clears it.
   */
  private boolean likeDisabled = false;
  private boolean dislikeDisabled = false;

  private AppCompatDelegate delegate;


  // Course tagging
  private List<CourseTag> myTags;
  private List<CourseTag> suggestedTags;
  private MaterialDialog coursesDialog;
  private MaterialDialog noCoursesDialog;
  private MaterialDialog taggingProgressDialog;
  /**
   * Keyed by course folder type id; onEvent(CourseTagsEvent) updates the statuses of these values
   * in place.
   */
  private Map<Long, CourseTag> myCourseTags;
  private CourseDialogAdapter courseDialogAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenName = "Document Full";
    // The onEvent handlers receive events only while registered; onDestroy unregisters.
    EventBus.getDefault().register(this);

    document = getIntent().getParcelableExtra("document");
    documentId = getIntent().getLongExtra("documentId", 0);
    freshlyUnlocked = getIntent().getBooleanExtra("freshlyUnlocked", false);

    // The parceled document wins; otherwise a positive documentId is used; with neither (for
    // example documentId 0), the screen shows a toast and finishes before any view or request is
    // set up.
    if (document == null) {
      if (documentId > 0) {
        contentId = documentId;
      } else {
        Toast.makeText(this, "Error viewing this document", Toast.LENGTH_SHORT).show();
        finish();
        return;
      }

    } else {
      contentId = document.getId();
    }

    // Added to the window's content frame, so the CTA bar sits on top of the reader's own views.
    FrameLayout container = (FrameLayout) findViewById(android.R.id.content);
    docCTAView = new ContentCTAView(this, this);
    docCTAView.setGravity(Gravity.BOTTOM);

    container.addView(docCTAView);

    delegate = AppCompatDelegate.create(this, this);
    delegate.onCreate(savedInstanceState);

    // setSupportActionBar must come before getSupportActionBar, which is used without a null check
    // on the next lines.
    Toolbar toolbar = findViewById(R.id.pdf_layout_toolbar);
    delegate.setSupportActionBar(toolbar);

    ActionBar actionBar = delegate.getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);

    // Indeterminate and not cancelable, so it stays up until a SnackbarEvent for this screen
    // dismisses it.
    taggingProgressDialog = new MaterialDialog.Builder(this)
        .content(R.string.tagging_to_course)
        .progress(true, 0)
        .cancelable(false)
        .build();

    myTags = new ArrayList<CourseTag>();
    suggestedTags = new ArrayList<CourseTag>();

    courseDialogAdapter = new CourseDialogAdapter(this);
    // Built once with the current contentId and the progress dialog it shows while tagging.
    coursesDialog = FormUtils.getCoursesDialog(this, screenName, courseDialogAdapter, "document", contentId, taggingProgressDialog);
    noCoursesDialog = FormUtils.getNoCoursesDialog(this);

    GetSuggestedCoursesCallback callback = new GetSuggestedCoursesCallback(contentId, "document");
    RestClient.get().getCoursesService().getSuggestedCourses(CurrentUser.get().getUserInformation().getUserId(), "document", contentId).enqueue(callback);
    RestClient.get().getContentViewService().logDocumentView(contentId).enqueue(new VoidCallBack());

    // Two courses with the same folder type id share one map entry, and the later course
    // overwrites the earlier one.
    List<Course> courses = CurrentUser.get().getUnarchivedCourses(false);
    myCourseTags = new HashMap<>();
    for (Course course : courses) {
      myCourseTags.put(course.getFolderTypeId(), new CourseTag(course.getFolderTypeId(), course.getName(), course.getSubtitle()));
    }

    // Sets the initial helpful/unhelpful state of the CTA bar from the user's stored ratings.
    setUserSelectedRating();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // Result code 42 is checked before the request code and must carry a "courseTag" extra. A tag
    // whose name and subtitle both match an existing tag is not added again; a new one gets status
    // 1, goes to the front of myTags, and the dialog is shown again.
    if (resultCode == 42) {
      CourseTag newTag = data.getParcelableExtra("courseTag");

      boolean alreadyTagged = false;
      for (CourseTag alreadyTaggedTag : myTags) {
        if (alreadyTaggedTag.getName().equals(newTag.getName()) && alreadyTaggedTag.getSubtitle().equals(newTag.getSubtitle())) {
          alreadyTagged = true;
          break;
        }
      }

      if (!alreadyTagged) {
        newTag.setStatus(1);
        myTags.add(0, newTag);
        courseDialogAdapter.setCourseLists(myTags, suggestedTags);
      }

      if (!coursesDialog.isShowing()) {
        coursesDialog.show();
      }
    } else if (requestCode == 1104) {
      setUserSelectedRating();
    }
  }

  public void onEvent(CourseTagsEvent event) {
    // Events for other content ids are ignored.
    if (event.getContentId() == contentId.longValue()) {
      myTags = event.getMyTags();
      suggestedTags = event.getSuggestedTags();

      // Statuses are copied by course id onto the user's own course tags, from myTags and then
      // from suggestedTags, so the suggested status wins when both hold the same course. A tag
      // whose course id is not in the map changes nothing.
      for (CourseTag tag : myTags) {
        CourseTag existing = myCourseTags.get(tag.getCourseId());
        if (existing != null) {
          existing.setStatus(tag.getStatus());
        }
      }

      for (CourseTag tag : suggestedTags) {
        CourseTag existing = myCourseTags.get(tag.getCourseId());
        if (existing != null) {
          existing.setStatus(tag.getStatus());
        }
      }

      // The first list shown is all of the user's courses carrying the merged statuses, not the
      // raw myTags.
      courseDialogAdapter.setCourseLists(new ArrayList<>(myCourseTags.values()), suggestedTags);
    }
  }

  public void onEvent(SnackbarEvent event) {

    // Only messages addressed to this screen name are handled; the progress dialog is dismissed
    // whether tagging succeeded or failed.
    if (event.getScreen().equals(screenName)) {
      taggingProgressDialog.dismiss();
      Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();

      // Success is recognised by comparing the message with the tagging_success string.
      if (event.getMessage().equals(getString(R.string.tagging_success))) {
        courseDialogAdapter.markPendingAsAdded();
      }
    }
  }


  private void startRatingActivity() {
    shouldSlideToTop = true;
    Intent intent = new Intent(this, RatingActivity.class);
    intent.putExtra("id", contentId);
    intent.putExtra("TYPE", "document");
    startActivityForResult(intent, 1104);
  }

  private void setUserSelectedRating() {
    // Guards calls made before the CTA view exists.
    if (docCTAView == null) {
      return;
    }

    // 1 = helpful, 0 = unhelpful, -1 = not rated
    int ratingStatus = -1;
    // The like check comes first, so a document recorded as both liked and disliked shows as
    // helpful.
    if (CurrentUser.get().hasLikedDocument(contentId)) {
      ratingStatus = 1;
    } else if (CurrentUser.get().hasDislikedDocument(contentId)) {
      ratingStatus = 0;
    }

    docCTAView.toggleStatus(ratingStatus);
  }

  private void getSeekBarFromPDFViewer() {

    try {
      // Reads the private m_bar_seek field of the reader's controller by reflection and keeps its
      // view. Any failure is reported rather than thrown, which leaves seekBarView null.
      if (this.m_controller != null) {
        Class<?> clz = this.m_controller.getClass();
        Field destinationField = clz.getDeclaredField("m_bar_seek");
        destinationField.setAccessible(true);
        Object source = destinationField.get(this.m_controller);
        source = destinationField.get(this.m_controller);
        seekBarView = ((PDFBotBar) source).BarGetView();
      } else {
        SessionInfo.get().sendReport("PDFViewer Error: m_controller was null , Document Id: " + contentId);
      }

    } catch (Exception e) {
      SessionInfo.get().reportException(e, "PDFViewer Reflection Error: ");
    }
  }

  private void trackDocCTAClick(String option) {

    // Empty or null actions are not tracked.
    if (TextUtils.isEmpty(option)) {
      return;
    }

    Map<String, String> params = new HashMap<>();
    params.put("Action", option);
    params.put("Content ID", String.valueOf(contentId));

    MyApplication.getAnalyticsTracker().trackAmplitudeEvent("DocViewCTATapped", params);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
    // The slide-to-top animation is used once, then the flag resets so later starts slide left.
    if (shouldSlideToTop) {
      overridePendingTransition(R.anim.slide_top_out, R.anim.no_animation);
      shouldSlideToTop = false;
    } else {
      overridePendingTransition(R.anim.slide_left_out, R.anim.slide_left_in);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Routed through the delegate so the toolbar menu is rebuilt.
    invalidateOptionsMenu();
    MyApplication.getAnalyticsTracker().trackScreenView(screenName, contentId);

        /* track app open event */
    BaseActivity.currentlyActiveScreen = screenName;
    // A match means this same screen was the last one paused, so the resume is tracked as an app
    // open with false.
    if (BaseActivity.currentlyActiveScreen.equals(BaseActivity.lastScreenBeforePause)) {
      MyApplication.getAnalyticsTracker().trackAppOpen(false);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    BaseActivity.lastScreenBeforePause = screenName;
  }

  @Override
  public void finish() {
    super.finish();
    // The view is recorded after the finish call.
    CurrentUser.get().rememberDocumentView(String.valueOf(contentId));
    overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_in);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // error_message comes from the reader; when it is set, the open failure is sent both as a
    // report and as an analytics event.
    if (error_message != null) {
      SessionInfo.get().sendReport("Error opening document , Document Id: " + contentId + ", Error msg: " + error_message);

      Map<String, String> params = new HashMap<>();
      params.put("documentId", String.valueOf(contentId));
      params.put("Message", error_message);
      MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Document Open Failed", params);
    }

    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }


  /**
   * The toolbar belongs to the delegate, so menu invalidation and inflation go through it.
   */
  @Override
  public void invalidateOptionsMenu() {
    delegate.invalidateOptionsMenu();
  }

  @Override
  public MenuInflater getMenuInflater() {
    return delegate.getMenuInflater();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu){
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.content_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;

      // Same launch as startRatingActivity, and it also clears freshlyUnlocked.
      case R.id.rate_and_review:
        shouldSlideToTop = true;
        Intent intent = new Intent(this, RatingActivity.class);
        intent.putExtra("id", contentId);
        intent.putExtra("TYPE", "document");
        startActivityForResult(intent, 1104);
        freshlyUnlocked = false;
        return true;

      case R.id.update_library:
        // The no-courses dialog appears only when both the user's tags and the suggested tags are
        // empty.
        if (myTags.isEmpty() && suggestedTags.isEmpty()) {
          noCoursesDialog.show();
        } else {
          coursesDialog.show();
        }
        return true;

      case R.id.share_content:
        startActivity(ContentActivity.createShareIntent(contentId, "document", ""));
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onSupportActionModeStarted(@NonNull ActionMode mode) {}

  @Override
  public void onSupportActionModeFinished(@NonNull ActionMode mode) {}

  @Override
  @Nullable
  public ActionMode onWindowStartingSupportActionMode(@NonNull ActionMode.Callback callback) {
    return null;
  }

  @Override
  public void OnPDFBlankTapped(int vr_idx) {

    if (seekBarView == null) {
      getSeekBarFromPDFViewer();
    }

    if (seekBarView == null) {
      super.OnPDFBlankTapped(vr_idx);
      return;
    }

    // The seek bar's visibility is read before super toggles the reader bars, so the CTA view
    // receives the pre-tap state. If the seek bar can't be found, only the reader handles the tap.
    int seekBarState = seekBarView.getVisibility();
    super.OnPDFBlankTapped(vr_idx);

    if (docCTAView != null) {
      docCTAView.toggleVisibility(seekBarState);
    }
  }

  @Override
  public void viewVisibilityChanged() {

    // Both views are checked separately, so each reports its own visibility whenever it exists.
    if (seekBarView != null) {
      String value = seekBarView.getVisibility() ==  View.VISIBLE ? "Visible" : "Invisible";
      MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("PageSeekbarVisibility", "Visibility", value);
    }

    if (docCTAView != null) {
      String value = docCTAView.getVisibility() ==  View.VISIBLE ? "Visible" : "Invisible";
      MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("DocCTAViewVisibility", "Visibility", value);
    }
  }

  // DocumentRatingListener Callbacks
  @Override
  public void markHelpful() {
    // The button stays disabled until a RatingEvent arrives. The server request, the local like,
    // the rating screen and the analytics all fire from this one tap.
    if (likeDisabled) {
      return;
    }
    likeDisabled = true;
    RestClient.get().getDocumentService().likeDocument(contentId).enqueue(new RateContentCallback("document", contentId, true));
    CurrentUser.get().likeDocument(contentId);
    startRatingActivity();
    trackDocCTAClick("Helpful");
    Apptentive.engage("doc_rated_helpful");
  }

  @Override
  public void markUnhelpful() {
    // Mirrors markHelpful, using the dislike flag, request and event name.
    if (dislikeDisabled) {
      return;
    }
    dislikeDisabled = true;
    RestClient.get().getDocumentService().dislikeDocument(contentId).enqueue(new RateContentCallback("document", contentId, false));
    CurrentUser.get().dislikeDocument(contentId);
    startRatingActivity();
    trackDocCTAClick("Unhelpful");
    Apptentive.engage("doc_rated_unhelpful");
  }

  @Override
  public void askQuestion() {
    FormUtils.openAskQAPage(this, screenName);
    trackDocCTAClick("Ask Question");
  }

  public void onEvent(RatingEvent event) {
    // Only the flag matching the event's liking value is cleared, so the other button stays as it
    // was.
    if (event.getContentId() == contentId.longValue()) {
      if (event.isLiking()) {
        likeDisabled = false;
      } else {
        dislikeDisabled = false;
      }
    }
  }
}

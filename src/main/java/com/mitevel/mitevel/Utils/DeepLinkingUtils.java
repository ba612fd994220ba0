/*
 * Turns incoming deep-link intents and pending deep links into screen launches and analytics.
 * processDeepLink takes only VIEW intents that carry data and builds a DeepLinkInfo from the
 * session, device and user ids. Links with the app's own scheme go to processAppDeepLinks, which
 * keys on the host; all others go to processWebDeepLink, which keys on the first path segment.
 * Both routers open a screen and record a page type and content id on the shared DeepLinkInfo, and
 * trackDeepLinkInfo reports it afterwards only if a page type was set. Most helpers start an
 * activity with CLEAR_TOP, while a few switch tabs on CameraFirstMainActivity.
 */
package com.mitevel.mitevel.Utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mitevel.mitevel.API.Callbacks.VoidCallBack;
import com.mitevel.mitevel.API.Models.Deeplinks.DeepLinkInfo;
import com.mitevel.mitevel.API.Models.Deeplinks.PendingDeepLink;
import com.mitevel.mitevel.API.Models.QA.QAInfoCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity;
import com.mitevel.mitevel.Activities.CameraFirstMainActivity;
import com.mitevel.mitevel.Activities.Content.RatingActivity;
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity;
import com.mitevel.mitevel.Activities.Documents.DocumentActivity;
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity;
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.ui.NavigationKt;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeepLinkingUtils {

    public static final String DEEPLINK = "Deeplink";
    public static final String EXECUTE_PENDING_DEEPLINK = "ExecutePendingDeeplink";

    public static void processDeepLink(Activity activity, Intent intent) {
        // only VIEW intents carry deep links
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            // The user information is read at once, so CurrentUser must hold it whenever a VIEW
            // intent arrives.
            DeepLinkInfo deepLinkInfo = new DeepLinkInfo(SessionInfo.get().getSessionId(), CurrentUser.get().getDeviceId(), CurrentUser.get().getUserInformation().getUserId());
            String scheme = intent.getData().getScheme();
            // The full link is stored even when no route matches, but it is only sent if a route
            // sets a page type.
            deepLinkInfo.setUrl(intent.getDataString());

            // Long.parseLong in the routers throws for non-numeric ids and for digit runs too long
            // for a long. The catch stops the route, but tracking still runs with any page type
            // set before the throw, for example "Ask Question" in the web tutors case.
            try {
                if (scheme != null && scheme.equals("courseheroapp")) {
                    processAppDeepLinks(deepLinkInfo, intent, activity);
                } else {
                    processWebDeepLink(deepLinkInfo, intent, activity);
                }
            } catch (NumberFormatException ne) {
                // the link carries an id that is not a number; nothing to open
            }

            // Tracking runs after routing so that the page type and content id the router recorded
            // are included.
            trackDeepLinkInfo(deepLinkInfo);
        }
    }

    /**
     * Each case checks that the segment it needs exists before indexing, so a path that is too
     * short falls through without opening anything.
     */
    private static void processWebDeepLink(DeepLinkInfo deepLinkInfo, Intent intent, Activity activity) {
        // parse the deep link path
        List<String> pathArray = intent.getData().getPathSegments();
        // We are only going to handle the path array greater than 0 meaning there will atleast be a keyword
        if (!pathArray.isEmpty()) {
            // The keyword in the path specifies the action or feature the user wants to access
            String keyWord = pathArray.get(0);
            Matcher matcher;
            String contentId;
            String type;
            switch (keyWord) {
                case "tutors":
                    // The page type is set before the ask check, so it is tracked even when
                    // question_id is absent or contains no digits.
                    deepLinkInfo.setPageType("Ask Question");
                    // If user clicks on the ask link then we are going to open the page
                    if (pathArray.contains("ask")) {
                        // Load the question given by the question_id query parameter
                        String questionId = intent.getData().getQueryParameter("question_id");
                        if (questionId != null) {
                            // Only the first run of digits is used, so a question_id of "abc12def"
                            // gives "12"; a value with no digits opens nothing.
                            matcher = getDigitMatcher(questionId);
                            if (matcher.find()) {
                                contentId = matcher.group(0);
                                // This only sends an asynchronous request for the question info
                                // and hands the response to QAInfoCallback; nothing is opened
                                // directly here.
                                RestClient.get().getQAService().getQuestionInfo(Long.parseLong(contentId))
                                        .enqueue(new QAInfoCallback("Deeplink"));
                                setContentId(deepLinkInfo, contentId);
                            }
                        }
                    } else {
                        // Any tutors path without an "ask" segment, such as a bare /tutors, opens
                        // the ask page.
                        FormUtils.openAskQAPage(activity, "Deep link");
                    }
                    break;
                case "qa":

                    // For /qa/wait/<qa-6764>
                    if (pathArray.contains("wait")) {
                        // For /qa/wait/qa-6764 the segments are qa, wait and qa-6764, so index 2
                        // exists and its digits, 6764, become the question id.
                        if (pathArray.size() > 2) {
                            matcher = getDigitMatcher(pathArray.get(2));
                            if (matcher.find()) {
                                contentId = matcher.group(0);
                                openQuestionView(activity, Long.parseLong(contentId), "Other");
                                setContentId(deepLinkInfo, contentId);
                                deepLinkInfo.setPageType("QA Wait");
                            }
                        }
                    }
                    break;
                case "search-result":
                    // from Answer card links, e.g. /search-result?term=...&type=questions&id=...
                    type = intent.getData().getQueryParameter("type");
                    String typeId = intent.getData().getQueryParameter("id");
                    // Both query parameters must be present, but only the id is passed on, as a
                    // document id. No page type is set here, so trackDeepLinkInfo sends nothing
                    // for this route.
                    if (type != null && typeId != null) {
                        openDocumentView(activity, typeId, "AnswerCard");
                    }
                    break;
                case "tutors-problems":
                    // Tutors Problem are converted to /tutors-problems/<qa7848>/<question-based-on-url>
                    if (pathArray.size() > 2) {
                        matcher = getDigitMatcher(pathArray.get(2));
                        if (matcher.find()) {
                            contentId = matcher.group(0);
                            openQuestionView(activity, Long.parseLong(contentId), "Other");
                            setContentId(deepLinkInfo, contentId);
                            deepLinkInfo.setPageType("Question Landing");
                        }
                    }
                    break;
                case "file":
                    // for all the /file/ deep link url format
                    // basic format is file/<DOCUMENT_ID>/document-name
                    if (pathArray.size() > 1) {
                        // The segment after "file" is passed on as text without digit extraction;
                        // setContentId records it only if it parses as a long.
                        openDocumentView(activity, pathArray.get(1), "Other");
                        setContentId(deepLinkInfo, pathArray.get(1));
                        deepLinkInfo.setPageType("Document");
                    }
                    break;
                case "home":
                    // For /home pages
                    if (pathArray.size() == 1) {
                        deepLinkInfo.setPageType("Home");
                    }
                    break;
                case "sitemap":
                    // deep-link structure will look something like this: sitemap/schools/<schoolname-sc998>/courses/<coursename-crs2252>
                    if (pathArray.size() == 5 && pathArray.get(1).equals("schools") && pathArray.get(3).equals("courses")) {
                        matcher = getDigitMatcher(pathArray.get(2));
                        String schoolId = null;
                        if (matcher.find()) {
                            schoolId = matcher.group(0);
                        }
                        matcher = getDigitMatcher(pathArray.get(4));
                        String courseId = null;
                        if (matcher.find()) {
                            courseId = matcher.group(0);
                        }
                        if (courseId != null && schoolId != null) {
                            // The course id is passed first here; openCoursePage puts the school
                            // id first when it calls the navigation function.
                            openCoursePage(activity, Long.parseLong(courseId), Long.parseLong(schoolId));
                            setContentId(deepLinkInfo, courseId);
                            deepLinkInfo.setPageType("Course");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /* Handles deep links with the app's own scheme, where the host names the feature to open */
    private static void processAppDeepLinks(DeepLinkInfo deepLinkInfo, Intent intent, Activity activity) {
        // parse the deep link path
        List<String> pathArray = intent.getData().getPathSegments();

        // check if url has path segments
        String firstSegment = pathArray.isEmpty() ? "" : pathArray.get(0);
        // The host specifies the action or feature the user wants to access
        String keyWord = intent.getData().getHost();
        // A link with no host cannot be routed. processDeepLink still calls tracking, but with no
        // page type set, nothing is sent.
        if (keyWord == null) {
            return;
        }

       switch (keyWord) {
            case "rate-content":
                // open the rating page for the content id in the path
                if (pathArray.size() > 1) {
                    String docFileId = pathArray.get(1);
                    openRatingContentActivity(activity, Long.parseLong(docFileId), firstSegment);
                    setContentId(deepLinkInfo, docFileId);
                    deepLinkInfo.setPageType("Rate Content");
                }
                break;
            case "dashboard":
                // firstSegment is empty when the path has no segments, so these equals checks
                // simply fail instead of indexing a missing segment.
                if (firstSegment.equals("add-a-course")) {
                    openAddACourseActivity(activity);
                    deepLinkInfo.setPageType("Add A Course");
                }
                break;
            case "upload":
                openUploadActivity(activity);
                deepLinkInfo.setPageType("Upload Document");
                break;
            case "tutors":
                if (firstSegment.equals("homework-help")) {
                    FormUtils.openAskQAPage(activity, "Deep link");
                    deepLinkInfo.setPageType("Ask Question");
                }
                break;
            case "upgrade":
                // A user in dunning on the main screen gets the dunning UI and no page type, so
                // that case is not tracked. Everyone else is sent to the subscription screen.
                if (CurrentUser.get().getUserInformation().isSubscriptionInDunning() && activity instanceof CameraFirstMainActivity) {
                    ((CameraFirstMainActivity)activity).showDunningStateUI();
                } else {
                    FormUtils.openAppropriateActivity(activity, "subscription");
                    deepLinkInfo.setPageType("Upgrade");
                }
                break;
            case "notifications":
                // This host, like settings and search, needs the calling activity to be
                // CameraFirstMainActivity, because the helper casts it without checking.
                openNotifications(activity);
                deepLinkInfo.setPageType("Notification");
                break;
            case "my-uploads":
                openMyDocumentsActivity(activity, 1);
                deepLinkInfo.setPageType("My Uploads");
                break;
            case "my-unlocks":
                openMyDocumentsActivity(activity, 0);
                deepLinkInfo.setPageType("My Unlocks");
                break;
            case "settings":
                openSettings(activity);
                deepLinkInfo.setPageType("Settings");
                   break;
            case "file":
                // open document by id from deep link
                openDocumentView(activity, firstSegment, "Other");
                setContentId(deepLinkInfo, firstSegment);
                deepLinkInfo.setPageType("Document");
                break;
            case "search":
                openSearch(activity);
                deepLinkInfo.setPageType("Search");
                break;
            case "math-solver":
                FormUtils.openAskQAPage(activity, "Math Solver");
                deepLinkInfo.setPageType("Math Solver");
                break;
            case "textbooksolutions":
                openTextBookSolutionsPage(activity);
                deepLinkInfo.setPageType("Textbook Solutions");
                break;
            case "qa-wait":
                // The id goes to the interaction screen as an unparsed string, so this case cannot
                // throw NumberFormatException.
                openStudentInteractionActivity(activity, firstSegment);
                setContentId(deepLinkInfo, firstSegment);
                deepLinkInfo.setPageType("QA Wait");
                break;
            default:
                break;
        }
    }

    /**
     * Unknown content types are ignored, and so is a question id that is not a number.
     */
    public static void processPendingDeepLink(Activity activity, PendingDeepLink deepLink) {
        // The early return is needed because a switch on a null String throws a
        // NullPointerException.
        if (deepLink == null || deepLink.getContentType() == null) {
            return;
        }
        switch (deepLink.getContentType()) {
            case "question":
                try {
                    openQuestionView(activity, Long.parseLong(deepLink.getContentId()), "Appsflyer");
                } catch (NumberFormatException ne) {
                    // the content id is missing or not a number; nothing to open
                }
                break;
            case "document":
                // Documents keep the id as text through String.valueOf, so no parse and no catch
                // are needed.
                openDocumentView(activity, String.valueOf(deepLink.getContentId()), "Other");
                break;
        }
    }

    public static void trackDeepLinkInfo(DeepLinkInfo deepLinkInfo) {
        if (deepLinkInfo == null) {
            return;
        }
        // A page type is set only when a route recognised its target, so links that matched
        // nothing are not sent. When one is set, the info goes both to the analytics service and
        // to a tracker event with "id" and "TYPE" properties.
        if (!TextUtils.isEmpty(deepLinkInfo.getPageType())) {
            RestClient.get().getAnalyticsService().trackDeepLink(deepLinkInfo).enqueue(new VoidCallBack());
            HashMap<String, String> eventProperties = new HashMap<>();
            eventProperties.put("id", String.valueOf(deepLinkInfo.getContentId()));
            eventProperties.put("TYPE", deepLinkInfo.getPageType());
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Deep Link Opened",
                    eventProperties);
        }
    }

    public static void openDocumentView(Activity activity, String documentId, String eventSource) {
        Intent documentActivity = new Intent(activity, DocumentActivity.class);
        documentActivity.putExtra("documentId", documentId);
        documentActivity.putExtra("isFromDeeplink", true);
        documentActivity.putExtra("Source", eventSource);
        // If a DocumentActivity is already in the task, CLEAR_TOP finishes the activities above it
        // instead of stacking the new screen on top of them.
        documentActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(documentActivity);
    }

    /**
     * Open default Question Full view page
     *
     * @param questionId   - Example:123
     * @param eventSource - page source from where we have opened the page
     */
    public static void openQuestionView(Activity activity, long questionId, String eventSource) {
        Intent questionActivity = new Intent(activity, NewQAFullViewActivity.class);
        // The question id is sent as a long extra; openDocumentView sends its id as a string.
        questionActivity.putExtra("questionId", questionId);
        questionActivity.putExtra("isFromDeeplink", true);
        questionActivity.putExtra("Source", eventSource);
        questionActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(questionActivity);
    }

    public static void openCoursePage(Activity activity, long courseId, long schoolId) {
        // The arguments are reordered, because the navigation function takes the school id before
        // the course id; its last argument is an empty string.
        NavigationKt.openCourseActivity(activity,schoolId,courseId,"");
    }

    /**
     * A new pattern is compiled on each call and the matcher is returned unstarted. Callers call
     * find() once, so only the first run of digits counts: "crs2252" gives "2252".
     */
    private static Matcher getDigitMatcher(String stringWithNumbers) {
        Pattern pattern = Pattern.compile("[0-9]+");
        return pattern.matcher(stringWithNumbers);
    }

    /**
     * Empty ids, and ids that do not parse as a long, leave the content id unset instead of
     * failing.
     */
    private static void setContentId(DeepLinkInfo deepLinkInfo, String contentId) {
        if (deepLinkInfo != null && !TextUtils.isEmpty(contentId)) {
            try {
                deepLinkInfo.setContentId(Long.parseLong(contentId));
            } catch (NumberFormatException ne) {
                // don't crash but just set nothing
            }
        }
    }


    private static void openUploadActivity(Activity activity) {
        Intent myDocumentIntent = new Intent(activity, MyDocumentsActivity.class);
        // The uploadDocument extra sets this launch apart from the my-uploads and my-unlocks
        // links, which open the same activity with a tabIndex instead.
        myDocumentIntent.putExtra("uploadDocument", true);
        myDocumentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(myDocumentIntent);
    }

    private static void openAddACourseActivity(Activity activity) {
        Intent intent = new Intent(activity, AddCourseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    private static void openTextBookSolutionsPage(Activity activity) {
        NavigationKt.openTextBookSolutions(activity);
    }

    private static void openMyDocumentsActivity(Activity activity, int tabIndex) {
        Intent intent = new Intent(activity, MyDocumentsActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * This switches to a fragment of the main screen instead of starting an activity, so the
     * caller must be CameraFirstMainActivity.
     */
    private static void openSettings(Activity activity) {
        ((CameraFirstMainActivity)activity).moveToProfileFragment(true);
    }

    private static void openSearch(Activity activity) {
        ((CameraFirstMainActivity)activity).moveToSearchFragment(true);
    }

    private static void openNotifications(Activity activity) {
        ((CameraFirstMainActivity)activity).moveToNotificationsFragment(true);
    }

    private static void openStudentInteractionActivity(Activity activity, String questionId) {
        Intent stiIntent = new Intent(activity, StudentTutorInteractionActivity.class);
        // The id is passed as a string extra named "id"; openRatingContentActivity uses the same
        // key for a long.
        stiIntent.putExtra("id", questionId);
        stiIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(stiIntent);
    }

    /**
     * This helper sets no CLEAR_TOP flag, so the rating screen is added on top of the current back
     * stack.
     */
    private static void openRatingContentActivity(Activity activity, long contentId, String findBy) {
        Intent ratingActivity = new Intent(activity, RatingActivity.class);
        ratingActivity.putExtra("id", contentId);
        ratingActivity.putExtra("TYPE", findBy);
        ratingActivity.putExtra("enablePushThumbnail", true);
        activity.startActivity(ratingActivity);
    }
}

/*
 * Process-wide singleton facade over the signed-in user's state. Small settings, flags, tokens and
 * sync times are read from and written to PreferencesManager. Synced content such as courses,
 * documents, questions, ratings, unlocks and notifications goes through DatabaseManager's
 * sub-managers. The only state held here apart from the singleton is the in-memory list of recent
 * documents. Ratings are stored as 1, -1 or 0 per content type ("document", "question", "answer").
 * Folder -2 keeps its sync times in preferences, while other folders keep them on their course
 * rows. logout clears preferences and recent searches, ends the Facebook login session, removes
 * the launcher badge, and then refreshes Rollbar and Falcon state.
 */
package com.mitevel.mitevel.Application;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.pm.PackageInfoCompat;

import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.API.Models.Documents.RecentDocuments;
import com.mitevel.mitevel.API.Models.Library.LibraryDocument;
import com.mitevel.mitevel.API.Models.Library.LibraryQuestion;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.Models.UserInfo;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.Persistence.Database.Models.CreditCardDO;
import com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO;
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO;
import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.Utils.Content.DocumentUtils;
import com.mitevel.mitevel.Utils.Content.QAUtils;
import com.mitevel.mitevel.Utils.FalconUserKt;
import com.mitevel.mitevel.Utils.TimeUtils;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import io.realm.Realm;
import io.realm.Sort;
import me.leolin.shortcutbadger.ShortcutBadger;

public class CurrentUser {
    /**
     * volatile so a thread that sees a non-null instance in get() also sees it fully constructed.
     */
    private static volatile CurrentUser instance;
    /**
     * Fast path without locking; only the first access or a race falls through to the synchronized
     * getSync.
     */
    public static CurrentUser get () {
        if (instance != null) {
            return instance;
        }

        return getSync();
    }

    private static synchronized CurrentUser getSync () {
        // Checked again under the lock so two threads racing through get() still create only one
        // instance.
        if (instance == null) {
            instance = new CurrentUser();
        }

        return instance;
    }

    private CurrentUser() {
    }

    /** The last recently viewed documents the server sent, kept for this process only. */
    private List<Document> recentDocuments = new ArrayList<>();

    /**
     * Replaces the whole list rather than appending, so it only ever holds the latest server
     * response, converted one by one into Document models.
     */
    public void addRecentDocuments(RecentDocuments documents) {
        List<Document> converted = new ArrayList<>();
        for (RecentDocuments.RecentDocument recent : documents.getRecentDocuments()) {
            converted.add(recent.getDocument().toDocument());
        }
        recentDocuments = converted;
    }

    public List<Document> getRecentDocuments() {
        // Returns the field itself, so a caller that changes the list changes what later callers
        // see.
        return recentDocuments;
    }

    /** A non-empty card list from the server means the user has a card on file. */
    public void setCreditCards(List<CreditCardDO> creditCards) {
        // A null or empty list leaves any earlier confirmation untouched; nothing here un-confirms
        // a card.
        if (creditCards != null && !creditCards.isEmpty()) {
            confirmCreditCard();
        }
    }

    public boolean isLoggedIn() {
        // Logged in means the stored user info has a non-empty username; logout relies on
        // PreferencesManager clearing that info.
        return !PreferencesManager.get().getUserInformation().getUsername().isEmpty();
    }

    public String getAuthToken() {
        return PreferencesManager.get().getAuthToken();
    }

    public void setAuthToken(String authToken) {
        PreferencesManager.get().setAuthToken(authToken);
    }

    public boolean isFirstTimeUser() {
        // Reads the same "firstTimeUser" key that rememberAppOpening sets to false, so the answer
        // flips after the first recorded opening.
        return PreferencesManager.get().getFirstTimeSetting("firstTimeUser");
    }

    public boolean hasSeenCameraFirstBefore() {
        return PreferencesManager.get().hasSeenCameraFirstBefore();
    }

    public void setHasSeenCameraFirstBefore(boolean flag) {
        PreferencesManager.get().setHasSeenCameraFirstBefore(flag);
    }

    public boolean hasTrackedReferrer() {
        return PreferencesManager.get().getHasTrackedReferrer();
    }

    public void setHasTrackedReferrer() {
        PreferencesManager.get().setHasTrackedReferrer();
    }

    public void incrementReferrerAttempts() {
        PreferencesManager.get().incrementReferrerAttempts();
    }

    public void rememberAppOpening() {
        PreferencesManager.get().setFirstTimeSetting("firstTimeUser", false);
    }

    public boolean firstTimeUploadTutorial(){
        // Paired with rememberSeeingUploadTutorial, which sets the "firstTimeUploadTutorial" key
        // to false.
        return PreferencesManager.get().getFirstTimeSetting("firstTimeUploadTutorial");
    }

    public void rememberSeeingUploadTutorial() {
        PreferencesManager.get().setFirstTimeSetting("firstTimeUploadTutorial", false);
    }

    public UserInfo getUserInformation() {
        return PreferencesManager.get().getUserInformation();
    }

    public void setUserInformation(UserInfo userInfo) {
        PreferencesManager.get().setUserInformation(userInfo);
        // Runs only after the new info is stored, so the Falcon update sees the new user.
        FalconUserKt.updateFalconUser(false);
    }

    public void confirmCreditCard() {
        PreferencesManager.get().confirmCreditCard();
    }

    /**
     * contentType must be "question", "conversionQueue" or "document"; anything else returns "".
     * The -2 folder's times come from preferences, where setTimeOfLastUpdate keeps them; other
     * folders read the course row.
     */
    public String getModifiedSinceForCourse(long folderInstanceId, String contentType) {
        // Example: folder -2 with "document" returns the string stored under
        // SavedDocumentsCoursesSyncedTime, unformatted, while an unknown type gives "".
        if (folderInstanceId == -2) {
            switch (contentType) {
                case "question":
                    return PreferencesManager.get().getTimeOfLastSync("SavedQuestionsCoursesSyncedTime");
                case "conversionQueue":
                    return PreferencesManager.get().getTimeOfLastSync("UploadedDocumentsSyncedTime");
                case "document":
                    return PreferencesManager.get().getTimeOfLastSync("SavedDocumentsCoursesSyncedTime");
            }
            return "";
        }
        // For real folders the course row is loaded first, even when contentType turns out to
        // match no case.
        Course course = DatabaseManager.get().getCoursesDBManager().getCourseByFolderInstanceId(folderInstanceId);
        switch (contentType) {
            case "question":
                // Course rows hold epoch milliseconds, which are formatted here into the same
                // string form the -2 branch returns.
                return TimeUtils.getFormattedDate(new Date(course.getTimeQuestionsLastSynced()));
            case "conversionQueue":
                return TimeUtils.getFormattedDate(new Date(course.getTimeUploadedDocumentsLastSynced()));
            case "document":
                return TimeUtils.getFormattedDate(new Date(course.getTimeDocumentsLastSynced()));
        }

        return "";
    }

    public void setTimeOfLastUpdate(long folderInstanceId, long timeLastSynced, String contentType) {
        // -2 marks the saved-content folders, whose sync times live in preferences
        if (folderInstanceId == -2) {
            // An unrecognised contentType on folder -2 matches no case and stores nothing.
            switch (contentType) {
                case "question":
                    PreferencesManager.get().setTimeOfLastSync(timeLastSynced, "SavedQuestionsCoursesSyncedTime");
                    break;
                case "conversionQueue":
                    PreferencesManager.get().setTimeOfLastSync(timeLastSynced, "UploadedDocumentsSyncedTime");
                    break;
                case "document":
                    PreferencesManager.get().setTimeOfLastSync(timeLastSynced, "SavedDocumentsCoursesSyncedTime");
                    break;
            }
        } else {
            // Non -2 folders pass contentType on unchanged; the course manager decides which
            // column it updates.
            DatabaseManager.get().getCoursesDBManager().updateCourseTimeLastSynced(folderInstanceId, timeLastSynced, contentType);
        }
    }

    public String getAppVersion() {
        // Returns the manifest versionName, or "" when the package manager cannot find this app's
        // own package.
        try {
            PackageInfo packageInfo = MyApplication.getAppContext().getPackageManager().getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean hasUnlockedDocument(long documentId) {
        // Unlocks are kept per content type, so a document and a question sharing an id stay
        // separate entries.
        return DatabaseManager.get().getContentDBManager().hasUnlockedContent(documentId, "document");
    }

    public void addUnlockedDocument(long documentId) {
        DatabaseManager.get().getContentDBManager().addUnlockedContent(documentId, "document");
    }

    public void addUnlockedDocuments(Set<String> unlockedDocuments) {
        // Bulk form taking ids as strings, as the unlock sync supplies them.
        DatabaseManager.get().getContentDBManager().addUnlockedContent(unlockedDocuments, "document");
    }

    public void likeDocument(long documentId) {
        // A like is stored as rating 1, a dislike as -1, and a removed rating as 0.
        DatabaseManager.get().getContentDBManager().modifyRatedContent(documentId, "document", 1);
    }

    public boolean hasLikedDocument(long documentId) {
        // The rating is compared exactly to 1, so after removeDocumentRating both hasLikedDocument
        // and hasDislikedDocument return false.
        return DatabaseManager.get().getContentDBManager().getContentRating(documentId, "document") == 1;
    }

    public void dislikeDocument(long documentId) {
        DatabaseManager.get().getContentDBManager().modifyRatedContent(documentId, "document", -1);
    }

    public void removeDocumentRating(long documentId) {
        DatabaseManager.get().getContentDBManager().modifyRatedContent(documentId, "document", 0);
    }

    public boolean hasDislikedDocument(long documentId) {
        return DatabaseManager.get().getContentDBManager().getContentRating(documentId, "document") == -1;
    }

    public void updateLibraryFolderDocuments(List<LibraryDocument> documents) {
        DatabaseManager.get().getDocumentsDBManager().updateLibraryFolderDocuments(documents);
    }

    public boolean hasDownloadedDocument(long documentId) {
        return DocumentUtils.documentIsDownloaded(documentId);
    }

    public boolean hasDownloadedQAAttachment(QAAttachment qaAttachment) {
        return QAUtils.attachmentIsDownloaded(qaAttachment);
    }

    public void rememberDocumentView(String guid) {
        DatabaseManager.get().getDocumentsDBManager().rememberDocumentView(guid);
    }

    public String getTimeOfLastDocumentUnlocksSync() {
        // Formats the stored unlock-sync time into the string ApplicationPoller sends as the
        // "since" value for document unlocks.
        return TimeUtils.getFormattedDate(PreferencesManager.get().getTimeOfLastDocumentUnlocksSync());
    }

    public void setTimeOfLastDocumentUnlocksSync(long timeOfSync) {
        PreferencesManager.get().setTimeOfLastDocumentUnlocksSync(timeOfSync);
    }

    public void bindOfflineViewedDocsToSelf() {
        DatabaseManager.get().getDocumentsDBManager().bindOfflineViewedDocsToSelf();
    }

    public boolean hasLikedQuestion(long questionId) {
        return DatabaseManager.get().getContentDBManager().getContentRating(questionId, "question") == 1;
    }

    public void likeQuestion(long questionId) {
        DatabaseManager.get().getContentDBManager().modifyRatedContent(questionId, "question", 1);
    }

    public boolean hasDislikedQuestion(long questionId) {
        return DatabaseManager.get().getContentDBManager().getContentRating(questionId, "question") == -1;
    }

    public void dislikeQuestion(long questionId) {
        DatabaseManager.get().getContentDBManager().modifyRatedContent(questionId, "question", -1);
    }

    public void removeQuestionRating(long questionId) {
        DatabaseManager.get().getContentDBManager().modifyRatedContent(questionId, "question", 0);
    }

    /** The subjects picked in SubjectsActivity, most recent first. */
    public List<SubjectSuggestionDO> getRecentSubjectSearches() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyFromRealm detaches the rows, so the returned list stays usable after the Realm
            // is closed in the finally block.
            return realm.copyFromRealm(realm.where(SubjectSuggestionDO.class)
                    .sort("timeLastSearched", Sort.DESCENDING).findAll());
        } finally {
            realm.close();
        }
    }

    /** Stores the picked subject as the newest recent search, replacing an earlier pick of it. */
    public void saveSubjectSearch(String subjectName, long subjectId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Delete and insert run in one transaction, so there is never a moment with two rows
            // or with none for this subjectId.
            realm.executeTransaction(r -> {
                r.where(SubjectSuggestionDO.class).equalTo("subjectId", subjectId).findAll().deleteAllFromRealm();
                r.copyToRealm(new SubjectSuggestionDO(subjectName, subjectId));
            });
        } finally {
            realm.close();
        }
    }

    public List<QuestionModel> getMostRecentlyUpdatedQuestions() {
        return DatabaseManager.get().getQADBManager().getMostRecentlyUpdatedQuestions();
    }

    public void addQuestionToLibrary(QuestionModel qa) {
        DatabaseManager.get().getQADBManager().addQuestionToLibrary(qa);
    }

    public void addUnlockedQuestion(long questionId) {
        DatabaseManager.get().getContentDBManager().addUnlockedContent(questionId, "question");
    }

    public void addUnlockedQuestions(Set<String> unlockedQuestionIds) {
        DatabaseManager.get().getContentDBManager().addUnlockedContent(unlockedQuestionIds, "question");
    }

    public void updateLibraryWithMyQuestions(List<QuestionModel> questions) {
        DatabaseManager.get().getQADBManager().updateWithMyQuestions(questions);
    }

    public void updateLibraryFolderQuestions(List<LibraryQuestion> questions) {
        DatabaseManager.get().getQADBManager().updateLibraryFolderQuestions(questions);
    }

    public boolean hasQuestionInLibrary(long questionId) {
        return DatabaseManager.get().getQADBManager().hasQuestionInLibrary(questionId);
    }

    public boolean canViewQuestion(QuestionModel qa) {
        // Checks run left to right and stop at the first true; the two database lookups run only
        // when the user did not ask the question.
        return  qa.isAskedByUser() ||
                DatabaseManager.get().getQADBManager().hasQuestionInLibrary(qa.getQuestionId()) ||
                hasUnlockedQuestion(qa.getQuestionId());
    }

    public boolean hasUnlockedQuestion(long questionId) {
        return DatabaseManager.get().getContentDBManager().hasUnlockedContent(questionId, "question");
    }

    public void updateQAWithFullview(QuestionModel fullView) {
        DatabaseManager.get().getQADBManager().updateQAWithFullView(fullView);
    }

    public void addAnswerUpvote(long answerId) {
        DatabaseManager.get().getContentDBManager().modifyRatedContent(answerId, "answer", 1);
    }

    public boolean hasUpvotedAnswer(long answerId) {
        return DatabaseManager.get().getContentDBManager().getContentRating(answerId, "answer") == 1;
    }

    public void addAnswerDownvote(long answerId) {
        DatabaseManager.get().getContentDBManager().modifyRatedContent(answerId, "answer", -1);
    }

    public void removeAnswerVote(long answerId) {
        DatabaseManager.get().getContentDBManager().modifyRatedContent(answerId, "answer", 0);
    }

    public boolean hasDownvotedAnswer(long answerId) {
        return DatabaseManager.get().getContentDBManager().getContentRating(answerId, "answer") == -1;
    }

    public void addSaltToAttachment(QuestionModel question, long commentId, QAAttachment qaAttachment) {
        DatabaseManager.get().getQADBManager().addSaltToAttachment(question, commentId, qaAttachment);
    }

    public String getAttachmentSalt(QuestionModel question, long commentId, QAAttachment qaAttachment) {
        return DatabaseManager.get().getQADBManager().getAttachmentSalt(question, commentId, qaAttachment);
    }

    public QuestionModel getFullQuestion(QuestionModel questionFromAdapter) {
        return DatabaseManager.get().getQADBManager().getFullQuestion(questionFromAdapter.getQuestionId());
    }

    public QAThread findThread(long questionId, long threadId) {
        return DatabaseManager.get().getQADBManager().findThread(questionId, threadId);
    }

    public void rememberQuestionView(QuestionModel qa) {
        DatabaseManager.get().getQADBManager().rememberQuestionView(qa);
    }

    public void rememberQuestionView(long questionId) {
        DatabaseManager.get().getQADBManager().rememberQuestionView(questionId);
    }

    public void bindOfflineQuestionsToSelf() {
        DatabaseManager.get().getQADBManager().bindOfflineQuestionsToCurrentUser();
    }

    public void setCourses(List<Course> courses) {
        DatabaseManager.get().getCoursesDBManager().updateCourses(courses);
    }

    public List<Course> getArchivedCourses() {
        return DatabaseManager.get().getCoursesDBManager().getArchivedCourses();
    }

    public List<Course> getUnarchivedCourses(boolean includeUnassigned) {
        return DatabaseManager.get().getCoursesDBManager().getUnarchivedCourses(includeUnassigned);
    }

    public String getMyDocumentsCount() {
        return PreferencesManager.get().getMyDocumentsCount();
    }

    public void setMyDocumentsCount(String count) {
        PreferencesManager.get().setMyDocumentsCount(count);
    }

    public String getMyQuestionsCount() {
        return PreferencesManager.get().getMyQuestionsCount();
    }

    public void setMyQuestionsCount(String count) {
        PreferencesManager.get().setMyQuestionsCount(count);
    }

    public void saveNotification(CHNotificationDO notificationDO) {
        DatabaseManager.get().getNotificationsDBManager().saveNotification(notificationDO);
    }

    public List<CHNotificationDO> getNotifications() {
        return DatabaseManager.get().getNotificationsDBManager().getNotifications();
    }

    public void markNotificationAsSeen(long notificationId) {
        DatabaseManager.get().getNotificationsDBManager().markNotificationAsSeen(notificationId);
        // The badge is recounted after marking, so the count already excludes this notification.
        ShortcutBadger.applyCount(MyApplication.getAppContext(), get().getNumNewNotifications());
    }

    public int getNumNewNotifications() {
        return DatabaseManager.get().getNotificationsDBManager().getNumUnreadNotifications();
    }

    public boolean wantsNotifications() {
        return PreferencesManager.get().getNotificationsOptIn();
    }

    public void setNotificationsOptIn(boolean optIn) {
        PreferencesManager.get().setNotificationsOptIn(optIn);
    }

    public void addComment(long qaId, long qaThreadId, QAThread temporaryReply) {
        DatabaseManager.get().getQADBManager().addComment(qaId, qaThreadId, temporaryReply);
    }

    public void updateThreadId(QAThread qaThread, long qaThreadId) {
        DatabaseManager.get().getQADBManager().updateThreadID(qaThread, qaThreadId);
    }

    public int getNumQAUpdates() {
        // Counts QA updates in the local database; the fast loop in ApplicationPoller is what
        // brings new ones in.
        return DatabaseManager.get().getQADBManager().getNumQAUpdates();
    }

    public long getTimeOfLastQAUpdate() {
        return PreferencesManager.get().getTimeOfLastQAUpdate();
    }

    public void setTimeOfLastQAUpdate(long timeOfLastQAUpdate) {
        PreferencesManager.get().setTimeOfLastQAUpdate(timeOfLastQAUpdate);
    }

    public String getTimeOfLastQuestionUnlocksSync() {
        // Same formatting as the document-unlock time, and used by ApplicationPoller as the
        // "since" value for question unlocks.
        return TimeUtils.getFormattedDate(PreferencesManager.get().getTimeOfLastQuestionUnlocksSync());
    }

    public void setTimeOfLastQuestionUnlocksSync(long timeOfLastQuestionUnlocksSync) {
        PreferencesManager.get().setTimeOfLastQuestionUnlocksSync(timeOfLastQuestionUnlocksSync);
    }

    public void flagThread(long qaId, QAThread thread) {
        DatabaseManager.get().getQADBManager().flagThread(qaId, thread);
    }

    public void cancelQuestion(long questionId) {
        DatabaseManager.get().getQADBManager().cancelQuestion(questionId);
    }

    public void refreshTimeLastViewed(long questionId) {
        DatabaseManager.get().getQADBManager().refreshTimeLastViewed(questionId);
    }

    public void useUnlock() {
        PreferencesManager.get().useUnlock();
    }

    public boolean canRequestCamera() {
        return PreferencesManager.get().canRequestCamera();
    }

    public void preventCameraRequests() {
        PreferencesManager.get().preventCameraRequests();
    }

    public void allowCameraRequests() {
        PreferencesManager.get().allowCameraRequests();
    }

    public boolean canRequestGalleryAccess() {
        return PreferencesManager.get().canRequestGalleryAccess();
    }

    public void preventGalleryAccess() {
        PreferencesManager.get().preventGalleryAccess();
    }

    public void allowGalleryAccess() {
        PreferencesManager.get().allowGalleryAccess();
    }

    public boolean hasSeenQATutorial() {
        return PreferencesManager.get().hasSeenQATutorial();
    }

    public boolean hasSeenCameraTooltip() {
        return PreferencesManager.get().hasSeenCameraTooltip();
    }

    public void setHasSeenCameraTooltip() {
        PreferencesManager.get().setHasSeenCameraTooltip();
    }

    public String getDeviceId() {
        // ANDROID_ID from Settings.Secure, also sent to Rollbar as the device identifier in
        // SessionInfo.updateRollbar.
        return Settings.Secure.getString(MyApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void setBraintreeToken(String clientToken) {
        PreferencesManager.get().setBraintreeToken(clientToken);
    }

    public String getBraintreeToken() {
        return PreferencesManager.get().getBraintreeToken();
    }

    public long getLastLoginTime() {
        return PreferencesManager.get().getLastLoginTime();
    }

    public void setLastLoginTime() {
        PreferencesManager.get().setLastLoginTime();
    }

    public void logout() {
        // Preferences are cleared first, so the Rollbar and Falcon refreshes below read the
        // logged-out user info.
        PreferencesManager.get().logout();
        DatabaseManager.get().getSearchSuggestionsDBManager().removeRecentSearches();
        // Ends the Facebook SDK login session as well, so the next Facebook login is not silently
        // reused.
        LoginManager.getInstance().logOut();
        ShortcutBadger.removeCount(MyApplication.getAppContext());
        SessionInfo.get().updateRollbar();
        FalconUserKt.updateFalconUser(false);
    }

    public boolean hasOptedForPlayServiceUpdate() {
        return PreferencesManager.get().hasOptedForPlayServiceUpdate();
    }

    public void setPHPSessionId(String phpSessionId) {
        PreferencesManager.get().setPHPSessionId(phpSessionId);
    }

    public String getPHPSessionId() {
        return PreferencesManager.get().getPHPSessionId();
    }

    public String getPHPCookie() {
        // Example: session id "abc" gives "PHPSESSID=abc; path=/;".
        return "PHPSESSID=" + getPHPSessionId() + "; path=/;";
    }

    public boolean shouldShowNewBadge() {
        // Each true answer counts as one showing. With counts 0, 1 and 2 it returns true and
        // increments; at 3, or once setHasSeenNewBadge is called, it returns false.
        if (PreferencesManager.get().getTimesBadgeSeen() < 3 && !PreferencesManager.get().getHasSeenNewBadge()) {
            PreferencesManager.get().incrementBadgeSeen();
            return true;
        }
        return false;
    }

    public void setHasSeenNewBadge() {
        PreferencesManager.get().setHasSeenNewBadge();
    }

    public void updateLastVersionCode() {
        // Stores the current code, which can be -1 when package info is unavailable.
        PreferencesManager.get().setLastUpdatedVersionCode(getVersionCode());
    }

    public boolean hasUpdatedApp() {
        long currentVersionCode = getVersionCode();
        // -1 from getVersionCode means the code is unknown, so no update is reported.
        if (currentVersionCode < 0) {
            return false;
        }

        // Example: stored code 40 and installed code 41 return true until updateLastVersionCode
        // stores 41.
        return PreferencesManager.get().getLastUpdatedVersionCode() < currentVersionCode;
    }

    public long getVersionCode() {
        try {
            PackageInfo packageInfo = MyApplication.getAppContext().getPackageManager().getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);

            // API 28 and above read the long version code directly; older versions use the
            // AndroidX compat helper.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? packageInfo.getLongVersionCode() : PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public boolean hasTutorQuestionBalance() {
        // Either remaining tutor questions or stored bonus questions count as a balance.
        return CurrentUser.get().getUserInformation().getTutorQuestionsRemaining() > 0 || PreferencesManager.get().getBonusQuestions() > 0;
    }

    public void setIsNewToQAExperience(boolean waveTwoAvailable) {
        // The flag passed in is stored as given; the parameter name plays no part.
        PreferencesManager.get().setIsUserNewToQAExperience(waveTwoAvailable);
    }

    public boolean isUserNewToQAExperience() {
        return PreferencesManager.get().isUserNewToQAExperience();
    }

    public String getQuestionMode(long questionId) {
        return DatabaseManager.get().getQADBManager().getQuestionMode(questionId);
    }

    public boolean isCurrentUserEligibleForDiscountOffer() {
        // All three must hold: not premier, today within the offer dates, and the session flag set
        // through SessionInfo.setDiscountOfferDetected.
        return  !CurrentUser.get().getUserInformation().getPremier() &&
                TimeUtils.isDateBetweenOfferDates() &&
                SessionInfo.get().isDiscountOfferDetected();
    }

    public boolean hasSeenSummaryTooltip() {
        return PreferencesManager.get().hasSeenSummaryTooltip();
    }

    public void setHasSeenSummaryTooltip() {
        PreferencesManager.get().setHasSeenSummaryTooltip();
    }

    /**
     * Home page banners. The policy update banner shows until it is dismissed once. The expiring
     * and generic tutor-question banners are kept hidden for a day after a dismissal; the expiring
     * one is for a user with expiring questions stored (BonusTQsCallback), the generic one for a
     * user with tutor questions left.
     */
    public boolean shouldShowUpdateBanner() {
        // Reads a seen flag that logUpdateBannerDismissed sets, so a single dismissal hides the
        // banner from then on.
        return !PreferencesManager.get().getUpdateBannerSeen();
    }

    public void logUpdateBannerDismissed() {
        PreferencesManager.get().setUpdateBannerDismissed();
    }

    public boolean showShouldExpiringBanner() {
        // Strictly more than a day must pass since the last dismissal; example: dismissed 25 hours
        // ago shows, 23 hours ago hides.
        return PreferencesManager.get().getExpiringQuestions() > 0
                && System.currentTimeMillis() - PreferencesManager.get().getExpiringBannerLastDismissed() > PreferencesManager.ONE_DAY_IN_MILLISECONDS;
    }

    public void logExpiringBannerDismissal() {
        PreferencesManager.get().setExpiringBannerLastDismissed(System.currentTimeMillis());
    }

    public boolean shouldShowGenericBanner() {
        // Same one-day rule as the expiring banner, but gated on the user's remaining tutor
        // questions and its own dismissal time.
        return getUserInformation().getTutorQuestionsRemaining() > 0
                && System.currentTimeMillis() - PreferencesManager.get().getGenericBannerLastDismissed() > PreferencesManager.ONE_DAY_IN_MILLISECONDS;
    }

    public void logGenericBannerDismissal() {
        PreferencesManager.get().setGenericBannerLastDismissed(System.currentTimeMillis());
    }
}

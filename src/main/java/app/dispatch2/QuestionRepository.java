/*
 * Reads and writes question records in Realm through the realm field, which the caller must set
 * before any call. Lookups match a question id plus a user id: findQuestion, isInLibrary,
 * addToLibrary and markViewed use "0" unless AppSession reports pending items, while
 * existsQuestion and findNotAskedByUser use the session user id directly. Every write runs inside
 * a transaction that is cancelled if an exception is thrown, and deleteQuestion also removes
 * attachment files and the course-content entries pointing at the question.
 */
package app.dispatch2;

import prefs.UserPrefs;

import com.mitevel.mitevel.Persistence.DOConversion.QAConverter;

import app.config2.QaUtils;

import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO;
import com.mitevel.mitevel.Persistence.Database.QADBManager;
import com.mitevel.mitevel.API.Models.Library.LibraryQuestion;


import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Comparator;
import java.util.Iterator;

import java.io.File;

public final class QuestionRepository {
    public final static Comparator<LibraryQuestion> RECENTLY_ADDED_SORTER = QADBManager.RECENTLY_ADDED_SORTER;

    /**
     * Not opened or closed here; its lifetime belongs to the caller.
     */
    public Realm realm;

    /**
     * Every stored question, of any user; RealmManager's clean-ups walk these.
     */
    public RealmResults<QuestionDO> findAll() {
        return realm.where(QuestionDO.class).findAll();
    }

    public QuestionModel findQuestion(long id) {
        QuestionDO questionDO;
        // For example, with no pending items the lookup is for userId "0", not the logged-in
        // user's id; in the pending case the id comes from UserPrefs rather than the session.
        String uid = "0";
        if (AppSession.getInstance().hasPendingItems()) {
            uid = UserPrefs.getInstance().getUser().getUserId();
        }
        RealmQuery<QuestionDO> realmQuery = realm.where(QuestionDO.class);
        realmQuery.equalTo("id", id);
        realmQuery.equalTo("userId", uid);
        questionDO = realmQuery.findFirst();
        if (questionDO == null) {
            return null;
        }
        // A found row is converted to a QuestionModel; a missing row gives null above.
        return QAConverter.getQAFromDO(questionDO);
    }

    public boolean existsQuestion(long id) {
        // Because this always uses the session user id, a question stored under "0" is found here
        // only when the session's id is also "0".
        String userId = AppSession.getInstance().getUserSession().getUserId();
        RealmQuery<QuestionDO> realmQuery = realm.where(QuestionDO.class);
        realmQuery.equalTo("id", id);
        realmQuery.equalTo("userId", userId);
        return realmQuery.findFirst() != null;
    }

    public void deleteQuestion(long questionId) {
        RealmResults<CourseContentDO> courseContents;
        RealmResults<QuestionDO> questions;
        // Course-content rows link to a question through contentType "question" and contentTypeId.
        RealmQuery<CourseContentDO> realmQuery = realm.where(CourseContentDO.class);
        realmQuery.equalTo("contentType", "question");
        realmQuery.equalTo("contentTypeId", questionId);
        courseContents = realmQuery.findAll();
        RealmQuery<QuestionDO> qdoQuery = realm.where(QuestionDO.class);
        qdoQuery.equalTo("id", questionId);
        // Questions are matched by id alone, so copies saved under every user id are deleted.
        questions = qdoQuery.findAll();
        // With nothing to delete, no transaction is opened.
        if (courseContents.size() > 0 || questions.size() > 0) {
            File attachmentFile;
            try {
                realm.beginTransaction();
                Iterator<QuestionDO> itor = questions.iterator();
                while (itor.hasNext()) {
                    QuestionDO question = (QuestionDO) itor.next();
                    // Files and child rows are removed before their parents, while each attachment
                    // object is still valid, because deleteAllFromRealm invalidates the objects it
                    // removes.
                    for (QAThreadDO thread : (Iterable<QAThreadDO>) question.getThreads()) {
                        for (QAAttachmentDO attachDO : (Iterable<QAAttachmentDO>) thread.getAttachments()) {
                            QAAttachment attachment = QAConverter.getAttachmentFromDO(attachDO);
                            attachmentFile = new File(QaUtils.buildAttachmentPath(attachment));
                            // The result of delete is ignored, so a missing file does not stop the
                            // removal.
                            attachmentFile.delete();
                        }
                        thread.getAttachments().deleteAllFromRealm();
                        thread.getChildThreads().deleteAllFromRealm();
                    }
                    question.getThreads().deleteAllFromRealm();
                }
                questions.deleteAllFromRealm();
                courseContents.deleteAllFromRealm();
                realm.commitTransaction();
            } catch (Exception e) {
                // Cancelling rolls back the row deletions, but attachment files already deleted
                // stay gone.
                realm.cancelTransaction();
            }
        }
    }

    public boolean isInLibrary(QuestionModel question) {
        String uid = "0";
        if (AppSession.getInstance().hasPendingItems()) {
            uid = UserPrefs.getInstance().getUser().getUserId();
        }
        RealmQuery<QuestionDO> realmQuery = realm.where(QuestionDO.class);
        realmQuery.equalTo("id", question.id);
        realmQuery.equalTo("userId", uid);
        if (realmQuery.findFirst() != null) {
            return true;
        }
        return false;
    }

    public boolean hasClarityRequest(long contentId) {
        // Any query failure is reported as no clarity request; the match is on contentId only, for
        // any user.
        try {
            RealmQuery<AskForClarityDO> realmQuery = realm.where(AskForClarityDO.class);
            realmQuery.equalTo("contentId", contentId);
            if (realmQuery.findFirst() != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void addToLibrary(QuestionModel questionModel) {
        try {
            // The existence check keeps a second copy with the same id and user id from being
            // stored.
            if (!isInLibrary(questionModel)) {
                String uid = "0";
                if (AppSession.getInstance().hasPendingItems()) {
                    uid = AppSession.getInstance().getUserSession().getUserId();
                }
                QuestionDO questionDO = questionModel.toQuestionDO();
                questionDO.setTimeAddedToLibrary(System.currentTimeMillis());
                questionDO.setUserId(uid);
                realm.beginTransaction();
                // copyToRealm stores a managed copy; questionDO itself stays unmanaged.
                realm.copyToRealm(questionDO);
                realm.commitTransaction();
            }
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public void markViewed(long questionId) {
        try {
            // The transaction is opened before the lookup so the found row can be changed inside
            // it.
            realm.beginTransaction();
            String userId = "0";
            if (AppSession.getInstance().hasPendingItems()) {
                userId = AppSession.getInstance().getUserSession().getUserId();
            }
            RealmQuery<QuestionDO> realmQuery = realm.where(QuestionDO.class);
            realmQuery.equalTo("id", questionId);
            // The user id follows the same rule as addToLibrary: "0" unless the session has pending items.
            realmQuery.equalTo("userId", userId);
            QuestionDO questionDO = realmQuery.findFirst();
            // When no row matches, findFirst returns null, this call throws, and the catch cancels
            // the transaction so nothing is written.
            questionDO.setTimeLastViewed(System.currentTimeMillis());
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }

    }

    /**
     * Questions not asked by the user, saved either by the current user or without a user.
     */
    public RealmResults<QuestionDO> findNotAskedByUser() {
        RealmQuery<QuestionDO> realmQuery = realm.where(QuestionDO.class);
        realmQuery.equalTo("askedByUser", false);
        // The group limits the or to the two user-id tests, so the askedByUser = false condition
        // applies to both.
        realmQuery.beginGroup();
        realmQuery.equalTo("userId", AppSession.getInstance().getUserSession().getUserId());
        realmQuery.or();
        realmQuery.equalTo("userId", "0");
        realmQuery.endGroup();
        return realmQuery.findAll();
    }
}

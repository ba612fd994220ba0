package app.dispatch2;

import prefs.UserPrefs;

import app.bits.ComposeUtils;

import app.config2.QaUtils;

import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO;

import factories.SizeLimit;

import io.realm.RealmQuery;
import io.realm.S_2;
import io.realm.internal.q_2;
import io.realm.r_2;
import io.realm.v_2;

import java.io.File;

public final class QuestionRepository {
    public final static SizeLimit sharedLimit = new SizeLimit(22);

    public v_2 realm;

    public QuestionModel findQuestion(long id) {
        QuestionModel model;
        QuestionDO questionDO;
        // "0" marks records kept without a user. It is used unless the session has pending items.
        String uid = "0";
        if (AppSession.getInstance().hasPendingItems()) {
            uid = UserPrefs.getInstance().getUser().getUserId();
        }
        RealmQuery<QuestionDO> realmQuery = realm.R(QuestionDO.class);
        realmQuery.d("id", id);
        realmQuery.e("userId", uid);
        questionDO = realmQuery.g();
        // No match gives null, not an empty model.
        if (questionDO == null) {
            return null;
        }
        model = ComposeUtils.toQuestionModel(questionDO);
        return model;
    }

    public boolean existsQuestion(long id) {
        // Always matches on the session user id and never on "0", unlike findQuestion.
        String email = AppSession.getInstance().getUserSession().getUserId();
        RealmQuery<QuestionDO> realmQuery = realm.R(QuestionDO.class);
        realmQuery.d("id", id);
        realmQuery.e("userId", email);
        return realmQuery.g() != null;
    }

    public void deleteQuestion(long questionId) {
        S_2<CourseContentDO> courseContents;
        S_2<QuestionDO> questions;
        // Matches course entries of type "question" that point at this id, plus QuestionDO rows
        // with this id for any user.
        RealmQuery<CourseContentDO> realmQuery = realm.R(CourseContentDO.class);
        realmQuery.e("contentType", "question");
        realmQuery.d("contentTypeId", questionId);
        courseContents = realmQuery.f();
        RealmQuery<QuestionDO> qdoQuery = realm.R(QuestionDO.class);
        qdoQuery.d("id", questionId);
        questions = qdoQuery.f();
        // Nothing happens when neither query matched.
        if (courseContents.size() > 0 || questions.size() > 0) {
            File attachmentFile;
            try {
                realm.a();
                q_2 itor = new r_2(questions);
                while (itor.hasNext()) {
                    QuestionDO question = (QuestionDO) itor.next();
                    for (QAThreadDO thread : (Iterable<QAThreadDO>) question.getThreads()) {
                        for (QAAttachmentDO attachDO : (Iterable<QAAttachmentDO>) thread.getAttachments()) {
                            QAAttachment attachment = ComposeUtils.toQAAttachment(attachDO);
                            // File paths are built from the attachment records, so the files must
                            // be handled before the threads' lists are touched. The result of
                            // delete is not checked, so a file that is already gone does not stop
                            // the loop.
                            attachmentFile = new File(QaUtils.buildAttachmentPath(attachment));
                            attachmentFile.delete();
                        }
                        thread.getAttachments().p();
                        thread.getChildThreads().p();
                    }
                    question.getThreads().p();
                }
                questions.a();
                courseContents.a();
                realm.l();
            } catch (Exception e) {
                realm.b();
            }
        }
    }

    /**
     * Uses the same user id rule as findQuestion: "0" unless the session has pending items.
     */
    public boolean isInLibrary(QuestionModel question) {
        String uid = "0";
        if (AppSession.getInstance().hasPendingItems()) {
            uid = UserPrefs.getInstance().getUser().getUserId();
        }
        RealmQuery<QuestionDO> realmQuery = realm.R(QuestionDO.class);
        realmQuery.d("id", question.id);
        realmQuery.e("userId", uid);
        if (realmQuery.g() != null) {
            return true;
        }
        return false;
    }

    /**
     * Matches on contentId only, with no user filter. Any exception reads as false.
     */
    public boolean hasClarityRequest(long contentId) {
        try {
            RealmQuery<AskForClarityDO> realmQuery = realm.R(AskForClarityDO.class);
            realmQuery.d("contentId", contentId);
            if (realmQuery.g() != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void addToLibrary(QuestionModel questionModel) {
        try {
            // The check comes before the write, so a question that is already saved keeps its
            // original time added and user id.
            if (!isInLibrary(questionModel)) {
                String uid = "0";
                if (AppSession.getInstance().hasPendingItems()) {
                    uid = AppSession.getInstance().getUserSession().getUserId();
                }
                QuestionDO questionDO = questionModel.toQuestionDO();
                // Time added is the current wall-clock time in milliseconds.
                questionDO.setTimeAddedToLibrary(System.currentTimeMillis());
                questionDO.setUserId(uid);
                realm.a();
                realm.K(questionDO);
                realm.l();
            }
        } catch (Exception e) {
            realm.b();
        }
    }

    public void markViewed(long questionId) {
        try {
            realm.a();
            String email = AppSession.getInstance().getUserSession().getUserId();
            RealmQuery<QuestionDO> realmQuery = realm.R(QuestionDO.class);
            realmQuery.d("id", questionId);
            // Only the session user's copy of the question is matched.
            realmQuery.e("userId", email);
            QuestionDO questionDO = realmQuery.g();
            questionDO.setTimeLastViewed(System.currentTimeMillis());
            realm.l();
        } catch (Exception e) {
            realm.b();
        }

    }

    /**
     * Questions not asked by the user, saved either by the current user or without a user.
     */
    public S_2<QuestionDO> findNotAskedByUser() {
        RealmQuery<QuestionDO> realmQuery = realm.R(QuestionDO.class);
        realmQuery.c("askedByUser", false);
        realmQuery.a();
        realmQuery.e("userId", AppSession.getInstance().getUserSession().getUserId());
        realmQuery.j();
        realmQuery.e("userId", "0");
        realmQuery.b();
        return realmQuery.f();
    }
}

/*
 * Stores and reads questions, their threads, attachment salts, course-content links and clarity
 * flags in a Realm database, mostly scoped to one user. Every method works through the one Realm
 * given to the constructor, and each write wraps its work in beginTransaction/commitTransaction
 * and calls cancelTransaction when an exception is caught. Rows are matched by question id
 * together with a userId, where "0" is used while no user is logged in.
 * bindOfflineQuestionsToCurrentUser later moves such "0" rows of asked questions to the logged-in
 * user and reports their ids to the server. Attachment salts live on stored attachment rows;
 * updateQAWithFullView carries them over when it rebuilds threads, while addSaltToAttachment and
 * getAttachmentSalt write and read single salts.
 */
package com.mitevel.mitevel.Persistence.Database;

import com.mitevel.mitevel.API.Callbacks.VoidCallBack;
import com.mitevel.mitevel.API.Models.Library.LibraryQuestion;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.Persistence.DOConversion.CoursesConverter;
import com.mitevel.mitevel.Persistence.DOConversion.QAConverter;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO;
import com.mitevel.mitevel.Utils.Content.QAUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QADBManager {

    /**
     * Puts the most recently modified question first by returning only the sign of rhs minus lhs.
     * Example: lhs at 1000 and rhs at 2000 give a difference of 1000, so it returns 1 and lhs
     * sorts after rhs. getCourseQuestions sorts with it.
     */
    public static Comparator<LibraryQuestion> RECENTLY_ADDED_SORTER = new Comparator<LibraryQuestion>() {
        @Override
        public int compare(LibraryQuestion lhs, LibraryQuestion rhs) {
            long rhsTime = rhs.getLastModifiedOn().getTime();
            long lhsTime = lhs.getLastModifiedOn().getTime();
            long difference = rhsTime - lhsTime;

            if(difference> 0) {
                return 1;
            } else if (difference == 0){
                return 0;
            }
            return -1;
        }
    };

    /**
     * The single Realm that every query and transaction in this class runs on; this class never
     * opens or closes it.
     */
    private Realm realm;
    public QADBManager(Realm realm) {
        this.realm = realm;

    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Save methods
    /////////////////////////////////////////////////////////////////////////////////////////

    // Figure out if the question is saved for the current user
    public boolean hasQuestionInLibrary(QuestionModel question) {

        // Chooses the logged-in user's id, or "0" when logged out, so a match needs a row with
        // this question id for that exact user id; rows stored for other users do not count.
        String userId = "0";
        if(CurrentUser.get().isLoggedIn()) {
            userId = CurrentUser.get().getUserInformation().getUserId();
        }

        return realm.where(QuestionDO.class).equalTo("id", question.getQuestionId())
                .equalTo("userId", userId).findFirst() != null;
    }

    // Figure out if the question is saved for the current user
    public boolean hasQuestionInLibrary(String questionId) {

        String userId = "0";
        if(CurrentUser.get().isLoggedIn()) {
            userId = CurrentUser.get().getUserInformation().getUserId();
        }

        return realm.where(QuestionDO.class).equalTo("id", questionId)
                .equalTo("userId", userId).findFirst() != null;
    }


    /**
     * Same user-id choice as the inline blocks: the logged-in id, or "0" when logged out.
     * saveQuestion, updateQAWithFullView and the QuestionModel salt methods use it to find the
     * row.
     */
    private String libraryUserId() {
        if(CurrentUser.get().isLoggedIn()) {
            return CurrentUser.get().getUserInformation().getUserId();
        }
        return "0";
    }

    public void addQuestionToLibrary(QuestionModel question) {
        try {



            // Only inserts when no row exists for this user; an existing row is left untouched,
            // and saveQuestion is the method that merges new data into one.
            if(!hasQuestionInLibrary(question)) {
                String userId = "0";
                if(CurrentUser.get().isLoggedIn()) {
                    userId = CurrentUser.get().getUserInformation().getUserId();
                }

                // The time added and the owner are set on the unmanaged copy before copyToRealm,
                // so the stored row carries both from its first write.
                QuestionDO qdo = question.toQuestionDO();
                qdo.setTimeAddedToLibrary(System.currentTimeMillis());
                qdo.setUserId(userId);
                realm.beginTransaction();
                realm.copyToRealm(qdo);
                realm.commitTransaction();
            }
        } catch (Exception ex) {
            realm.cancelTransaction();
        }
    }


    public void saveQuestion(QuestionDO questionDO) {

        try {
            // The transaction is opened before the lookup, so the existence check and the insert
            // or update run inside the same transaction.
            realm.beginTransaction();



            // A missing row is stamped with the current time and owner and copied in; an existing
            // row gets the new data through updateWithNewData instead.
            if(realm.where(QuestionDO.class).equalTo("id", questionDO.getId()).equalTo("userId", libraryUserId()).findFirst() == null) {

                String userId = "0";
                if(CurrentUser.get().isLoggedIn()) {
                    userId = CurrentUser.get().getUserInformation().getUserId();
                }
                questionDO.setTimeAddedToLibrary(System.currentTimeMillis());
                questionDO.setUserId(userId);

                realm.copyToRealm(questionDO);
            } else {
                QuestionDO qdo = realm.where(QuestionDO.class)
                        .equalTo("id", questionDO.getId())
                        .equalTo("userId", libraryUserId()).findFirst();
                qdo.updateWithNewData(questionDO);
            }

            realm.commitTransaction();
        }catch(Exception ex) {
            realm.cancelTransaction();
        }
    }


    /**
     * Called by updateLibraryFolderQuestions for each question that still has an entity; upserts
     * the question row and its course-content row, then links the content into the library course,
     * all in one transaction.
     */
    private void updateCourseQuestion(LibraryQuestion question) {
        QuestionDO qdo = null;
        try {

            realm.beginTransaction();
            // All three lookups use the logged-in user's id: the library course, the
            // course-content row for this question, and the stored question row.
            LibraryCourseDO lcdo = realm.where(LibraryCourseDO.class)
                    .equalTo("courseId", question.getCourseId())
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();

            CourseContentDO ccdo = realm.where(CourseContentDO.class)
                    .equalTo("contentType", "question")
                    .equalTo("courseContentId", question.getCourseContentId())
                    .equalTo("courseId", question.getCourseId())
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();
            qdo = realm.where(QuestionDO.class)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .equalTo("id", question.getEntity().getQuestionId()).findFirst();

            // An existing row only has its counts, answer date, rating and subject refreshed;
            // rating and subject are skipped when absent, so the stored values stay. Otherwise a
            // new unmanaged row is built from the entity.
            if(qdo != null) {
                qdo.setNumAnswerAttachments(question.getEntity().getNumAnswerAttachments());

                if(question.getEntity().getRating() != null) {
                    qdo.setRating(question.getEntity().getRating().getRating());
                }

                if(question.getEntity().getCategory() != null) {
                    qdo.setSubject(question.getEntity().getCategory().getSubject());
                }

                qdo.setAnsweredDateUnix(question.getEntity().getMetadata().getAnsweredTimeUnix());
                qdo.setNumUnlocks(question.getEntity().getMetadata().getUnlocks());
                qdo.setNumViews(question.getEntity().getMetadata().getViews());
            } else {
                qdo = question.getEntity().toQAVO().toQuestionDO();
                qdo.setUserId(CurrentUser.get().getUserInformation().getUserId());
            }

            // addCourse becomes true only when the content row is new and no library course row
            // exists, which is the one case where the content is written on its own.
            boolean addCourse = false;

            if(ccdo == null) {
                ccdo = question.toCourseContentDO();
                addCourse = lcdo == null;
            } else {
                // just update with the important stuff
                question.updateFolderContentDO(ccdo);
            }
            // The question row is linked to the content row whichever branches were taken above.
            ccdo.setQuestion(qdo);

            if(lcdo != null) {
                boolean found = false;
                // Checks by courseContentId whether the course already lists this content, so the
                // same content row is not appended twice.
                for(CourseContentDO curCC : (List<CourseContentDO>) lcdo.getContentQuestions()) {
                    if(curCC.getCourseContentId() == question.getCourseContentId()) {
                        found = true;
                        break;
                    }
                }

                if(!found) {
                    lcdo.getContentQuestions().add(ccdo);
                }
            } else if(addCourse) {
                // Writes the new content row together with the question linked to it.
                realm.copyToRealm(ccdo);
            }
            realm.commitTransaction();
        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Getting Questions out of the database
    /////////////////////////////////////////////////////////////////////////////////////////

    public RealmResults<QuestionDO> getSavedQuestions() {
        // Saved questions are those not asked by the user and owned either by the logged-in user
        // or by "0".
        return realm.where(QuestionDO.class).equalTo("askedByUser", false)
                .beginGroup()
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .or()
                    .equalTo("userId", "0")
                .endGroup().findAll();
    }

    /**
     * The rows must already be managed by this Realm; all deletions share one transaction, so a
     * failure on any row rolls back the whole batch.
     */
    public void deleteQuestionDOs(List<QuestionDO> questions) {
        try {
            realm.beginTransaction();
            for(QuestionDO qdo : questions) {
                qdo.deleteFromRealm();
            }
            realm.commitTransaction();
        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public void deleteQuestion(long questionId) {
        // Neither query filters on userId, so rows for this question are deleted for every user;
        // course rows match through contentTypeId, question rows through id.
        RealmResults<CourseContentDO> cDO = realm.where(CourseContentDO.class).equalTo("contentType", "question")
                .equalTo("contentTypeId", questionId)
                .findAll();

        RealmResults<QuestionDO> qDO = realm.where(QuestionDO.class)
                .equalTo("id", questionId)
                .findAll();
        // When nothing matches, no transaction is opened.
        if(cDO.size() > 0 || qDO.size() > 0) {

            try {
                realm.beginTransaction();
                // Attachment files go first, while the rows that describe them still exist. Then
                // come child threads with their attachment lists and each thread's attachment list,
                // then the thread list, and finally the question and course rows.
                for(QuestionDO question : qDO) {
                    for(QAThreadDO thread : question.getThreads()) {
                        for(QAAttachmentDO attachmentDO : thread.getAttachments()) {
                            QAUtils.deleteAttachment(QAConverter.getAttachmentFromDO(attachmentDO));
                        }
                        thread.getAttachments().deleteAllFromRealm();
                        for(QAThreadDO child : thread.getChildThreads()) {
                            for(QAAttachmentDO attachmentDO : child.getAttachments()) {
                                QAUtils.deleteAttachment(QAConverter.getAttachmentFromDO(attachmentDO));
                            }
                            child.getAttachments().deleteAllFromRealm();
                        }
                        thread.getChildThreads().deleteAllFromRealm();
                    }
                    question.getThreads().deleteAllFromRealm();
                }
                qDO.deleteAllFromRealm();
                cDO.deleteAllFromRealm();

                realm.commitTransaction();
            } catch(Exception ex) {
                realm.cancelTransaction();
            }
        }
    }

    /**
     * A question without an entity is treated as removed and deleted through its contentTypeId;
     * any other is upserted. Each call runs its own transaction, so one failure does not undo the
     * others.
     */
    public void updateLibraryFolderQuestions(List<LibraryQuestion> questions) {
        for(LibraryQuestion question : questions) {
            if(question.getEntity() == null) {
                deleteQuestion(question.getContentTypeId());
            } else {
                updateCourseQuestion(question);
            }
        }
    }

    /**
     * Each question is written in its own transaction through updateWithMyQuestion.
     */
    public void updateWithMyQuestions(List<QuestionModel> myQuestions) {
        for(QuestionModel qa : myQuestions) {
            updateWithMyQuestion(qa);
        }
    }

    private void updateWithMyQuestion(QuestionModel question) {
        QuestionDO qdo = null;
        try {
            realm.beginTransaction();

            qdo = realm.where(QuestionDO.class)
                    .equalTo("id", question.getQuestionId())
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();

             // Only title, update time, status, deposit and thumbnail are refreshed on an existing
             // row; its threads and other fields stay as stored.
             if(qdo != null) {
                 qdo.setTitle(question.getTitle());
                 qdo.setLastUpdateUnix(question.getLastUpdateUnix());
                 qdo.setDerivedQuestionStatus(question.getDerivedQuestionStatus());
                 qdo.setDeposited(question.getDeposited());
                 qdo.setThumbnailUrl(question.getThumbNailUrl());
             } else {
                 qdo  = question.toQuestionDO();
                 qdo.setUserId(CurrentUser.get().getUserInformation().getUserId());
                 realm.copyToRealm(qdo);
             }

             realm.commitTransaction();
        }catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public List<QuestionModel> getMyQuestions() {
        List<QuestionModel> questionsToReturn = new ArrayList<>();

        RealmResults<QuestionDO> questionDOs = null;
        // When logged in, rows owned by "0" are included too, so questions asked before login
        // still appear. Results are converted to models and then sorted by QuestionModel's own
        // ordering.
        if(CurrentUser.get().isLoggedIn()) {
            questionDOs = realm.where(QuestionDO.class)
                    .beginGroup()
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .or()
                    .equalTo("userId", "0")
                    .endGroup()
                    .equalTo("askedByUser", true)
                    .equalTo("type", "multi-answer")
                    .findAll();
        } else {
            questionDOs = realm.where(QuestionDO.class)
                    .equalTo("userId", "0")
                    .equalTo("askedByUser", true)
                    .equalTo("type", "multi-answer")
                    .findAll();
        }

        for(QuestionDO qdo : questionDOs) {
            questionsToReturn.add(QAConverter.getQAFromDO(qdo));
        }

        Collections.sort(questionsToReturn);
        return questionsToReturn;
    }

    public List<QuestionModel> getMostRecentlyUpdatedQuestions() {
        List<QuestionModel> questionsToReturn = new ArrayList<>();

        RealmResults<QuestionDO> questionDOs = null;
        if(CurrentUser.get().isLoggedIn()) {
            // Same filters as getMyQuestions, but ordered in the query by lastUpdateUnix, newest
            // first, with no further sort.
            questionDOs = realm.where(QuestionDO.class)
                    .beginGroup()
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .or()
                    .equalTo("userId", "0")
                    .endGroup()
                    .equalTo("askedByUser", true)
                    .equalTo("type", "multi-answer")
                    .findAll().sort("lastUpdateUnix", Sort.DESCENDING);
        } else {
            questionDOs = realm.where(QuestionDO.class)
                    .equalTo("userId", "0")
                    .equalTo("askedByUser", true)
                    .equalTo("type", "multi-answer")
                    .findAll().sort("lastUpdateUnix", Sort.DESCENDING);
        }

        for(QuestionDO question : questionDOs) {
            QuestionModel q = QAConverter.getQAFromDO(question);
            questionsToReturn.add(q);
        }

        return questionsToReturn;
    }

    public List<LibraryQuestion> getCourseQuestions(long courseId, boolean isArchived) {
        // Only question content of this course with the given archived flag is returned, ordered
        // newest first by RECENTLY_ADDED_SORTER.
        RealmResults<CourseContentDO> courseContentDOs = realm.where(CourseContentDO.class).equalTo("contentType", "question")
                .equalTo("archived", isArchived)
                .equalTo("courseId", courseId)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findAll();

        List<LibraryQuestion> questionList = new ArrayList<>();
        for(CourseContentDO ccdo : courseContentDOs) {
            questionList.add(CoursesConverter.getLibraryQuestionFromDO(ccdo));
        }

        Collections.sort(questionList, RECENTLY_ADDED_SORTER);
        return questionList;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // Attachment salt methods
    ///////////////////////////////////////////////////////////////////////////////////////////
    public void updateQAWithFullView(QuestionModel question) {
        try {
            // A question not yet in the library is only added when the current user has unlocked
            // it; that path stores the whole model through addQuestionToLibrary.
            if(hasQuestionInLibrary(question)) {
                realm.beginTransaction();
                QuestionDO questionDO = realm.where(QuestionDO.class).equalTo("id", question.getQuestionId())
                        .equalTo("userId", libraryUserId()).findFirst();
                questionDO.setAnswerThreadId(question.getAnswerThreadId());
                questionDO.setType(question.getType());
                questionDO.setNumAnswers(question.getNumAnswers());

                // Salts are keyed by attachment id, and only attachments directly on top-level
                // threads are gathered; attachments of child threads are not.
                Map<Long, String> salts = new HashMap();

                for(QAThreadDO threadDO : questionDO.getThreads()) {
                    for(QAAttachmentDO attachmentDO : threadDO.getAttachments()) {
                        String saltVal = attachmentDO.getSalt();
                        if(saltVal != null) {
                            salts.put(attachmentDO.getId(), saltVal);
                        }
                    }
                }

                // Salts were gathered above, before this clears the list. The rebuilt threads come
                // from the QA and would otherwise carry no salt. For example, attachment 7 with
                // stored salt "x" gets "x" back here, even if the new copy has its own salt.
                // (Realm empties a managed list set to null; the list is emptied in place, as the
                // adds below need it.)
                questionDO.getThreads().clear();
                for(QAThread curThread : question.getThreadsList()) {
                    // Each thread of the full view is converted to a new row before the stored
                    // salts are matched to its attachments.
                    QAThreadDO threadDO = curThread.toQAThreadDO();
                    for(QAAttachmentDO attachmentDO : threadDO.getAttachments()) {
                        String saltVal = salts.get(attachmentDO.getId());
                        if(saltVal != null) {
                            attachmentDO.setSalt(saltVal);
                        }
                    }
                    questionDO.getThreads().add(threadDO);
                }
                realm.commitTransaction();
            } else {
                if(CurrentUser.get().hasUnlockedQuestion(question.getQuestionId())) {
                    addQuestionToLibrary(question);
                }
            }

        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public void addSaltToAttachment(QuestionModel question, long threadId, QAAttachment qaAttachment) {

        try {
            // Does nothing when the question is not in the library. The inner break stops at the
            // first matching attachment and the outer break at the first thread with this id; when
            // nothing matches, the transaction commits with no change.
            if(hasQuestionInLibrary(question)) {
                realm.beginTransaction();
                QuestionDO curQuestion = realm.where(QuestionDO.class)
                        .equalTo("id", question.getQuestionId())
                        .equalTo("userId", libraryUserId()).findFirst();

                for(QAThreadDO curThread : curQuestion.getThreads()) {
                    if(curThread.getId() == threadId) {
                        for(QAAttachmentDO attachment : curThread.getAttachments()) {
                            if(attachment.getId() == qaAttachment.getAttachmentId()) {
                                attachment.setSalt(qaAttachment.getSalt());
                                break;
                            }
                        }
                        break;
                    }
                }
                realm.commitTransaction();
            }
        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }


    /**
     * Same as the QuestionModel version, but the question row is looked up with the logged-in
     * user's id rather than libraryUserId.
     */
    public void addSaltToAttachment(long questionId, long threadId, long attachmentId, String salt) {

        try {
            if(hasQuestionInLibrary(questionId)) {
                realm.beginTransaction();
                QuestionDO curQuestion = realm.where(QuestionDO.class)
                        .equalTo("id", questionId)
                        .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();

                for(QAThreadDO curThread : curQuestion.getThreads()) {
                    if(curThread.getId() == threadId) {
                        for(QAAttachmentDO attachment : curThread.getAttachments()) {
                            if(attachment.getId() == attachmentId) {
                                attachment.setSalt(salt);
                                break;
                            }
                        }
                        break;
                    }
                }
                realm.commitTransaction();
            }
        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public String getAttachmentSalt(QuestionModel question, long threadId, QAAttachment qaAttachment) {
        // Returns "" in each missing case: question not in the library, no thread with this id, no
        // attachment with this id, or a null salt. Only the first thread with this id is searched.
        if(hasQuestionInLibrary(question)) {
            QuestionDO curQuestion = realm.where(QuestionDO.class)
                    .equalTo("id", question.getQuestionId())
                    .equalTo("userId", libraryUserId()).findFirst();

            for(QAThreadDO curThread : curQuestion.getThreads()) {
                if(curThread.getId() == threadId) {
                    for(QAAttachmentDO attachment : curThread.getAttachments()) {
                        if(attachment.getId() == qaAttachment.getAttachmentId()) {
                            if(attachment.getSalt() == null) return "";
                            return attachment.getSalt();
                        }
                    }
                    break;
                }
            }
        }
        return "";
    }

    public String getAttachmentSalt(Long questionId, long threadId, long attachmentId) {
        // Works like the QuestionModel version but looks up the row with the logged-in user's id;
        // the Long id is unboxed to pick the long overload of hasQuestionInLibrary.
        if(hasQuestionInLibrary(questionId)) {
            QuestionDO curQuestion = realm.where(QuestionDO.class)
                    .equalTo("id", questionId)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .findFirst();

            for(QAThreadDO curThread : curQuestion.getThreads()) {
                if(curThread.getId() == threadId) {
                    for(QAAttachmentDO attachment : curThread.getAttachments()) {
                        if(attachment.getId() == attachmentId) {
                            if(attachment.getSalt() == null) return "";
                            return attachment.getSalt();
                        }
                    }
                    break;
                }
            }
        }
        return "";
    }

    public QuestionModel getFullQuestion(long questionId) {

        String userId = "0";
        if(CurrentUser.get().isLoggedIn()) {
            userId = CurrentUser.get().getUserInformation().getUserId();
        }

        QuestionDO qdo = realm.where(QuestionDO.class)
                .equalTo("id", questionId)
                .equalTo("userId", userId)
                .findFirst();

        // Null when this user has no row for the question; otherwise the row converted to a model.
        if(qdo == null) {
            return null;
        }
        return QAConverter.getQAFromDO(qdo);
    }

    public QuestionDO getFullQuestionDO(long questionId) {
        String userId = "0";
        if(CurrentUser.get().isLoggedIn()) {
            userId = CurrentUser.get().getUserInformation().getUserId();
        }
        // Returns the managed row itself, or null, so any change made to it must run inside a
        // transaction on the same Realm.
        return realm.where(QuestionDO.class)
                .equalTo("id", questionId)
                .equalTo("userId", userId)
                .findFirst();
    }

    public void rememberQuestionView(QuestionModel question) {
        // Delegates by id; the row is looked up with the logged-in user's id.
        rememberQuestionView(question.getQuestionId());
    }

    public void rememberQuestionView(long questionId) {
        try {
            realm.beginTransaction();
            final QuestionDO qdo = realm.where(QuestionDO.class)
                    .equalTo("id", questionId)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();

            // Stamps the view time in milliseconds; getNumQAUpdates compares it against
            // lastUpdateUnix.
            qdo.setTimeLastViewed(System.currentTimeMillis());
            realm.commitTransaction();
        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public void bindOfflineQuestionsToCurrentUser() {
        // Selects only asked questions still owned by "0", the rows written while no one was
        // logged in.
        List<QuestionDO> questions = realm.where(QuestionDO.class)
                .equalTo("userId", "0")
                .equalTo("askedByUser", true)
                .findAll();

        // The ids are copied into a plain list first, so the later loop does not iterate query
        // results whose rows stop matching once their userId changes.
        List<Long> offlineQuestionIds = new ArrayList<>();
        for(QuestionDO question : questions) {
            offlineQuestionIds.add(question.getId());
        }

        for(long questionId : offlineQuestionIds) {
            // Each question is re-owned in its own transaction.
            bindOfflineQuestionToCurrentUser(questionId);
        }

        // The server is told only when at least one question was bound. Example: ids 4 and 9 are
        // sent as "4,9". The request is enqueued asynchronously and its result is handed to a
        // VoidCallBack.
        if(!offlineQuestionIds.isEmpty()) {
            StringBuilder questionIds = new StringBuilder();
            for(int i = 0; i < offlineQuestionIds.size(); i++) {
                if(i != 0) {
                    questionIds.append(",");
                }
                questionIds.append(String.valueOf(offlineQuestionIds.get(i)));
            }

            RestClient.get().getQAService().bindAskedQuestions(questionIds.toString()).enqueue(new VoidCallBack());
        }
    }

    private void bindOfflineQuestionToCurrentUser(long questionId) {

        try {
            realm.beginTransaction();

            String newUserId = CurrentUser.get().getUserInformation().getUserId();
            QuestionDO qdo = realm.where(QuestionDO.class)
                    .equalTo("id", questionId)
                    .equalTo("userId", "0")
                    .findFirst();

            // Moves the row from "0" to the logged-in user, after which it no longer matches "0"
            // queries.
            qdo.setUserId(newUserId);

            realm.commitTransaction();
        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public void updateVotes(QuestionModel question, QAThread targetThread) {

        try {
            realm.beginTransaction();
            String userId = CurrentUser.get().getUserInformation().getUserId();
            QuestionDO qdo = realm.where(QuestionDO.class)
                    .equalTo("id", question.getQuestionId())
                    .equalTo("userId", userId)
                    .findFirst();

            // Only top-level threads are searched; vote counts are copied onto the first thread
            // with this id.
            for(QAThreadDO curThread : qdo.getThreads()) {
                if(curThread.getId() == targetThread.getThreadId()) {
                    curThread.setNumUpvotes(targetThread.getNumUpvotes());
                    curThread.setNumDownvotes(targetThread.getNumDownvotes());
                    break;
                }
            }
            realm.commitTransaction();
        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }


    public void addComment(long questionId, long targetId, QAThread comment) {
        try {
            realm.beginTransaction();
            String userId = CurrentUser.get().getUserInformation().getUserId();
            QuestionDO qdo = realm.where(QuestionDO.class)
                    .equalTo("id", questionId)
                    .equalTo("userId", userId)
                    .findFirst();

            // The comment is converted to a new row and appended to the child threads of the first
            // top-level thread with targetId; when none matches, nothing is added.
            for(QAThreadDO curThread : qdo.getThreads()) {
                if(curThread.getId() == targetId) {
                    curThread.getChildThreads().add(comment.toQAThreadDO());
                    break;
                }
            }
            realm.commitTransaction();
        }catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public void updateThreadID(QAThread thread, long newId) {

        try {
            realm.beginTransaction();
            // The thread is found by id alone, not by question or user, and the first such row
            // gets the new id.
            QAThreadDO threadDO = realm.where(QAThreadDO.class)
                    .equalTo("id", thread.getThreadId()).findFirst();

            threadDO.setId(newId);

            realm.commitTransaction();
        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public int getNumQAUpdates() {
        int numUpdates = 0;

        RealmResults<QuestionDO> questionDOs = realm.where(QuestionDO.class)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                .equalTo("askedByUser", true)
                .equalTo("type", "multi-answer")
                .findAll();

        // A question counts only when its update is newer than both its last view and the last
        // login. Example: update 500, view 400, login 300 counts; with login 600 it does not.
        for(QuestionDO qdo : questionDOs) {
            if(qdo.getLastUpdateUnix() > qdo.getTimeLastViewed() &&
                    qdo.getLastUpdateUnix() > CurrentUser.get().getLastLoginTime()) {
                numUpdates++;
            }
        }
        return numUpdates;
    }

    public QAThread findThread(long questionId, long threadId) {
        QuestionDO qdo = realm.where(QuestionDO.class)
                .equalTo("id", questionId)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                .findFirst();

        // Only top-level threads are searched; when none matches, an empty QAThread is returned
        // instead of null.
        for(QAThreadDO qatdo : qdo.getThreads()) {
            if(threadId == qatdo.getId()) {
                return QAConverter.getThreadFromDO(qatdo);
            }
        }

        return new QAThread();
    }

    public void flagThread(long questionId, QAThread thread) {
        try {
            realm.beginTransaction();
            QuestionDO qdo = realm.where(QuestionDO.class)
                    .equalTo("id", questionId)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .findFirst();
            // Top-level threads are checked first, then their direct children; the label lets a
            // match on a child leave both loops at once.
            outerLoop:
            for(QAThreadDO qatdo : qdo.getThreads()) {
                if(thread.getThreadId() == qatdo.getId()) {
                    qatdo.setFlagged(true);
                    break;
                } else {
                    for(QAThreadDO cur : qatdo.getChildThreads()) {
                        if(thread.getThreadId() == cur.getId()) {
                            cur.setFlagged(true);
                            break outerLoop;
                        }
                    }
                }
            }
            realm.commitTransaction();
        }catch(Exception es) {
            realm.cancelTransaction();
        }


    }

    public boolean hasQuestionInLibrary(long questionId) {
        // Unlike the other overloads, this one always uses the logged-in user's id, with no "0"
        // fallback.
        return realm.where(QuestionDO.class).equalTo("id", questionId)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst() != null;

    }

    public void cancelQuestion(long questionId) {
        try {
            realm.beginTransaction();
            QuestionDO qdo = realm.where(QuestionDO.class)
                    .equalTo("id", questionId)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .findFirst();
            // Sets the status directly on the stored row without touching any other field.
            qdo.setDerivedQuestionStatus("Cancelled");
            realm.commitTransaction();
        }catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public void refreshTimeLastViewed(long questionId) {
        try {
            realm.beginTransaction();
            QuestionDO qdo = realm.where(QuestionDO.class)
                    .equalTo("id", questionId)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .findFirst();
            // Stores the current time plus 5000 ms, so the stored view time lies five seconds
            // ahead of the clock when getNumQAUpdates compares it with lastUpdateUnix.
            qdo.setTimeLastViewed(System.currentTimeMillis()+5000);
            realm.commitTransaction();
        }catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public boolean hasAskedForClarity(long contentId) {
        try {
            // Any exception from the query is reported as false.
            return realm.where(AskForClarityDO.class).equalTo("contentId", contentId).findFirst() != null;
        } catch(Exception ex) { return false; }
    }

    public void setHasAskedForClarity(long contentId) {
        try {
            // The check keeps at most one row per contentId.
            if(hasAskedForClarity(contentId)) return;
            realm.beginTransaction();
            AskForClarityDO afcdo = new AskForClarityDO();
            afcdo.setContentId(contentId);
            realm.copyToRealm(afcdo);
            realm.commitTransaction();
        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }

    public String getQuestionMode(long questionId) {
        try {
            // Null both when no row exists for this user and when the lookup throws.
            QuestionDO qdo = realm.where(QuestionDO.class)
                    .equalTo("id", questionId)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();
            if(qdo != null) {
                return qdo.getMode();
            }
        }catch(Exception ex) {
            return null;
        }
        return null;
    }

    public void resetLibraryQuestionThreads() {
        try {
            realm.beginTransaction();
            // A null resourceUrl marks a saved question whose threads are cleared; setting it to
            // "" then keeps later calls from clearing the same question again.
            for(QuestionDO qdo : getSavedQuestions()) {
                if(qdo.getResourceUrl() == null) {
                    qdo.setThreads(null);
                    qdo.setResourceUrl("");
                }
            }
            realm.commitTransaction();
        } catch(Exception ex) {
            realm.cancelTransaction();
        }
    }
}

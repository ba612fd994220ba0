/*
 * Converts a stored question and its thread tree into API models. getQAFromDO copies the
 * question's scalar fields and passes each top-level thread to getThreadFromDO. That method
 * converts the thread's attachments, recurses into its child threads as comment threads, and adds
 * answer ratings. Ratings come back as null when none are stored, so users of a thread must allow
 * a null AnswerRatings. Each list handed to the API models is a new ArrayList, not a list taken
 * from the stored rows.
 */
package com.mitevel.mitevel.Persistence.DOConversion;

import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.API.Models.QA.QAThreadUser;
import com.mitevel.mitevel.API.Models.QA.STI.AnswerRatings;
import com.mitevel.mitevel.API.Models.QA.STI.RatingInfo;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO;
import com.mitevel.mitevel.Utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class QAConverter {
    public static QuestionModel getQAFromDO(QuestionDO qdo) {
        QuestionModel qa = new QuestionModel();
        qa.setQuestionId(qdo.getId());
        qa.setTitle(qdo.getTitle());
        qa.setType(qdo.getType());
        // Only the asked date is converted to a date here. The answered time and last update time
        // stay as Unix values.
        qa.setAskedDate(TimeUtils.getDate(qdo.getAskedDate()));
        qa.setAnsweredDateUnix(qdo.getAnsweredDateUnix());
        qa.setThumbnailText(qdo.getThumbnailText());
        qa.setThumbNailUrl(qdo.getThumbnailUrl());
        qa.setNumAnswerAttachments(qdo.getNumAnswerAttachments());
        qa.setRating(qdo.getRating());
        qa.setSubject(qdo.getSubject());
        qa.setTimeAddedToLibrary(qdo.getTimeAddedToLibrary());
        qa.setTimeLastViewed(qdo.getTimeLastViewed());
        qa.setNumUnlocks(qdo.getNumUnlocks());
        qa.setNumViews(qdo.getNumViews());
        qa.setAnswerThreadId(qdo.getAnswerThreadId());
        qa.setNumAnswers(qdo.getNumAnswers());
        qa.setPrice(qdo.getPrice());
        qa.setDeposited(qdo.getDeposited());
        qa.setLastUpdateUnix(qdo.getLastUpdateUnix());
        qa.setDerivedQuestionStatus(qdo.getDerivedQuestionStatus());
        qa.setAskedByUser(qdo.isAskedByUser());

        List<QAThread> list = new ArrayList<>();
        // getThreads() must return a list, possibly empty; null throws here. Threads keep their
        // stored order.
        for(QAThreadDO qatdo: qdo.getThreads()) {
            list.add(getThreadFromDO(qatdo));
        }
        qa.setThreadsList(list);

        return qa;
    }

    /**
     * Recursion goes as deep as the comment tree, and each child is converted the same way, with
     * its own attachments, children and ratings. Example: an answer with two comments, the first
     * of which has one reply, yields one QAThread. Its comment list holds two threads, and the
     * first of those holds one more.
     */
    public static QAThread getThreadFromDO(QAThreadDO qatdo) {
        QAThread thread = new QAThread();
        thread.setThreadId(qatdo.getId());
        thread.setDisplayText(qatdo.getDisplayText());
        thread.setType(qatdo.getType());
        thread.setNumDownvotes(qatdo.getNumDownvotes());
        thread.setNumUpvotes(qatdo.getNumUpvotes());
        thread.setFlagged(qatdo.getFlagged());
        thread.setAction(qatdo.getAction());
        thread.setAnswerFormat(qatdo.getAnswerFormat());

        // The stored row keeps the username and picture URL as flat fields; they are regrouped
        // into a QAThreadUser here.
        QAThreadUser user = new QAThreadUser();
        user.setUsername(qatdo.getUsername());
        user.setProfilePictureUrl(qatdo.getUserProfilePicUrl());
        thread.setUser(user);
        List<QAAttachment> attachmentList = new ArrayList<>();
        // getAttachments() and getChildThreads() must both return non-null lists, possibly empty.
        for(QAAttachmentDO attachmentDO: qatdo.getAttachments()) {
            attachmentList.add(getAttachmentFromDO(attachmentDO));
        }
        thread.setQAAttachments(attachmentList);

        List<QAThread> childList = new ArrayList<>();

        for (QAThreadDO childDO : qatdo.getChildThreads()) {
            childList.add(getThreadFromDO(childDO));
        }
        thread.setCommentThreads(childList);

        thread.setDateWithTimezone(qatdo.getDateWithTimezone());
        thread.setUserId(qatdo.getUserId());

        // This sets null when the thread has no stored rating or its rating has no info list.
        thread.setAnswerRatings(getAnswerRatingsFromDO(qatdo.getAnswerRating()));

        return thread;
    }

    public static QAAttachment getAttachmentFromDO(QAAttachmentDO qaado) {
        QAAttachment qaAttachment = new QAAttachment();
        qaAttachment.setAttachmentId(qaado.getId());
        qaAttachment.setFilename(qaado.getFileName());
        qaAttachment.setFilehash(qaado.getFilehash());
        qaAttachment.setPreviewText(qaado.getPreviewText());
        qaAttachment.setThumbnailUrl(qaado.getThumbnailUrl());
        qaAttachment.setSalt(qaado.getSalt());

        return qaAttachment;
    }

    /**
     * A missing rating row and a row whose info list is null both give null. An empty info list
     * instead gives an AnswerRatings whose list is empty.
     */
    public static AnswerRatings getAnswerRatingsFromDO(AnswerRatingDO ardo) {
        // return null if dao is null or info field is null in dao
        if (ardo == null || ardo.getRatingInfoDO() == null) {
            return null;
        }

        List<RatingInfo> list = new ArrayList<>();
        AnswerRatings answerRatings = new AnswerRatings();

        for(RatingInfoDO rido: ardo.getRatingInfoDO()) {
            list.add(getRatingInfo(rido));
        }
        answerRatings.setRatingInfoList(list);
        return answerRatings;

    }

    /**
     * Only the type id and user id are carried over.
     */
    public static RatingInfo getRatingInfo(RatingInfoDO rido) {
        RatingInfo info = new RatingInfo();
        info.setTypeId(rido.getTypeId());
        info.setUserId(rido.getUserId());

        return info;
    }
}

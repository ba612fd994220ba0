/*
 * Realm-persisted question-and-answer thread node that can nest other nodes through childThreads,
 * forming a tree. Its one piece of logic, toQAThreadObject, walks that tree depth-first and builds
 * a QAThreadObject for each node. Along the way it turns attached QAAttachmentDO records into
 * AttachmentObjects and the ratings held under answerRatings into rating objects. Every other
 * member is a plain field accessor.
 */
package com.mitevel.mitevel.Persistence.Database.Models.QA;

import com.mitevel.mitevel.Models.QA.AttachmentObject;
import com.mitevel.mitevel.Models.QA.QAThreadObject;
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class QAThreadDO extends RealmObject {
    private long id;
    private String displayText;
    private String formattedDisplayText;
    private String formattedExplanation;
    private String type;
    private String action;
    private String username;
    private String dateWithTimezone;
    private String userProfilePicUrl;
    private String userId;
    private String answerFormat;

    /**
     * May be null; the conversion treats null as an empty attachment list.
     */
    private RealmList<QAAttachmentDO> attachments;
    /**
     * Exposed through getAnswerRating and setAnswerRating, without the trailing s; a null value
     * yields no ratings in the conversion.
     */
    private AnswerRatingDO answerRatings;
    /**
     * Children of this node, each a full QAThreadDO that may have its own children; they are
     * converted recursively.
     */
    private RealmList<QAThreadDO> childThreads;

    private int numUpvotes;
    private int numDownvotes;
    private boolean flagged;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getFormattedDisplayText() {
        return formattedDisplayText;
    }

    public void setFormattedDisplayText(String formattedDisplayText) {
        this.formattedDisplayText = formattedDisplayText;
    }

    public String getFormattedExplanation() {
        return formattedExplanation;
    }

    public void setFormattedExplanation(String formattedExplanation) {
        this.formattedExplanation = formattedExplanation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDateWithTimezone() {
        return dateWithTimezone;
    }

    public void setDateWithTimezone(String dateWithTimezone) {
        this.dateWithTimezone = dateWithTimezone;
    }

    public String getUserProfilePicUrl() {
        return userProfilePicUrl;
    }

    public void setUserProfilePicUrl(String userProfilePicUrl) {
        this.userProfilePicUrl = userProfilePicUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAnswerFormat() {
        return answerFormat;
    }

    public void setAnswerFormat(String answerFormat) {
        this.answerFormat = answerFormat;
    }

    public RealmList<QAAttachmentDO> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<QAAttachmentDO> attachments) {
        this.attachments = attachments;
    }

    public AnswerRatingDO getAnswerRating() {
        return answerRatings;
    }

    public void setAnswerRating(AnswerRatingDO answerRatings) {
        this.answerRatings = answerRatings;
    }

    public RealmList<QAThreadDO> getChildThreads() {
        return childThreads;
    }

    public void setChildThreads(RealmList<QAThreadDO> childThreads) {
        this.childThreads = childThreads;
    }

    public int getNumUpvotes() {
        return numUpvotes;
    }

    public void setNumUpvotes(int numUpvotes) {
        this.numUpvotes = numUpvotes;
    }

    public int getNumDownvotes() {
        return numDownvotes;
    }

    public void setNumDownvotes(int numDownvotes) {
        this.numDownvotes = numDownvotes;
    }

    /**
     * Named with get rather than is, unlike the usual boolean getter convention; the conversion
     * passes its value straight through.
     */
    public boolean getFlagged() {
        return flagged;
    }

    public void setFlagged(boolean isFlagged) {
        this.flagged = isFlagged;
    }

    /**
     * Builds the model tree bottom-up: attachments, ratings and children are converted first, and
     * each child call recurses, so stack depth grows with nesting depth. Accessors are used
     * instead of fields because Realm serves managed values through them.
     */
    public QAThreadObject toQAThreadObject() {
        List<AttachmentObject> attachmentObjects = new ArrayList<>();
        if (getAttachments() != null) {
            for (QAAttachmentDO attachment : getAttachments())
                attachmentObjects.add((attachment.toAttachmentObject()));
        }

        // Kept as a raw List; its elements are whatever RatingInfoDO.toRatingObject returns, added
        // in the order getRatingInfoDO yields them.
        List ratingObjects = new ArrayList<>();
        // Ratings sit one level down, in the list returned by the AnswerRatingDO wrapper's
        // getRatingInfoDO.
        if (getAnswerRating() != null) {
            for (RatingInfoDO ri : getAnswerRating().getRatingInfoDO())
                ratingObjects.add((ri.toRatingObject()));
        }

        // For a node with two children that each have one child, this loop makes two calls, and
        // each of those makes one more.
        List<QAThreadObject> childThreadObjects = new ArrayList<>();
        if (getChildThreads() != null) {
            for (QAThreadDO childThread : getChildThreads())
                childThreadObjects.add((childThread.toQAThreadObject()));
        }

        // userId is stored as a String but passed as a long through Long.parseLong, which throws
        // NumberFormatException when it is null or not a decimal number; for example "42" becomes
        // 42L. The final argument is always null here.
        return new QAThreadObject(getId(),
                attachmentObjects,
                getFormattedDisplayText(),
                getFormattedExplanation(),
                getType(),
                getAction(),
                ratingObjects,
                getUsername(),
                getUserProfilePicUrl(),
                getNumUpvotes(),
                getNumDownvotes(),
                getFlagged(),
                getDateWithTimezone(),
                Long.parseLong(getUserId()),
                getDisplayText(),
                getAnswerFormat(),
                childThreadObjects,
                null);
    }
}

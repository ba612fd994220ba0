/*
 * Holds one fetched question as a Realm-stored record, with plain accessors for each column, an
 * optional link to its document info and a list of its answer threads. toQuestionDataObject turns
 * the stored row into the app-level QuestionDataObject, converting threads and document info and
 * parsing dates and the user id on the way. updateWithNewData merges a freshly fetched copy into
 * this one, overwriting only some columns so the rest keep their stored values. Because it extends
 * RealmObject, changes to a managed instance, including edits to its thread list, have to happen
 * inside a Realm write transaction.
 */
package com.mitevel.mitevel.Persistence.Database.Models.QA;


import com.mitevel.mitevel.Utils.TimeUtils;
import com.mitevel.mitevel.Models.QA.QuestionDataObject;
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO;

import com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

/* This class is used to persist question data we fetch  */
public class QuestionDO extends RealmObject {

    private long id;

    private String title;
    private String type;
    private String askedDate;
    /**
     * Kept apart from askedDate: toQuestionDataObject derives the asked date from the askedDate
     * string, and updateWithNewData leaves this value unchanged.
     */
    private long askedDateUnix;
    private String subject;
    private boolean userUnlocked;
    private long numUnlocks;
    private long numViews;
    private String resourceUrl;
    private float rating;
    private String userId;
    private long categoryId;
    private boolean askedByUser;
    private long lastUpdateUnix;
    private long answeredDateUnix;

    private String mode;
    private int deposited;
    private int price;
    private String thumbnailUrl;
    private String thumbnailText;
    private int numAnswers;
    private int numAnswerAttachments;
    private String derivedQuestionStatus;
    /**
     * timeLastViewed and timeAddedToLibrary, like lastUpdateUnix, are read by neither
     * toQuestionDataObject nor updateWithNewData, so only their setters change them and a merge
     * keeps what was stored.
     */
    private long timeLastViewed;
    private long timeAddedToLibrary;
    private String questionType;

    /**
     * Optional link; when it is null, toQuestionDataObject passes a null ATDDocInfo on.
     */
    private ATDDocInfoDO atdDocInfoDO;
    private long answerThreadId;
    /**
     * Iterated by toQuestionDataObject and cleared by updateWithNewData, so it has to be non-null
     * before either runs.
     */
    private RealmList<QAThreadDO> threads;

    /**
     * Realm needs a public no-argument constructor to create instances; every field starts at its
     * Java default.
     */
    public QuestionDO() {
    }

    public long getAnswerThreadId() {
        return answerThreadId;
    }

    public void setAnswerThreadId(long answerThreadId) {
        this.answerThreadId = answerThreadId;
    }

    public long getAnsweredDateUnix() {
        return answeredDateUnix;
    }

    public void setAnsweredDateUnix(long answeredDateUnix) {
        this.answeredDateUnix = answeredDateUnix;
    }

    public String getAskedDate() {
        return askedDate;
    }

    public void setAskedDate(String askedDate) {
        this.askedDate = askedDate;
    }

    public long getAskedDateUnix() {
        return askedDateUnix;
    }

    public void setAskedDateUnix(long askedDateUnix) {
        this.askedDateUnix = askedDateUnix;
    }

    public ATDDocInfoDO getAtdDocInfoDO() {
        return atdDocInfoDO;
    }

    public void setAtdDocInfoDO(ATDDocInfoDO atdDocInfoDO) {
        this.atdDocInfoDO = atdDocInfoDO;
    }

    /**
     * Boxes the stored primitive, so the returned Long is never null.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public int getDeposited() {
        return deposited;
    }

    public void setDeposited(int deposited) {
        this.deposited = deposited;
    }

    public String getDerivedQuestionStatus() {
        return derivedQuestionStatus;
    }

    public void setDerivedQuestionStatus(String derivedQuestionStatus) {
        this.derivedQuestionStatus = derivedQuestionStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLastUpdateUnix() {
        return lastUpdateUnix;
    }

    public void setLastUpdateUnix(long lastUpdateUnix) {
        this.lastUpdateUnix = lastUpdateUnix;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getNumAnswerAttachments() {
        return numAnswerAttachments;
    }

    public void setNumAnswerAttachments(int numAnswerAttachments) {
        this.numAnswerAttachments = numAnswerAttachments;
    }

    public int getNumAnswers() {
        return numAnswers;
    }

    public void setNumAnswers(int numAnswers) {
        this.numAnswers = numAnswers;
    }

    public long getNumUnlocks() {
        return numUnlocks;
    }

    public void setNumUnlocks(long numUnlocks) {
        this.numUnlocks = numUnlocks;
    }

    public long getNumViews() {
        return numViews;
    }

    public void setNumViews(long numViews) {
        this.numViews = numViews;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public RealmList<QAThreadDO> getThreads() {
        return threads;
    }

    public void setThreads(RealmList<QAThreadDO> threads) {
        this.threads = threads;
    }

    public String getThumbnailText() {
        return thumbnailText;
    }

    public void setThumbnailText(String thumbnailText) {
        this.thumbnailText = thumbnailText;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public long getTimeAddedToLibrary() {
        return timeAddedToLibrary;
    }

    public void setTimeAddedToLibrary(long timeAddedToLibrary) {
        this.timeAddedToLibrary = timeAddedToLibrary;
    }

    public long getTimeLastViewed() {
        return timeLastViewed;
    }

    public void setTimeLastViewed(long timeLastViewed) {
        this.timeLastViewed = timeLastViewed;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isAskedByUser() {
        return askedByUser;
    }

    public void setAskedByUser(boolean askedByUser) {
        this.askedByUser = askedByUser;
    }

    public boolean isUserUnlocked() {
        return userUnlocked;
    }

    public void setUserUnlocked(boolean userUnlocked) {
        this.userUnlocked = userUnlocked;
    }

    public QuestionDataObject toQuestionDataObject() {

        // Converted threads in the same order as the stored list; an empty thread list gives an
        // empty list.
        ArrayList threads = new ArrayList<>();
        for (QAThreadDO tdo : this.getThreads()) {
            threads.add(tdo.toQAThreadObject());
        }

        ATDDocInfo atdInfo = null;
        // Copies file name, title, URL and page number into a new ATDDocInfo, in that argument
        // order.
        if (this.getAtdDocInfoDO() != null) {
            atdInfo = new ATDDocInfo(
                    this.getAtdDocInfoDO().getDbFileName(),
                    this.getAtdDocInfoDO().getDocumentTitle(),
                    this.getAtdDocInfoDO().getDocumentUrl(),
                    this.getAtdDocInfoDO().getPageNum());
        }

        // Arguments are positional and must follow the QuestionDataObject constructor's order; the
        // asked date comes from the askedDate string and the answered date from the Unix value,
        // through two TimeUtils.getDate overloads. Long.parseLong needs userId to be a decimal
        // number within long range; null, empty or non-numeric text throws NumberFormatException
        // and aborts the whole conversion.
        return new QuestionDataObject(
                this.getId(),
                this.getTitle(),
                this.getType(),
                TimeUtils.getDate(this.getAskedDate()),
                TimeUtils.getDate(this.getAnsweredDateUnix()),
                this.getNumAnswerAttachments(),
                this.getRating(),
                this.getSubject(),
                this.getNumUnlocks(),
                this.getNumViews(),
                this.getAnswerThreadId(),
                Long.parseLong(this.getUserId()), // The User ID is actully a string in the database
                this.getCategoryId(),
                this.getResourceUrl(),
                this.getQuestionType(),
                this.isUserUnlocked(),
                threads,
                atdInfo,
                this.isAskedByUser());
    }

    /**
     * Overwrites identity, text, counters, flags, user, category and threads from newQdo, but
     * keeps this object's askedDateUnix, rating, lastUpdateUnix, mode, price, thumbnail text and
     * URL, numAnswers, derivedQuestionStatus, view and library times and document-info link.
     */
    public void updateWithNewData(QuestionDO newQdo) {
        // Deposited is not copied from the new data.
        this.setId(newQdo.getId());
        this.setTitle(newQdo.getTitle());
        this.setType(newQdo.getType());
        this.setAskedDate(newQdo.getAskedDate());
        this.setAnsweredDateUnix(newQdo.getAnsweredDateUnix());
        this.setNumAnswerAttachments(newQdo.getNumAnswerAttachments());
        this.setSubject(newQdo.getSubject());
        this.setNumUnlocks(newQdo.getNumUnlocks());
        this.setNumViews(newQdo.getNumViews());
        this.setAnswerThreadId(newQdo.getAnswerThreadId());
        this.setUserId(newQdo.getUserId());
        // getCategoryId boxes and setCategoryId unboxes, so this round trip never meets null.
        this.setCategoryId(newQdo.getCategoryId());
        this.setResourceUrl(newQdo.getResourceUrl());
        this.setAskedByUser(newQdo.isAskedByUser());
        this.setQuestionType(newQdo.getQuestionType());
        this.setUserUnlocked(newQdo.isUserUnlocked());
        // The list object is reused rather than replaced; clearing it first stops threads from the
        // previous fetch from lingering beside the new ones.
        this.getThreads().clear();
        // Appends newQdo's threads in their existing order, so thread order after a merge follows
        // the new data.
        this.getThreads().addAll(newQdo.getThreads());
    }
}

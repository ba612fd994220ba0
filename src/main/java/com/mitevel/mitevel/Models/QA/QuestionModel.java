/*
 * Holds one question in memory and moves it between three forms: an Android Parcel for passing
 * between components, a Realm QuestionDO for storage, and a sort order for lists. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order and with the same types,
 * because a Parcel carries no field names. toQuestionDO also converts the nested threads and
 * document info into their own storage objects. compareTo reads the last login time from UserPrefs
 * on every call, so the ordering depends on that shared preference as well as on the two
 * questions.
 */
package com.mitevel.mitevel.Models.QA;

import com.mitevel.mitevel.Utils.TimeUtils;
import prefs.UserPrefs;

import android.os.Parcel;
import android.os.Parcelable;


import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class QuestionModel implements Comparable, Parcelable {

    public long id;
    public long userId;
    public String title;
    public String type;
    public Date askedDate;
    public long timeAddedToLibrary;

    public String thumbnailText;
    public String thumbnailUrl;
    public int numAnswerAttachments;

    public float rating;
    public int deposited;
    public int price;
    public String derivedQuestionStatus;
    public long answerThreadId;
    /**
     * categoryId is stored by toQuestionDO but not written to the parcel, so a question rebuilt by
     * CREATOR has it at 0.
     */
    public long categoryId;
    public String subject;
    public int numAnswers;
    public long answeredDateUnix;
    public long lastUpdateUnix;
    public long numUnlocks;
    public long numViews;
    public long timeLastViewed;
    public boolean askedByUser;
    public long syncTime;
    public String extraInfo;
    /**
     * archived and selected are neither parcelled nor copied by toQuestionDO, so they live only in
     * this object. pinned is parcelled but not copied to QuestionDO.
     */
    public boolean archived;
    public boolean pinned;
    public boolean selected;
    public com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo atdDocInfo;
    public String mode;
    public String resourceUrl;
    /**
     * Raw list expected to hold QAThread items, since toQuestionDO and getThreadsList cast to that
     * type. It may be null until getThreads is called.
     */
    public List threads;

    /**
     * Parcelable needs this static CREATOR. It starts from the no-argument constructor and reads
     * the fields back in exactly the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<QuestionModel> CREATOR = new Parcelable.Creator<QuestionModel>() {
        @Override
        public QuestionModel createFromParcel(Parcel parcel) {
            QuestionModel question = new QuestionModel();
            question.id = parcel.readLong();
            question.userId = parcel.readLong();
            question.title = parcel.readString();
            question.type = parcel.readString();
            // askedDate crosses the parcel as the text from TimeUtils.getFormattedDate and is
            // parsed back with TimeUtils.getDate, so it keeps only what that text format holds.
            question.askedDate = TimeUtils.getDate(parcel.readString());
            question.answeredDateUnix = parcel.readLong();
            question.thumbnailText = parcel.readString();
            question.thumbnailUrl = parcel.readString();
            question.numAnswerAttachments = parcel.readInt();
            question.rating = parcel.readFloat();
            question.subject = parcel.readString();
            question.timeAddedToLibrary = parcel.readLong();
            question.timeLastViewed = parcel.readLong();
            question.numUnlocks = parcel.readLong();
            question.numViews = parcel.readLong();
            question.answerThreadId = parcel.readLong();
            // type is read a second time because writeToParcel writes it twice. Both reads must
            // stay, or every later field would shift by one slot.
            question.type = parcel.readString();
            question.numAnswers = parcel.readInt();
            question.price = parcel.readInt();
            question.deposited = parcel.readInt();
            question.lastUpdateUnix = parcel.readLong();
            question.derivedQuestionStatus = parcel.readString();
            // Booleans travel as single bytes, 1 for true and 0 for false. Any nonzero byte reads
            // back as true.
            question.askedByUser = parcel.readByte() != 0;
            question.pinned = parcel.readByte() != 0;
            question.syncTime = parcel.readLong();
            question.extraInfo = parcel.readString();
            question.mode = parcel.readString();
            question.resourceUrl = parcel.readString();
            // The class loader of QuestionModel is passed so the parcel can find the creator of
            // the nested document-info object.
            question.atdDocInfo = parcel.readParcelable(QuestionModel.class.getClassLoader());
            return question;
        }

        @Override
        public QuestionModel[] newArray(int size) {
            return new QuestionModel[size];
        }
    };
    /**
     * Creates the list on first call and stores it in the field. It therefore never returns null,
     * and items added to the returned list stay on the question.
     */
    public final List getThreads() {
        if (this.threads == null) {
            this.threads = new ArrayList();
        }
        return this.threads;
    }

    /**
     * Copies each field onto a new QuestionDO. askedDate must be non-null, since both its
     * formatted text and its getTime millisecond value are stored. userId is stored as its decimal
     * string, so 42 becomes "42".
     */
    public final QuestionDO toQuestionDO() {
        QuestionDO questionDO = new QuestionDO();
        questionDO.setId(this.id);
        questionDO.setUserId(String.valueOf(this.userId));
        questionDO.setTitle(this.title);
        questionDO.setType(this.type);
        questionDO.setAskedDate(TimeUtils.getFormattedDate(this.askedDate));
        questionDO.setAskedDateUnix(this.askedDate.getTime());
        questionDO.setAnsweredDateUnix(this.answeredDateUnix);
        questionDO.setThumbnailText(this.thumbnailText);
        questionDO.setThumbnailUrl(this.thumbnailUrl);
        questionDO.setNumAnswerAttachments(this.numAnswerAttachments);
        questionDO.setRating(this.rating);
        questionDO.setSubject(this.subject);
        questionDO.setTimeAddedToLibrary(this.timeAddedToLibrary);
        questionDO.setTimeLastViewed(this.timeLastViewed);
        questionDO.setNumUnlocks(this.numUnlocks);
        questionDO.setNumViews(this.numViews);
        questionDO.setAnswerThreadId(this.answerThreadId);
        questionDO.setCategoryId(this.categoryId);
        questionDO.setNumAnswers(this.numAnswers);
        questionDO.setPrice(this.price);
        questionDO.setDeposited(this.deposited);
        questionDO.setLastUpdateUnix(this.lastUpdateUnix);
        questionDO.setDerivedQuestionStatus(this.derivedQuestionStatus);
        questionDO.setAskedByUser(this.askedByUser);
        questionDO.setMode(this.mode);
        questionDO.setResourceUrl(this.resourceUrl);
        // A null thread list yields an empty RealmList rather than null. Otherwise each QAThread
        // is converted with toQAThreadDO, in list order.
        RealmList threadList = new RealmList();
        List threads = this.threads;
        if (threads != null) {
            for (QAThread thread : (List<QAThread>) threads) {
                threadList.add(thread.toQAThreadDO());
            }
        }

        questionDO.setThreads(threadList);
        // atdDocInfo is converted through toATDDocInfoDO on a freshly built ATDDocInfoDO, and the
        // result is what gets attached.
        questionDO.setAtdDocInfoDO((new ATDDocInfoDO()).toATDDocInfoDO(this.atdDocInfo));
        return questionDO;
    }

    // Questions updated since the last view and login come first, then non-cancelled ones,
    // then the most recently updated.
    @Override
    public final int compareTo(Object other) {
        // other must be a QuestionModel, or the cast throws ClassCastException. Both
        // derivedQuestionStatus values must be non-null, because equals is called on them.
        QuestionModel otherQuestion = (QuestionModel) other;
        // A question counts as seen when it was viewed after its last update, or when the stored
        // lastLoginTime (0 when absent) is later than that update. Example: timeLastViewed 50,
        // lastUpdateUnix 80 and lastLoginTime 100 make it seen, because 100 > 80.
        boolean thisSeen = this.timeLastViewed > this.lastUpdateUnix || UserPrefs.getInstance().preferences.getLong("lastLoginTime", 0L) > this.lastUpdateUnix;
        boolean otherSeen = otherQuestion.timeLastViewed > otherQuestion.lastUpdateUnix || UserPrefs.getInstance().preferences.getLong("lastLoginTime", 0L) > otherQuestion.lastUpdateUnix;

        // The match is exact and case-sensitive, so any other spelling counts as not cancelled.
        boolean thisCancelled = this.derivedQuestionStatus.equals("Cancelled");
        boolean otherCancelled = otherQuestion.derivedQuestionStatus.equals("Cancelled");
        // A positive result sorts this after other. A seen question against an unseen one returns
        // 1, so the unseen one is placed first.
        if (thisSeen && !otherSeen) {
            return 1;
        }
        if (!thisSeen && otherSeen) {
            return -1;
        }
        if (thisCancelled && !otherCancelled) {
            return 1;
        }
        if (!thisCancelled && otherCancelled) {
            return -1;
        }
        // When both have the same seen and cancelled state, lastUpdateUnix 100 against 200 returns
        // 1, so the question updated at 200 comes first. Equal times return 0.
        if (this.lastUpdateUnix < otherQuestion.lastUpdateUnix) {
            return 1;
        }
        if (this.lastUpdateUnix == otherQuestion.lastUpdateUnix) {
            return 0;
        }
        return -1;
    }

    /**
     * Must match createFromParcel field for field, including the second write of type. The flags
     * are passed on to the nested atdDocInfo.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeLong(this.userId);
        parcel.writeString(this.title);
        parcel.writeString(this.type);
        parcel.writeString(TimeUtils.getFormattedDate(this.askedDate));
        parcel.writeLong(this.answeredDateUnix);
        parcel.writeString(this.thumbnailText);
        parcel.writeString(this.thumbnailUrl);
        parcel.writeInt(this.numAnswerAttachments);
        parcel.writeFloat(this.rating);
        parcel.writeString(this.subject);
        parcel.writeLong(this.timeAddedToLibrary);
        parcel.writeLong(this.timeLastViewed);
        parcel.writeLong(this.numUnlocks);
        parcel.writeLong(this.numViews);
        parcel.writeLong(this.answerThreadId);
        parcel.writeString(this.type);
        parcel.writeInt(this.numAnswers);
        parcel.writeInt(this.price);
        parcel.writeInt(this.deposited);
        parcel.writeLong(this.lastUpdateUnix);
        parcel.writeString(this.derivedQuestionStatus);
        // Writes 1 or 0, which createFromParcel turns back into a boolean by testing for nonzero.
        parcel.writeByte((byte)(this.askedByUser ? 1 : 0));
        parcel.writeByte((byte)(this.pinned ? 1 : 0));
        parcel.writeLong(this.syncTime);
        parcel.writeString(this.extraInfo);
        parcel.writeString(this.mode);
        parcel.writeString(this.resourceUrl);
        parcel.writeParcelable(this.atdDocInfo, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Accessors under the names the callers of its older name (QA) use; the question id is id and
    // the thread list is threads.
    public long getQuestionId() { return id; }
    /**
     * Writes id, which is the first value parcelled and the id stored by toQuestionDO.
     */
    public void setQuestionId(long questionId) { this.id = questionId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public void setAskedDate(Date askedDate) { this.askedDate = askedDate; }
    public void setAnsweredDateUnix(long answeredDateUnix) { this.answeredDateUnix = answeredDateUnix; }
    public void setThumbnailText(String thumbnailText) { this.thumbnailText = thumbnailText; }
    /**
     * getThumbNailUrl and setThumbNailUrl read and write thumbnailUrl despite the capital N in
     * their names.
     */
    public String getThumbNailUrl() { return thumbnailUrl; }
    public void setThumbNailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public void setNumAnswerAttachments(int numAnswerAttachments) { this.numAnswerAttachments = numAnswerAttachments; }
    public float getRating() { return rating; }
    /**
     * A null rating is stored as 0, since the primitive field cannot hold null.
     */
    public void setRating(Float rating) { this.rating = rating == null ? 0f : rating; }
    public int getDeposited() { return deposited; }
    public void setDeposited(int deposited) { this.deposited = deposited; }
    public void setPrice(int price) { this.price = price; }
    public String getDerivedQuestionStatus() { return derivedQuestionStatus; }
    public void setDerivedQuestionStatus(String derivedQuestionStatus) { this.derivedQuestionStatus = derivedQuestionStatus; }
    public long getAnswerThreadId() { return answerThreadId; }
    public void setAnswerThreadId(long answerThreadId) { this.answerThreadId = answerThreadId; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public int getNumAnswers() { return numAnswers; }
    public void setNumAnswers(int numAnswers) { this.numAnswers = numAnswers; }
    public long getLastUpdateUnix() { return lastUpdateUnix; }
    public void setLastUpdateUnix(long lastUpdateUnix) { this.lastUpdateUnix = lastUpdateUnix; }
    public long getNumUnlocks() { return numUnlocks; }
    public void setNumUnlocks(long numUnlocks) { this.numUnlocks = numUnlocks; }
    public void setNumViews(long numViews) { this.numViews = numViews; }
    public void setTimeLastViewed(long timeLastViewed) { this.timeLastViewed = timeLastViewed; }
    public void setTimeAddedToLibrary(long timeAddedToLibrary) { this.timeAddedToLibrary = timeAddedToLibrary; }
    public boolean isAskedByUser() { return askedByUser; }
    public void setAskedByUser(boolean askedByUser) { this.askedByUser = askedByUser; }
    public void setMode(String mode) { this.mode = mode; }
    /**
     * Goes through getThreads, so it returns the live list and creates it when absent. The cast to
     * QAThread is unchecked.
     */
    public List<QAThread> getThreadsList() { return (List<QAThread>) getThreads(); }
    /**
     * Stores the given list itself, not a copy, so later changes to it show in getThreadsList and
     * toQuestionDO.
     */
    public void setThreadsList(List<QAThread> threads) { this.threads = threads; }
}

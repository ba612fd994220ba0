/*
 * Stores, in Realm, a course in a user's library. It holds the course's ids, its display text, its
 * archive state, counts of archived and unarchived content, and two lists of the course's content.
 * It also keeps separate sync times for questions, documents and uploaded documents. Every member
 * is a plain accessor. The counts are stored values and are never worked out from the lists here.
 * Whoever adds, removes or archives content must update the counts in the same step, or they will
 * disagree with the lists.
 */
package com.mitevel.mitevel.Persistence.Database.Models.Courses;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Saves course info together with lists of the content related to the course
 *
 * Course content can be in either of the two lists (documents or questions)
 *
 */
public class LibraryCourseDO extends RealmObject {

    /**
     * Kept apart from realCourseId; nothing in this class relates the two ids.
     */
    private long courseId;

    private String userId;

    private long realCourseId;

    private String name;

    private long schoolId;

    private String subtitle;

    private boolean archived;

    /**
     * Stored count, not derived from contentDocuments or contentQuestions, so it changes only
     * through its setter.
     */
    private int archivedContentCount;

    /**
     * Raw RealmList with no declared element type, so the compiler cannot check what is put into
     * it.
     */
    private RealmList contentDocuments;

    private RealmList contentQuestions;

    /**
     * The three sync times are separate fields, so updating one leaves the other two as they were.
     */
    private long timeQuestionsLastSynced; // last time questions synced

    private long timeDocumentsLastSynced; // last time docs synced

    private long timeUploadedDocumentsLastSynced; // last time uploaded docs synced

    private long lastModifiedOnUnix;

    /**
     * Like archivedContentCount, it is set only through its setter and is not kept in step with
     * the lists here.
     */
    private int unarchivedContentCount;

    /**
     * Realm needs a public no-argument constructor to build instances when loading.
     */
    @SuppressWarnings("unused")
    public LibraryCourseDO() {
    }


    public int getArchivedContentCount() {
        return archivedContentCount;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through it show up on this
     * object.
     */
    public RealmList getContentDocuments() {
        return contentDocuments;
    }

    public RealmList getContentQuestions() {
        return contentQuestions;
    }

    public long getCourseId() {
        return courseId;
    }

    public long getLastModifiedOnUnix() {
        return lastModifiedOnUnix;
    }

    public String getName() {
        return name;
    }

    public long getRealCourseId() {
        return realCourseId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getTimeDocumentsLastSynced() {
        return timeDocumentsLastSynced;
    }

    public long getTimeQuestionsLastSynced() {
        return timeQuestionsLastSynced;
    }

    public long getTimeUploadedDocumentsLastSynced() {
        return timeUploadedDocumentsLastSynced;
    }

    public int getUnarchivedContentCount() {
        return unarchivedContentCount;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setArchivedContentCount(int archivedContentCount) {
        this.archivedContentCount = archivedContentCount;
    }

    /**
     * Replaces the whole list reference; it does not merge into the existing list.
     */
    public void setContentDocuments(RealmList contentDocuments) {
        this.contentDocuments = contentDocuments;
    }

    public void setContentQuestions(RealmList contentQuestions) {
        this.contentQuestions = contentQuestions;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setLastModifiedOnUnix(long lastModifiedOnUnix) {
        this.lastModifiedOnUnix = lastModifiedOnUnix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealCourseId(long realCourseId) {
        this.realCourseId = realCourseId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimeDocumentsLastSynced(long timeDocumentsLastSynced) {
        this.timeDocumentsLastSynced = timeDocumentsLastSynced;
    }

    public void setTimeQuestionsLastSynced(long timeQuestionsLastSynced) {
        this.timeQuestionsLastSynced = timeQuestionsLastSynced;
    }

    public void setTimeUploadedDocumentsLastSynced(long timeUploadedDocumentsLastSynced) {
        this.timeUploadedDocumentsLastSynced = timeUploadedDocumentsLastSynced;
    }

    public void setUnarchivedContentCount(int unarchivedContentCount) {
        this.unarchivedContentCount = unarchivedContentCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}

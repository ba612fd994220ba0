/*
 * Stores, in Realm, one piece of course content: the link from a course to a document or a
 * question, with the owning user, an archive flag and a last-modified time. Every member is a
 * plain getter or setter with no checks. Nothing here keeps contentType, contentTypeId and the two
 * links in agreement, so callers must set them together.
 */
package com.mitevel.mitevel.Persistence.Database.Models.Courses;

import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;

import io.realm.RealmObject;

/**
 * Saves content (document/question) models related to a course.
 * Can be either question or doc in this object
 */
public class CourseContentDO extends RealmObject {

    private long courseContentId;

    private long contentTypeId; // id of the underlying document or question

    /**
     * Free-form string with no check here against which of document or question is actually set.
     */
    private String contentType;

    private long courseId;

    private boolean archived;

    /**
     * Realm link to the document. It is set independently of question, so nothing here stops both
     * or neither being filled.
     */
    private DocumentDO document;

    private QuestionDO question;

    /**
     * Stored as the raw long it is given; no unit conversion happens in this class.
     */
    private long lastModifiedOnUnix;

    private String userId;

    /**
     * Realm needs a public no-argument constructor to build instances when reading from the
     * database.
     */
    @SuppressWarnings("unused")
    public CourseContentDO() {}

    public String getContentType() {
        return contentType;
    }

    public long getContentTypeId() {
        return contentTypeId;
    }

    public long getCourseContentId() {
        return courseContentId;
    }

    public long getCourseId() {
        return courseId;
    }

    public DocumentDO getDocument() {
        return document;
    }

    public long getLastModifiedOnUnix() {
        return lastModifiedOnUnix;
    }

    public QuestionDO getQuestion() {
        return question;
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

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentTypeId(long contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public void setCourseContentId(long courseContentId) {
        this.courseContentId = courseContentId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setDocument(DocumentDO document) {
        this.document = document;
    }

    public void setLastModifiedOnUnix(long lastModifiedOnUnix) {
        this.lastModifiedOnUnix = lastModifiedOnUnix;
    }

    public void setQuestion(QuestionDO question) {
        this.question = question;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

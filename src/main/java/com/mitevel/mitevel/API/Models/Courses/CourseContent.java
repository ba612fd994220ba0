/*
 * Item inside a library course as parsed by Gson: the course and user it belongs to, the content's
 * type and id, a status string, an archived flag and the last change time. updateFolderContentDO
 * copies these onto a CourseContentDO for local storage, but status is not part of that copy.
 * Several fields are protected, so subclasses can read and assign them directly.
 */
package com.mitevel.mitevel.API.Models.Courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;

import java.util.Date;

public class CourseContent {

    /**
     * From "library_folder_content_id": this entry's own id, distinct from courseId, which names
     * the course that contains it.
     */
    @Expose
    @SerializedName("library_folder_content_id")
    private long courseContentId;

    @Expose
    @SerializedName("library_folder_id")
    protected long courseId;

    @Expose
    @SerializedName("user_id")
    protected String userId;

    @Expose
    @SerializedName("content_type")
    protected String contentType;

    @Expose
    @SerializedName("content_type_id")
    protected long contentTypeId;

    @Expose
    @SerializedName("status")
    protected String status;

    @Expose
    @SerializedName("archived")
    private boolean archived;

    @Expose
    @SerializedName("last_modified_on")
    protected Date lastModifiedOn;

    public long getCourseContentId() {
        return courseContentId;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getUserId() {
        return userId;
    }

    public String getContentType() {
        return contentType;
    }

    public long getContentTypeId() {
        return contentTypeId;
    }

    public String getStatus() {
        return status;
    }

    public boolean isArchived() {
        return archived;
    }

    public Date getLastModifiedOn() {
        return lastModifiedOn;
    }

    public void setCourseContentId(long courseContentId) {
        this.courseContentId = courseContentId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentTypeId(long contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setLastModifiedOn(Date lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    /**
     * Copies the values through the getters, so a subclass that overrides a getter changes what is
     * stored. Fills the given DO in place and returns nothing.
     */
    public void updateFolderContentDO(CourseContentDO courseContentDO) {
        courseContentDO.setCourseContentId(getCourseContentId());
        courseContentDO.setCourseId(getCourseId());
        courseContentDO.setUserId(getUserId());
        courseContentDO.setContentType(getContentType());
        courseContentDO.setContentTypeId(getContentTypeId());
        courseContentDO.setArchived(isArchived());
        // A null lastModifiedOn throws NullPointerException here, after the earlier setters have
        // already written to the DO.
        courseContentDO.setLastModifiedOnUnix(getLastModifiedOn().getTime());
    }

}

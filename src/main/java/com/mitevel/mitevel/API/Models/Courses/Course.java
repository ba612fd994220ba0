/*
 * Library course as read from the API by Gson, plus local fields without @Expose for selection and
 * three sync timestamps. toCourseDO and updateFolderDO copy the fields into a LibraryCourseDO for
 * the database, passing folderTypeId as its real course id. toCourseObject wraps only folderTypeId
 * in a domain CourseObject. updateFolderDO reads lastModifiedOn's time, so that date must be set
 * before either conversion runs.
 */
package com.mitevel.mitevel.API.Models.Courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO;

import java.util.Date;

public class Course {
    /**
     * Taken from "library_folder_id": the library folder's id, stored here as the course id.
     */
    @Expose
    @SerializedName("library_folder_id")
    private long courseId;

    @Expose
    @SerializedName("school_id")
    private long schoolId;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Parsed from "last_modified_on" with no getter. updateFolderDO converts it to milliseconds
     * via Date.getTime.
     */
    @Expose
    @SerializedName("last_modified_on")
    private Date lastModifiedOn;

    @Expose
    @SerializedName("deleted_on")
    private Date deletedOn;

    @Expose
    @SerializedName("content_count")
    private int unarchivedContentCount;

    @Expose
    @SerializedName("archived_count")
    private int archivedContentCount;

    @Expose
    @SerializedName("archived")
    private boolean archived;

    /**
     * Real course id for this folder. It is copied to realCourseId and is the only value
     * toCourseObject and CoursesTaggedToResponse read.
     */
    @Expose
    @SerializedName("folder_type_id")
    private long folderTypeId;

    private boolean selected;
    private long timeDocumentsLastSynced;
    private long timeQuestionsLastSynced;
    private long timeUploadedDocumentsLastSynced;

    public long getCourseId() {
        return courseId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Date getDeletedOn() {
        return deletedOn;
    }

    public int getUnarchivedContentCount() {
        return unarchivedContentCount;
    }

    public int getArchivedContentCount() {
        return archivedContentCount;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLastModifiedOn(Date lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public void setUnarchivedContentCount(int contentCount) {
        this.unarchivedContentCount = contentCount;
    }

    public void setArchivedContentCount(int archivedCount) {
        this.archivedContentCount = archivedCount;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public long getTimeDocumentsLastSynced() {
        return timeDocumentsLastSynced;
    }

    public void setTimeDocumentsLastSynced(long time) {
        timeDocumentsLastSynced = time;
    }

    public long getTimeUploadedDocumentsLastSynced() {
        return timeUploadedDocumentsLastSynced;
    }

    public void setTimeUploadedDocumentsLastSynced(long time) {
        timeUploadedDocumentsLastSynced = time;
    }

    public long getTimeQuestionsLastSynced() {
        return timeQuestionsLastSynced;
    }

    public void setTimeQuestionsLastSynced(long time) {
        timeQuestionsLastSynced = time;
    }

    public long getFolderTypeId() {
        return folderTypeId;
    }

    public void setFolderTypeId(long folderTypeId) {
        this.folderTypeId = folderTypeId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * Creates a fresh LibraryCourseDO and fills it through updateFolderDO, so both conversion
     * paths copy the same fields.
     */
    public LibraryCourseDO toCourseDO() {
        LibraryCourseDO folderDO = new LibraryCourseDO();
        updateFolderDO(folderDO);
        return folderDO;
    }

    /**
     * Copies this course onto an existing LibraryCourseDO in place. It also rewrites this object's
     * zero sync times, so calling it changes the course itself.
     */
    public void updateFolderDO(LibraryCourseDO libraryCourseDO) {
        libraryCourseDO.setArchived(archived);
        libraryCourseDO.setCourseId(courseId);
        libraryCourseDO.setRealCourseId(folderTypeId);
        libraryCourseDO.setSchoolId(schoolId);
        libraryCourseDO.setUserId(userId);
        libraryCourseDO.setName(name);
        libraryCourseDO.setSubtitle(subtitle);
        // A null lastModifiedOn throws NullPointerException here, after the setters above have
        // already written to the DO.
        libraryCourseDO.setLastModifiedOnUnix(lastModifiedOn.getTime());
        libraryCourseDO.setUnarchivedContentCount(unarchivedContentCount);
        libraryCourseDO.setArchivedContentCount(archivedContentCount);
        // An unset sync time is replaced by 1, both here and in the stored object
        if (timeDocumentsLastSynced == 0) timeDocumentsLastSynced = 1;
        libraryCourseDO.setTimeDocumentsLastSynced(timeDocumentsLastSynced);
        // The question sync time follows the same rule: only exactly 0 becomes 1, and any other
        // value, such as 5000, is copied unchanged.
        if (timeQuestionsLastSynced == 0) timeQuestionsLastSynced = 1;
        libraryCourseDO.setTimeQuestionsLastSynced(timeQuestionsLastSynced);
        if (timeUploadedDocumentsLastSynced == 0) timeUploadedDocumentsLastSynced = 1;
        libraryCourseDO.setTimeUploadedDocumentsLastSynced(timeUploadedDocumentsLastSynced);
    }

    /**
     * Only folderTypeId reaches the domain object; name, counts and sync times are left out.
     */
    public com.mitevel.mitevel.Models.Courses.CourseObject toCourseObject() {
        return new com.mitevel.mitevel.Models.Courses.CourseObject(folderTypeId);
    }

}

/*
 * Holds one document as a Realm object: its id and owner, a linked course, upload time, preview
 * links, text fields, counters and per-user state such as library and view times. Each field has a
 * plain getter and setter with no checks or conversions, so values are stored exactly as given. No
 * field is a primary key, so Realm does not enforce a unique id.
 */
package com.mitevel.mitevel.Persistence.Database.Models;

import io.realm.RealmObject;

public class DocumentDO extends RealmObject {
    private long id;
    /**
     * A link to a separate CourseDO Realm object rather than a copy of its fields.
     */
    private CourseDO course;
    /**
     * The upload time is kept twice: as text here and as a number in uploadDateUnix. The setters
     * do not keep the two in step, so callers must set both.
     */
    private String uploadDate;
    /**
     * The owner id is a String here, unlike the long id of the document itself.
     */
    private String userId;
    private int numPages;
    private long uploadDateUnix;
    private String fileHash;
    private String salt;
    private String previewUrl;
    private String title;
    private String summary;
    /**
     * The counters are longs replaced whole by their setters. Nothing in this class increments
     * them.
     */
    private long numViews;
    private long numLikes;
    private long numUnlocks;
    private boolean uploadedDoc;
    private long timeLastViewed;
    private long timeAddedToLibrary;
    private String status;
    private long jobId;
    private String backupPreviewUrl;
    /**
     * The field is named isStale, while its accessors are isStale and setStale.
     */
    private boolean isStale;
    private String resourceUrl;

    /**
     * Realm needs this public no-argument constructor. Every field starts at 0, false or null
     * until a setter runs.
     */
    public DocumentDO() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CourseDO getCourse() {
        return course;
    }

    public void setCourse(CourseDO course) {
        this.course = course;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getNumPages() {
        return numPages;
    }

    public void setNumPages(int numPages) {
        this.numPages = numPages;
    }

    public long getUploadDateUnix() {
        return uploadDateUnix;
    }

    public void setUploadDateUnix(long uploadDateUnix) {
        this.uploadDateUnix = uploadDateUnix;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getNumViews() {
        return numViews;
    }

    public void setNumViews(long numViews) {
        this.numViews = numViews;
    }

    public long getNumLikes() {
        return numLikes;
    }

    public void setNumLikes(long numLikes) {
        this.numLikes = numLikes;
    }

    public long getNumUnlocks() {
        return numUnlocks;
    }

    public void setNumUnlocks(long numUnlocks) {
        this.numUnlocks = numUnlocks;
    }

    public boolean isUploadedDoc() {
        return uploadedDoc;
    }

    public void setUploadedDoc(boolean uploadedDoc) {
        this.uploadedDoc = uploadedDoc;
    }

    public long getTimeLastViewed() {
        return timeLastViewed;
    }

    public void setTimeLastViewed(long timeLastViewed) {
        this.timeLastViewed = timeLastViewed;
    }

    public long getTimeAddedToLibrary() {
        return timeAddedToLibrary;
    }

    public void setTimeAddedToLibrary(long timeAddedToLibrary) {
        this.timeAddedToLibrary = timeAddedToLibrary;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public String getBackupPreviewUrl() {
        return backupPreviewUrl;
    }

    public void setBackupPreviewUrl(String backupPreviewUrl) {
        this.backupPreviewUrl = backupPreviewUrl;
    }

    public boolean isStale() {
        return isStale;
    }

    public void setStale(boolean stale) {
        isStale = stale;
    }

    public String getResourceUrl() { return resourceUrl; }

    public void setResourceUrl(String resourceUrl) { this.resourceUrl = resourceUrl; }
}

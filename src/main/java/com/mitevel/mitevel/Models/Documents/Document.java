package com.mitevel.mitevel.Models.Documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitevel.mitevel.Models.CourseFilter;
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO;
import com.mitevel.mitevel.Utils.TimeUtils;

import java.util.Date;

public class Document implements android.os.Parcelable {

    /**
     * id and selected are public, so callers can change them without going through the setters.
     */
    public long id;
    private String title;
    private CourseFilter course;
    private String previewUrl;
    private String backupPreviewUrl;
    private String summary;
    private String type;
    private String username;
    private Date uploadDate;
    private long numViews;
    private long numUnlocks;
    private long numLikes;
    private int numPages;
    private String fileHash;
    private String salt;
    private long timeAddedToLibrary;
    public boolean selected;
    private long timeLastViewed;
    private boolean uploadedDoc;
    private String status;
    private long jobId;
    private boolean isStale;
    private boolean hasAnswers;
    private String resourceUrl;

    public Document(){}

    public long getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }

    public CourseFilter getCourse() {
        return course;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }


    public String getBackupPreviewUrl() {
        return backupPreviewUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public long getNumViews() {
        return numViews;
    }

    public String getFormattedUploadDate() {
        return TimeUtils.getCreatedDate(uploadDate);
    }

    public long getNumUnlocks() {
        return numUnlocks;
    }

    public int getNumPages() {
        return numPages;
    }

    public long getNumLikes() {
        return numLikes;
    }

    public String getFileHash() {
        return fileHash;
    }

    public boolean getSelected() {
        return selected;
    }

    public Date getUploadDate() {
        return uploadDate;
    }

    public void setId(long id) {
        this.id = id;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCourse(CourseFilter course) {
        this.course = course;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setBackupPreviewUrl(String backupPreviewUrl) {
        this.backupPreviewUrl = backupPreviewUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNumViews(long numViews) {
        this.numViews = numViews;
    }

    public void setUploadDate(Date uploadDate) {
        this.uploadDate = uploadDate;
    }

    public void setNumUnlocks(long numUnlocks) {
        this.numUnlocks = numUnlocks;
    }

    public void setNumPages(int numPages) {
        this.numPages = numPages;
    }

    public void setNumLikes(long numLikes) {
        this.numLikes = numLikes;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setTimeAddedToLibrary(long timeAddedToLibrary) {
        this.timeAddedToLibrary = timeAddedToLibrary;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getTimeLastViewed() {
        return timeLastViewed;
    }

    public void setTimeLastViewed(long timeLastViewed) {
        this.timeLastViewed = timeLastViewed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isUploadedDoc() {
        return uploadedDoc;
    }

    public void setUploadedDoc(boolean uploadedDoc) {
        this.uploadedDoc = uploadedDoc;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public boolean isStale() {
        return isStale;
    }

    public void setStale(boolean stale) {
        isStale = stale;
    }

    public boolean isHasAnswers() {
        return hasAnswers;
    }

    public void setHasAnswers(boolean hasAnswers) {
        this.hasAnswers = hasAnswers;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    /**
     * Builds a new database object from the current fields. course and uploadDate must be
     * non-null, because course.toCourseDO() and uploadDate.getTime() are called directly and throw
     * NullPointerException otherwise. The username is stored as the object's user id.
     */
    public DocumentDO toDocumentDO() {
        DocumentDO documentDO = new DocumentDO();
        documentDO.setId(id);
        documentDO.setTitle(title);
        // The course is converted through its own toCourseDO, so the database object holds a
        // course model rather than the filter object.
        documentDO.setCourse(course.toCourseDO());
        documentDO.setPreviewUrl(previewUrl);
        documentDO.setBackupPreviewUrl(backupPreviewUrl);
        documentDO.setSummary(summary);
        documentDO.setNumViews(numViews);
        // The upload date is stored in two forms: the TimeUtils string and epoch milliseconds from
        // Date.getTime.
        documentDO.setUploadDate(TimeUtils.getFormattedDate(uploadDate));
        documentDO.setUploadDateUnix(uploadDate.getTime());
        documentDO.setNumUnlocks(numUnlocks);
        documentDO.setNumPages(numPages);
        documentDO.setNumLikes(numLikes);
        documentDO.setFileHash(fileHash);
        documentDO.setSalt(salt);
        documentDO.setTimeAddedToLibrary(timeAddedToLibrary);
        documentDO.setUploadedDoc(uploadedDoc);
        documentDO.setStatus(status);
        documentDO.setJobId(jobId);
        documentDO.setUserId(username);
        documentDO.setStale(isStale);
        documentDO.setResourceUrl(resourceUrl);
        return documentDO;
    }

    /**
     * Restores fields in exactly the order writeToParcel wrote them; a change to the order or set
     * of fields in one method must be matched in the other, or every later read is misaligned.
     * selected and timeLastViewed are not written, so they come back as false and 0.
     */
    protected Document(android.os.Parcel in) {
        id = in.readLong();
        title = in.readString();
        // readValue reads the type tag written by writeValue and uses CourseFilter's class loader
        // to rebuild the course; a null course written with writeValue comes back as null.
        course = (CourseFilter) in.readValue(CourseFilter.class.getClassLoader());
        previewUrl = in.readString();
        backupPreviewUrl = in.readString();
        summary = in.readString();
        type = in.readString();
        username = in.readString();
        // The date crosses the parcel as a string, so the restored Date keeps only what
        // TimeUtils.getFormattedDate puts into the string and TimeUtils.getDate can parse back.
        uploadDate = TimeUtils.getDate(in.readString());
        numViews = in.readLong();
        numUnlocks = in.readLong();
        numLikes = in.readLong();
        numPages = in.readInt();
        fileHash = in.readString();
        salt = in.readString();
        timeAddedToLibrary = in.readLong();
        // Booleans travel as single bytes: 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        uploadedDoc = in.readByte() != 0;
        status = in.readString();
        jobId = in.readLong();
        isStale = in.readByte() != 0;
        hasAnswers = in.readByte() != 0;
        resourceUrl = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeValue(course);
        dest.writeString(previewUrl);
        dest.writeString(backupPreviewUrl);
        dest.writeString(summary);
        dest.writeString(type);
        dest.writeString(username);
        // Written as the formatted string that the Parcel constructor parses with
        // TimeUtils.getDate, not as epoch milliseconds.
        dest.writeString(TimeUtils.getFormattedDate(uploadDate));
        dest.writeLong(numViews);
        dest.writeLong(numUnlocks);
        dest.writeLong(numLikes);
        dest.writeInt(numPages);
        dest.writeString(fileHash);
        dest.writeString(salt);
        dest.writeLong(timeAddedToLibrary);
        dest.writeByte((byte) (uploadedDoc ? 1 : 0));
        dest.writeString(status);
        dest.writeLong(jobId);
        dest.writeByte((byte) (isStale ? 1 : 0));
        dest.writeByte((byte) (hasAnswers ? 1 : 0));
        dest.writeString(resourceUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Android components use this to rebuild Document instances and typed arrays of
     * them.
     */
    public static final Parcelable.Creator<Document> CREATOR = new Parcelable.Creator<Document>() {
        @Override
        public Document createFromParcel(android.os.Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };
}

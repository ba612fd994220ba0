/*
 * Represents a document row in a course library, either parsed from JSON or built locally as a
 * placeholder from an upload job. The JSON entity holds the course, title, thumbnails, hash and
 * metadata. getDocumentVO flattens the entity, plus the inherited status and content type id, into
 * a Document for display, and toCourseContentDO turns the row into a database object through the
 * inherited updateFolderContentDO. A separately built Document can be attached with setDocument.
 */
package com.mitevel.mitevel.API.Models.Library;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import prefs.UserPrefs;

import com.mitevel.mitevel.API.Models.CourseDAO;
import com.mitevel.mitevel.API.Models.Courses.CourseContent;
import com.mitevel.mitevel.API.Models.Metadata;
import com.mitevel.mitevel.API.Models.Uploader.UploadJob;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;

import java.util.Date;

import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Models.CourseFilter;

public class LibraryDocument extends CourseContent {
    @Expose
    @SerializedName("entity")
    private CourseDocumentInfo entity;

    /**
     * Kept apart from entity: getDocument returns whatever setDocument stored, while getDocumentVO
     * builds a fresh Document on each call.
     */
    private Document document;

    public LibraryDocument() {
    }

    /**
     * Builds a placeholder row for an upload still being processed: fixed course id -50, status
     * "processing", content type "conversionQueue" and the upload job id as content type id, owned
     * by the user in UserPrefs and stamped with the current time.
     */
    public LibraryDocument(UploadJob uploadJob) {
        super();

        this.courseId = -50L;
        this.status = "processing";
        this.contentType = "conversionQueue";
        this.contentTypeId = uploadJob.getJobid();
        this.userId = UserPrefs.getInstance().getUser().getUserId();
        this.lastModifiedOn = new Date();

        // The entity must exist before the static setters below, which write into it directly.
        this.entity = new CourseDocumentInfo();

        CourseDocumentInfo.setCourse(this.entity, new CourseDAO(uploadJob.getCourse().getSchoolName(),
                                                                uploadJob.getCourse().getDeptAcro(),
                                                                uploadJob.getCourse().getCourseNum()));
        // Sets db_filename to 0 rather than leaving it null, so getDbFilename, which unboxes it,
        // does not throw when getDocumentVO runs on this placeholder.
        CourseDocumentInfo.resetDbFilename(this.entity);
        CourseDocumentInfo.setTitle(this.entity, uploadJob.getTitle());
        CourseDocumentInfo.setFilehash(this.entity, uploadJob.getFilehash());
        CourseDocumentInfo.setDocDate(this.entity, new Date());
        // Empty Metadata, description and thumbnails give getDocumentVO values to read instead of
        // nulls.
        CourseDocumentInfo.setMetadata(this.entity, new Metadata());
        CourseDocumentInfo.clearDescription(this.entity);
        CourseDocumentInfo.clearThumbnail(this.entity);
        CourseDocumentInfo.clearThumbnailOnError(this.entity);
    }

    public Document getDocument() {
        return document;
    }

    /**
     * Creates a new Document on each call. The entity, its course and its metadata must be
     * non-null and db_filename must be present, or this throws NullPointerException.
     */
    public Document getDocumentVO() {
        Document document = new Document();

        CourseFilter courseObject = new CourseFilter();
        courseObject.setSchool(this.entity.getCourse().getSchoolName());
        courseObject.setDepartment(this.entity.getCourse().getDeptAcro());
        courseObject.setCourseNumber(this.entity.getCourse().getCourseNum());
        document.setCourse(courseObject);

        document.setId(this.entity.getDbFilename());
        document.setTitle(this.entity.getTitle());
        document.setSummary(this.entity.getDescription());
        document.setUploadDate(this.entity.getDocDate());
        document.setPreviewUrl(this.entity.getThumbnail());
        document.setBackupPreviewUrl(this.entity.getThumbnailOnError());
        // Falls back to downloads when unlocks is 0: unlocks 0 with downloads 12 gives 12, while
        // unlocks 5 gives 5 whatever the downloads are.
        document.setNumUnlocks(this.entity.getMetadata().getUnlocks() == 0 ? this.entity.getMetadata().getDownloads() : this.entity.getMetadata().getUnlocks());
        document.setNumViews(this.entity.getMetadata().getViews());
        document.setNumPages(this.entity.getMetadata().getPageCount());
        document.setNumLikes(this.entity.getMetadata().getHelpfuls());
        document.setFileHash(this.entity.getFilehash());
        // Status and job id come from the inherited fields, so an upload placeholder shows status
        // processing with its upload job id.
        document.setStatus(this.status);
        document.setJobId(this.contentTypeId);

        return document;
    }

    public CourseDocumentInfo getEntity() {
        return entity;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    /**
     * Fills a new database object through the inherited updateFolderContentDO and returns it.
     */
    public CourseContentDO toCourseContentDO() {
        CourseContentDO ccdo = new CourseContentDO();
        updateFolderContentDO(ccdo);

        return ccdo;
    }


    /**
     * Static nested class. Its static setters take the instance explicitly.
     */
    public static class CourseDocumentInfo {
        @Expose
        @SerializedName("course")
        private CourseDAO course;

        /**
         * Boxed, so JSON without db_filename leaves it null, and getDbFilename then throws on
         * unboxing.
         */
        @Expose
        @SerializedName("db_filename")
        private Long dbFilename;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("doc_date")
        private Date docDate;

        @Expose
        @SerializedName("thumbnail")
        private String thumbnail;

        @Expose
        @SerializedName("thumbnail_on_error")
        private String thumbnailOnError;

        @Expose
        @SerializedName("filehash")
        private String filehash;

        @Expose
        @SerializedName("metadata")
        private Metadata metadata;

        /**
         * The upload constructor uses these setters to fill its placeholder. Each one assigns to
         * the given entity without a null check, so a null entity throws.
         */
        public static void setCourse(CourseDocumentInfo entity, CourseDAO course) {
            entity.course = course;
        }

        public static void resetDbFilename(CourseDocumentInfo entity) {
            entity.dbFilename = 0l;
        }

        public static void clearDescription(CourseDocumentInfo entity) {
            entity.description = "";
        }

        public static void setDocDate(CourseDocumentInfo entity, Date docDate) {
            entity.docDate = docDate;
        }

        public static void setFilehash(CourseDocumentInfo entity, String filehash) {
            entity.filehash = filehash;
        }

        public static void setMetadata(CourseDocumentInfo entity, Metadata metadata) {
            entity.metadata = metadata;
        }

        public static void clearThumbnail(CourseDocumentInfo entity) {
            entity.thumbnail = "";
        }

        public static void clearThumbnailOnError(CourseDocumentInfo entity) {
            entity.thumbnailOnError = "";
        }

        public static void setTitle(CourseDocumentInfo entity, String title) {
            entity.title = title;
        }

        public CourseDAO getCourse() {
            return course;
        }

        public long getDbFilename() {
            return dbFilename;
        }

        public String getDescription() {
            return description;
        }

        public Date getDocDate() {
            return docDate;
        }

        public String getFilehash() {
            return filehash;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getThumbnailOnError() {
            return thumbnailOnError;
        }

        public String getTitle() {
            return title;
        }
    }
}

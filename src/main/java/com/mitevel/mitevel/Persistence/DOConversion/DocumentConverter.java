/*
 * Rebuilds a Document model from its stored row. The row's course is flattened into a
 * CourseFilter, the upload time is converted to a date, and a missing status gets a default.
 */
package com.mitevel.mitevel.Persistence.DOConversion;

import com.mitevel.mitevel.Models.CourseFilter;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Persistence.Database.Models.CourseDO;
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO;
import com.mitevel.mitevel.Utils.TimeUtils;

public class DocumentConverter {
    public static Document getDocumentFromDO(DocumentDO ddo) {
        Document document = new Document();

        document.setId(ddo.getId());
        document.setTitle(ddo.getTitle());

        // The row must carry a course; a null CourseDO throws at the first setter below.
        CourseDO courseDO = ddo.getCourse();
        CourseFilter course = new CourseFilter();
        course.setSchool(courseDO.getSchool());
        course.setDepartment(courseDO.getSubject());
        course.setCourseNumber(courseDO.getNumber());
        course.setSchoolId(courseDO.getSchoolId());
        // The filter's course id is the canonical course id, and the course subject fills the
        // department field.
        course.setCourseId(courseDO.getCanonicalCourseId());
        document.setCourse(course);

        document.setPreviewUrl(ddo.getPreviewUrl());
        document.setBackupPreviewUrl(ddo.getBackupPreviewUrl());
        document.setSummary(ddo.getSummary());
        document.setNumViews(ddo.getNumViews());
        // The upload date is converted with TimeUtils, while the time last viewed is copied
        // unconverted.
        document.setUploadDate(TimeUtils.getDate(ddo.getUploadDate()));
        document.setNumUnlocks(ddo.getNumUnlocks());
        document.setNumPages(ddo.getNumPages());
        document.setNumLikes(ddo.getNumLikes());
        document.setSalt(ddo.getSalt());
        document.setFileHash(ddo.getFileHash());
        document.setTimeLastViewed(ddo.getTimeLastViewed());
        document.setJobId(ddo.getJobId());
        // A null status defaults to "unlocked", so a row stored without a status shows as
        // unlocked.
        document.setStatus(ddo.getStatus() == null ? "unlocked":ddo.getStatus());
        document.setUploadedDoc(ddo.isUploadedDoc());
        document.setStale(ddo.isStale());

        return document;
    }
}

/*
 * Maps stored course and course-content rows to the API models the library uses. A course is
 * copied field by field. A content row becomes either a LibraryQuestion or a LibraryDocument, and
 * its nested question or document is converted by QAConverter or DocumentConverter. Callers choose
 * which content method to call, and neither method checks the row's content type, so the matching
 * nested object must be present.
 */
package com.mitevel.mitevel.Persistence.DOConversion;

import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.API.Models.Library.LibraryDocument;
import com.mitevel.mitevel.API.Models.Library.LibraryQuestion;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO;
import com.mitevel.mitevel.Utils.TimeUtils;

public class CoursesConverter {

    public static Course getCourseFromDO(LibraryCourseDO lcdo) {

        Course course = new Course();

        course.setArchived(lcdo.isArchived());
        course.setCourseId(lcdo.getCourseId());
        course.setSchoolId(lcdo.getSchoolId());
        // The folder type id is filled from the row's real course id, not from its course id.
        course.setFolderTypeId(lcdo.getRealCourseId());
        course.setUserId(lcdo.getUserId());
        course.setName(lcdo.getName());
        course.setSubtitle(lcdo.getSubtitle());
        // The stored modified time is a Unix value that TimeUtils.getDate turns into a date. The
        // three sync times below are passed through unconverted.
        course.setLastModifiedOn(TimeUtils.getDate(lcdo.getLastModifiedOnUnix()));
        course.setUnarchivedContentCount(lcdo.getUnarchivedContentCount());
        course.setArchivedContentCount(lcdo.getArchivedContentCount());
        course.setTimeDocumentsLastSynced(lcdo.getTimeDocumentsLastSynced());
        course.setTimeQuestionsLastSynced(lcdo.getTimeQuestionsLastSynced());
        course.setTimeUploadedDocumentsLastSynced(lcdo.getTimeUploadedDocumentsLastSynced());

        return course;
    }

    public static LibraryQuestion getLibraryQuestionFromDO(CourseContentDO ccdo) {
        LibraryQuestion question = new LibraryQuestion();

        question.setCourseContentId(ccdo.getCourseContentId());
        question.setCourseId(ccdo.getCourseId());
        question.setUserId(ccdo.getUserId());
        question.setContentType(ccdo.getContentType());
        question.setContentTypeId(ccdo.getContentTypeId());
        question.setArchived(ccdo.isArchived());
        question.setLastModifiedOn(TimeUtils.getDate(ccdo.getLastModifiedOnUnix()));
        // ccdo.getQuestion() must be non-null, since getQAFromDO reads from it straight away.
        question.setQa(QAConverter.getQAFromDO(ccdo.getQuestion()));

        return question;
    }

    public static LibraryDocument getLibraryDocumentFromDO(CourseContentDO ccdo) {
        LibraryDocument document = new LibraryDocument();

        document.setCourseContentId(ccdo.getCourseContentId());
        document.setCourseId(ccdo.getCourseId());
        document.setUserId(ccdo.getUserId());
        document.setContentType(ccdo.getContentType());
        document.setContentTypeId(ccdo.getContentTypeId());
        document.setArchived(ccdo.isArchived());
        document.setLastModifiedOn(TimeUtils.getDate(ccdo.getLastModifiedOnUnix()));
        // ccdo.getDocument() must be non-null, since getDocumentFromDO reads from it and from its
        // course straight away.
        document.setDocument(DocumentConverter.getDocumentFromDO(ccdo.getDocument()));

        return document;
    }

}

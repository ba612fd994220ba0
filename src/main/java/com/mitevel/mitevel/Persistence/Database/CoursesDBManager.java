/*
 * Reads and writes the current user's library folders (LibraryCourseDO) and counts their content
 * items (CourseContentDO) in Realm, converting folder rows to API Course objects through
 * CoursesConverter. Every query filters on the user id from CurrentUser. courseId 0 marks the
 * uncategorized folder: the list queries exclude it and some then append it at the end, outside
 * the name order. Content counts on returned courses come from counting content rows by course and
 * archived flag. showEmptyState builds both lists to decide emptiness, and the writers run in
 * transactions that are cancelled on any exception.
 */
package com.mitevel.mitevel.Persistence.Database;

import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Persistence.DOConversion.CoursesConverter;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class CoursesDBManager {
    private Realm realm;

    public CoursesDBManager(Realm realm) {
        this.realm = realm;
    }

    /**
     * Returns non-archived folders linked to a global course, sorted by name, without filling in
     * content counts.
     */
    public List<Course> getCategorizedUnarchivedCourses() {
        List<Course> courses = new ArrayList<>();
        for (LibraryCourseDO courseDO : realm.where(LibraryCourseDO.class)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                .equalTo("archived", false)
                .notEqualTo("courseId", 0L) // excludes the uncategorized folder
                .greaterThan("realCourseId", 0L) // only folders linked to a global course
                .sort("name")
                .findAll()) {
            courses.add(CoursesConverter.getCourseFromDO(courseDO));
        }

        return courses;
    }

    public List<Course> getUnarchivedCourses(boolean includeRootContent) {
        List<Course> courses = new ArrayList<>();
        for (LibraryCourseDO courseDO : realm.where(LibraryCourseDO.class)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                .equalTo("archived", false)
                .notEqualTo("courseId", 0L) // excludes the uncategorized folder
                .sort("name")
                .findAll()) {
            Course course = CoursesConverter.getCourseFromDO(courseDO);
            // Runs one count query per folder, so cost grows with the number of folders.
            int unarchivedCount = getNumCourseContent(course.getCourseId(), false);
            // The count is set only when positive; otherwise the course keeps whatever value the
            // converter gave it.
            if (unarchivedCount > 0) {
                course.setUnarchivedContentCount(unarchivedCount);
            }

            courses.add(course);
        }

        // The uncategorized folder is added last, only when requested and only if its row exists.
        if (includeRootContent) {
            LibraryCourseDO uncategorized = realm.where(LibraryCourseDO.class)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .equalTo("courseId", 0L)
                    .findFirst();
            if (uncategorized != null) {
                Course course = CoursesConverter.getCourseFromDO(uncategorized);
                int unarchivedCount = getNumCourseContent(0L, false);
                if (unarchivedCount > 0) {
                    course.setUnarchivedContentCount(unarchivedCount);
                }

                courses.add(course);
            }
        }

        return courses;
    }

    /**
     * Folders are selected by the stored archivedContentCount or the archived flag, but the count
     * put on each Course is recomputed from the content rows.
     */
    public List<Course> getArchivedCourses() {
        List<Course> courses = new ArrayList<>();
        for (LibraryCourseDO courseDO : realm.where(LibraryCourseDO.class)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                .beginGroup()
                .greaterThan("archivedContentCount", 0)
                .or()
                .equalTo("archived", true)
                .endGroup()
                .notEqualTo("courseId", 0L) // excludes the uncategorized folder
                .sort("name")
                .findAll()) {
            Course course = CoursesConverter.getCourseFromDO(courseDO);
            int archivedCount = getNumCourseContent(course.getCourseId(), true);
            if (archivedCount > 0) {
                course.setArchivedContentCount(archivedCount);
            }

            courses.add(course);
        }

        // Unlike getUnarchivedCourses, the uncategorized folder is always appended when it exists,
        // even with no archived content.
        LibraryCourseDO uncategorized = realm.where(LibraryCourseDO.class)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                .equalTo("courseId", 0L)
                .findFirst();
        if (uncategorized != null) {
            Course course = CoursesConverter.getCourseFromDO(uncategorized);
            int archivedCount = getNumCourseContent(0L, true);
            if (archivedCount > 0) {
                course.setArchivedContentCount(archivedCount);
            }

            courses.add(course);
        }

        return courses;
    }

    public boolean showEmptyState() {
        List<Course> allCourses = getUnarchivedCourses(true);
        // A list holding one course whose count is 0, such as only the uncategorized folder with
        // no items, counts as empty just like an empty list.
        boolean unarchivedEmpty = allCourses.isEmpty() || (allCourses.size() == 1 && allCourses.get(0).getUnarchivedContentCount() == 0);
        allCourses = getArchivedCourses();
        boolean archivedEmpty = allCourses.isEmpty() || (allCourses.size() == 1 && allCourses.get(0).getArchivedContentCount() == 0);
        // A logged-out user always gets the empty state; otherwise both the unarchived and
        // archived views must be empty.
        return !CurrentUser.get().isLoggedIn() || (unarchivedEmpty && archivedEmpty);
    }

    /**
     * Removes every matching item in the uncategorized folder; the content id is matched against
     * the contentTypeId field.
     */
    public void deleteUncategorizedContent(long contentId, String contentType) {
        try {
            realm.beginTransaction();
            realm.where(CourseContentDO.class)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .equalTo("contentTypeId", contentId)
                    .equalTo("contentType", contentType)
                    .equalTo("courseId", 0L)
                    .findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * Counts matching content rows by loading the result set and taking its size.
     */
    private int getNumCourseContent(long courseId, boolean archived) {
        return realm.where(CourseContentDO.class)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                .equalTo("courseId", courseId)
                .equalTo("archived", archived).findAll().size();
    }

    /**
     * contentType picks which timestamp changes: "question", "document" or "conversionQueue". Any
     * other value, or a missing folder, commits the transaction with nothing changed.
     */
    public void updateCourseTimeLastSynced(long courseId, long time, String contentType) {
        try {
            realm.beginTransaction();
            LibraryCourseDO courseDO = realm.where(LibraryCourseDO.class)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .equalTo("courseId", courseId)
                    .findFirst();

            if (courseDO != null) {
                switch (contentType) {
                    case "question":
                        courseDO.setTimeQuestionsLastSynced(time);
                        break;
                    case "document":
                        courseDO.setTimeDocumentsLastSynced(time);
                        break;
                    case "conversionQueue":
                        courseDO.setTimeUploadedDocumentsLastSynced(time);
                        break;
                }
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * Merges server courses into local folders in one transaction, so an exception on any course
     * rolls back every change in the batch. Each course is matched to a local folder by courseId
     * for the current user.
     */
    public void updateCourses(List<Course> updatedCourses) {
        try {
            realm.beginTransaction();
            for (Course course : updatedCourses) {
                LibraryCourseDO libraryCourseDO = realm.where(LibraryCourseDO.class)
                        .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                        .equalTo("courseId", course.getCourseId())
                        .findFirst();

                if (libraryCourseDO != null) {
                    // A course with a deletedOn value removes the local folder; otherwise the
                    // folder is updated in place from the course.
                    if (course.getDeletedOn() != null) {
                        // Clearing the lists removes only the links; the linked content objects
                        // stay in Realm.
                        libraryCourseDO.getContentDocuments().clear();
                        libraryCourseDO.getContentQuestions().clear();

                        libraryCourseDO.deleteFromRealm();
                    } else {
                        course.updateFolderDO(libraryCourseDO);
                    }
                } else {
                    // A course that is new locally is inserted only when not deleted; a deleted
                    // course with no local folder is ignored.
                    if (course.getDeletedOn() == null) {
                        realm.copyToRealm(course.toCourseDO());
                    }
                }
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * The folder instance id is matched against courseId; returns null when no folder exists for
     * the current user.
     */
    public Course getCourseByFolderInstanceId(long folderInstanceId) {
        LibraryCourseDO courseDO = realm.where(LibraryCourseDO.class)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                .equalTo("courseId", folderInstanceId)
                .findFirst();

        if (courseDO != null) {
            return CoursesConverter.getCourseFromDO(courseDO);
        }

        return null;
    }

    /**
     * Matches realCourseId, returning the first match if several folders link to the same global
     * course, or null if none does.
     */
    public Course getCourseByGlobalCourseId(long globalCourseId) {
        LibraryCourseDO courseDO = realm.where(LibraryCourseDO.class)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                .equalTo("realCourseId", globalCourseId)
                .findFirst();

        if (courseDO != null) {
            return CoursesConverter.getCourseFromDO(courseDO);
        }

        return null;
    }
}

/*
 * Holds the full search filter: the search term, subject, a nested CourseFilter, school,
 * department and course ids, a sort key, and three toggles for courses, Q&A and documents. The
 * constructor and isEmpty both read the localized relevancy string through the application
 * context, so they work only once that context exists. The whole object, including the nested
 * course and subject, is passed between components as a Parcelable.
 */
package com.mitevel.mitevel.Models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;

public class Filter implements Parcelable {
    private String searchTerm;
    private Subject subject;
    private CourseFilter course;
    private long schoolId;
    private long courseId;
    private long departmentId;
    private String sortBy;
    private boolean isCourseChecked;
    private boolean isQaChecked;
    private boolean isDocChecked;

    public Filter() {
        this.searchTerm = "";
        this.course = new CourseFilter();
        this.subject = new Subject("", 0L);
        // course must be assigned before this call, because clearCourse writes into it.
        clearCourse();
        this.subject.setId(0);
        this.subject.setName("");

        Context context = MyApplication.getAppContext();
        // The default sort is the localized relevancy string; isEmpty compares against the same
        // resource.
        setSortBy(context.getString(R.string.relevancy));

        this.isQaChecked = true;
        this.isDocChecked = true;
        this.isCourseChecked = true;
    }

    /**
     * Resets the three ids on this Filter and blanks the course's school, department and number.
     * The course's own courseId and schoolId stay as they were.
     */
    public void clearCourse() {
        schoolId = 0;
        departmentId = 0;
        courseId = 0;
        course.setSchool("");
        course.setDepartment("");
        course.setCourseNumber("");
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public CourseFilter getCourse() {
        return course;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public void setCourse(CourseFilter course) {
        this.course = course;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public boolean isQaChecked() {
        return isQaChecked;
    }

    public void setQaChecked(boolean qaChecked) {
        isQaChecked = qaChecked;
    }

    public boolean isDocChecked() {
        return isDocChecked;
    }

    public void setDocChecked(boolean docChecked) {
        isDocChecked = docChecked;
    }

    public boolean isCourseChecked() {
        return isCourseChecked;
    }

    public void setCourseChecked(boolean courseChecked) {
        isCourseChecked = courseChecked;
    }

    /**
     * Ignores searchTerm, courseId, departmentId and the course's strings. For example, a filter
     * with only a search term typed still counts as empty, while any non-zero schoolId, a non-zero
     * subject id, another sort key or any unchecked toggle makes it non-empty.
     */
    public boolean isEmpty() {
        Context context = MyApplication.getAppContext();
        return  schoolId == 0 &&
                subject.getId() == 0 &&
                sortBy.equals(context.getString(R.string.relevancy)) &&
                isCourseChecked &&
                isQaChecked &&
                isDocChecked;

    }

    // region Parcalable
    protected Filter(Parcel in) {
        // The read order mirrors writeToParcel field for field, and courseId comes last on both
        // sides.
        searchTerm = in.readString();
        // readValue rebuilds the nested objects from the type marker that writeValue stored, and
        // the class loaders let them be found. The casts assume the parcel came from
        // writeToParcel.
        course = (CourseFilter) in.readValue(CourseFilter.class.getClassLoader());
        schoolId = in.readLong();
        departmentId = in.readLong();
        subject = (Subject) in.readValue(Subject.class.getClassLoader());
        sortBy = in.readString();
        isCourseChecked = in.readInt() == 1;
        isQaChecked= in.readInt() == 1;
        isDocChecked= in.readInt() == 1;
        courseId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchTerm);
        dest.writeValue(course);
        dest.writeLong(schoolId);
        dest.writeLong(departmentId);
        dest.writeValue(subject);
        dest.writeString(sortBy);
        // Booleans are stored as the ints 1 and 0, and the reader treats only 1 as true.
        dest.writeInt(isCourseChecked ? 1:0);
        dest.writeInt(isQaChecked ? 1:0);
        dest.writeInt(isDocChecked ? 1:0);
        dest.writeLong(courseId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Filter> CREATOR = new Parcelable.Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    //endregion
}

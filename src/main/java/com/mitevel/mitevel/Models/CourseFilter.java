/*
 * Holds one course search filter: course and school identity, descriptive strings, the sort key,
 * and a tree of content types with their counts. It builds display strings from the department and
 * course number. isFilterApplied compares the checked-item count and sort key against their
 * defaults. The filter crosses component boundaries as a Parcelable, and toCourseDO turns its
 * identity fields into a CourseDO.
 */
package com.mitevel.mitevel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitevel.mitevel.Models.CoursePage.ContentType;
import com.mitevel.mitevel.Persistence.Database.Models.CourseDO;

import java.util.ArrayList;
import java.util.List;

public class CourseFilter implements Parcelable {
    private long courseId;
    private long schoolId;
    private String school;
    private String department;
    private String courseNumber;
    private String professor;
    private String term;
    private String year;
    /**
     * Starts as popular; only the value created counts as an applied filter in isFilterApplied.
     */
    private String sortBy;
    private List<ContentType> contentTypes;
    private int contentTypeCount;
    /**
     * Fed by the setter only; together with sortBy it decides whether a filter is applied.
     */
    private int checkedItemCount;

    public CourseFilter() {
        this.sortBy = "popular";
        this.contentTypes = new ArrayList<>();
    }

    public long getCourseId() {
        return courseId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchool() {
        return school;
    }

    public String getDepartment() {
        return department;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public String getProfessor() {
        return professor;
    }

    public String getTerm() {
        return term;
    }

    public String getYear() {
        return year;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public void setProfessor(String professor) {
        this.professor = professor;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Combines department and course number together
     * <br/>
     * Example: PHYS 1B
     */
    public String getCourseTitle() {
        // Concatenation turns a null part into the text null, and the result always contains the
        // space, so it is never empty.
        return department + " " + courseNumber;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public List<ContentType> getContentTypes() {
        return contentTypes;
    }

    public void setContentTypes(List<ContentType> contentTypes) {
        this.contentTypes = contentTypes;
    }

    public int getContentTypeCount() {
        return contentTypeCount;
    }

    public void setContentTypeCount(int contentTypeCount) {
        this.contentTypeCount = contentTypeCount;
    }

    /**
     * department must be non-null or isEmpty throws. With department PHYS and number 1B the result
     * is PHYS / PHYS 1B. With an empty department and number 1B it is " 1B", because
     * getCourseTitle always contains a space and so the last check always passes.
     */
    public String getTags() {
        String tags = "";
        if (!department.isEmpty()) {
            tags += department;
        }

        if (!tags.isEmpty()) {
            tags += " / ";
        }

        if (!getCourseTitle().isEmpty()) {
            tags += getCourseTitle();
        }

        return tags;
    }

    //region Parcelable Stuff
    public CourseFilter(Parcel source){
        // Fields must be read in exactly the order writeToParcel writes them. Inserting or
        // reordering one field on only one side shifts every later value.
        this.courseId = source.readLong();
        this.schoolId = source.readLong();
        this.school = source.readString();
        this.department = source.readString();
        this.courseNumber = source.readString();
        this.professor = source.readString();
        this.term = source.readString();
        this.year = source.readString();
        this.contentTypes = new ArrayList<>();
        // The list is created before readList fills it. The ContentType class loader lets the
        // elements, written by writeList through Parcel's value encoding, be rebuilt.
        source.readList(this.contentTypes, ContentType.class.getClassLoader());
        this.contentTypeCount = source.readInt();
        this.sortBy = source.readString();
        this.checkedItemCount = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(courseId);
        parcel.writeLong(schoolId);
        parcel.writeString(school);
        parcel.writeString(department);
        parcel.writeString(courseNumber);
        parcel.writeString(professor);
        parcel.writeString(term);
        parcel.writeString(year);
        parcel.writeList(contentTypes);
        parcel.writeInt(contentTypeCount);
        parcel.writeString(sortBy);
        parcel.writeInt(checkedItemCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CourseFilter> CREATOR = new Parcelable.Creator<CourseFilter>(){
        @Override
        public CourseFilter createFromParcel(Parcel parcel) {
            return new CourseFilter(parcel);
        }

        @Override
        public CourseFilter[] newArray(int i) {
            return new CourseFilter[i];
        }
    };
    //endregion

    public boolean isFilterApplied() {
        // Example: a count of 0 with the sort key popular gives false, while a count of 2 or the
        // sort key created gives true. A null sortBy throws.
        return checkedItemCount > 0 || sortBy.equals("created");
    }

    public void setCheckedItemCount(int checkedItemCount) {
        this.checkedItemCount = checkedItemCount;
    }

    // Marks every content type and all of its sub types as checked
    public void checkAllContentTypes(List<ContentType> contentTypes) {
        if (contentTypes == null) return;

        for (ContentType contentType : contentTypes) {
            contentType.setChecked(true);
            checkAllContentTypes(contentType.getContentSubTypes());
        }
    }

    /**
     * Only school, department as subject, number, course id and school id are carried over.
     * Professor, term, year, sort key and content types are dropped.
     */
    public CourseDO toCourseDO() {
        CourseDO tempCourse = new CourseDO();
        tempCourse.setSchool(this.school);
        tempCourse.setSubject(this.department);
        tempCourse.setNumber(this.courseNumber);
        tempCourse.setCanonicalCourseId(this.courseId);
        tempCourse.setSchoolId(this.schoolId);

        return tempCourse;
    }
}

/*
 * Course description with school, department, number, term, year and professor, mapped by Gson to
 * snake_case keys. Gson can fill every field from a reply. Code can build a partial instance
 * through the constructor.
 */
package com.mitevel.mitevel.API.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseDAO {

    @Expose
    @SerializedName("dept_acro")
    private String deptAcro;

    @Expose
    @SerializedName("course_num")
    private String courseNum;

    @Expose
    @SerializedName("canonical_course_id")
    private long canonicalCourseId;

    @Expose
    @SerializedName("school_name")
    private String schoolName;

    @Expose
    @SerializedName("school_id")
    private long schoolId;

    @Expose
    @SerializedName("year")
    private int year;

    /**
     * Filled from the JSON "term_string" key and returned by getTerm exactly as given.
     */
    @Expose
    @SerializedName("term_string")
    private String term;

    @Expose
    @SerializedName("prof_name")
    private String professor;

    /**
     * Sets only school name, acronym and number. canonicalCourseId, schoolId and year stay 0, and
     * term and professor stay null.
     */
    public CourseDAO(String schoolName, String deptAcro, String courseNum) {
        this.schoolName = schoolName;
        this.deptAcro = deptAcro;
        this.courseNum = courseNum;
    }

    public String getDeptAcro() {
        return deptAcro;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public long getCanonicalCourseId() {
        return canonicalCourseId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public int getYear() {
        return year;
    }

    public String getTerm() {
        return term;
    }

    public String getProfessor() {
        return professor;
    }

}

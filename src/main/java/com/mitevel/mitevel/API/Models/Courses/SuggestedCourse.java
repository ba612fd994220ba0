/*
 * Gson model of a suggested course with term, year, department, number, name, professor and
 * favorite flag, usable wherever an autocomplete suggestion is expected. Its id is the course id,
 * and its text joins the department acronym and number.
 */
package com.mitevel.mitevel.API.Models.Courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion;

public class SuggestedCourse implements AutocompleteSuggestion {

    @Expose
    @SerializedName("term")
    private Long term;

    @Expose
    @SerializedName("year")
    private Long year;

    @Expose
    @SerializedName("dept_acro")
    private String deptAcro;

    @Expose
    @SerializedName("course_num")
    private Long courseNum;

    @Expose
    @SerializedName("course_name")
    private String courseName;

    @Expose
    @SerializedName("course_id")
    private Long courseId;

    @Expose
    @SerializedName("professor")
    private Professor professor;

    @Expose
    @SerializedName("favorite")
    private boolean favorite;

    public Long getTerm() {
        return term;
    }

    public Long getYear() {
        return year;
    }

    public Long getCourseNum() {
        return courseNum;
    }

    public String getDeptAcro() {
        return deptAcro;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Unboxes courseId, as getId does, so a reply without "course_id" throws NullPointerException
     * in both.
     */
    public long getCourseId() {
        return courseId;
    }

    public Professor getProfessor() {
        return professor;
    }

    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public long getId() {
        return courseId;
    }

    @Override
    public String getText() {
        // String concatenation turns "CS" and 61 into "CS 61", and a missing acronym or number
        // shows as "null".
        return deptAcro + " " + courseNum;
    }

    /**
     * Non-static inner class holding only the professor's name from the nested object.
     */
    public class Professor {
        @Expose
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}

/*
 * Gson model of one course suggestion, exposing its course id as the id and a label built from the
 * department acronym and course number.
 */
package com.mitevel.mitevel.API.Models.Autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseNumberSuggestion implements AutocompleteSuggestion {

    @Expose
    @SerializedName("course_id")
    private long courseId;

    /**
     * Accepts either "courseNum" or "course_num" in the JSON, so both reply shapes fill this
     * field.
     */
    @Expose
    @SerializedName(value = "courseNum", alternate = "course_num")
    private String courseNum;

    @Expose
    @SerializedName("dept_acro")
    private String dept;

    @Override
    public long getId() {
        return courseId;
    }

    @Override
    public String getText() {
        // With department "MATH" and number "101" the text is "MATH 101"; without a department
        // only the number is shown.
        if (dept != null) {
            return dept + " " + courseNum;
        } else {
            return courseNum;
        }
    }

}

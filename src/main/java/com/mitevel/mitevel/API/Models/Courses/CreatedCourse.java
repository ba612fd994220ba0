/*
 * Gson model of a reply that nests a course object, from which only the course id is read.
 */
package com.mitevel.mitevel.API.Models.Courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatedCourse {
    @Expose
    @SerializedName("course")
    private Course course;

    public Course getCourse() {
        return course;
    }

    public class Course {
        @Expose
        @SerializedName("course_id")
        private Long courseId;

        /**
         * A boxed Long, so it is null when the reply lacks "course_id".
         */
        public Long getCourseId() {
            return courseId;
        }
    }
}

/*
 * Request body that tags one source item into a list of courses. Gson writes the source type, its
 * id and a "folders" array holding one entry per course id.
 */
package com.mitevel.mitevel.API.Models.Courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContentTaggingRequest {

    @Expose
    @SerializedName("sourceType")
    private String sourceType;

    @Expose
    @SerializedName("sourceTypeId")
    private String sourceTypeId;

    @Expose
    @SerializedName("folders")
    private List<CourseTagRequest> courseTagRequests = new ArrayList<>();

    /**
     * Each id becomes a folder entry of type "course", and the source type is always "android". An
     * empty list gives an empty "folders" array, and a null element in courseIds throws on
     * unboxing.
     */
    public ContentTaggingRequest(List<Long> courseIds, String sourceTypeId) {
        for (long courseId : courseIds) {
            this.courseTagRequests.add(new CourseTagRequest(courseId));
        }
        this.sourceType = "android";
        this.sourceTypeId = sourceTypeId;
    }

    public class CourseTagRequest {
        @Expose
        @SerializedName("folderType")
        private String folderType = "course";

        @Expose
        @SerializedName("folderTypeId")
        private long courseId;

        public CourseTagRequest(long courseId) {
            this.courseId = courseId;
        }
    }

}

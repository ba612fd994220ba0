/*
 * Wraps the "folders" array of Course entries from a reply. It turns them into a set of real
 * course ids or a domain CoursesTaggedObject.
 */
package com.mitevel.mitevel.API.Models.Courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mitevel.mitevel.Models.Courses.CoursesTaggedObject;

public class CoursesTaggedToResponse {

    @Expose
    @SerializedName("folders")
    private List<Course> courses = new ArrayList<>();

    /**
     * Collects each entry's folderTypeId, and duplicates collapse. For example, ids 4, 4 and 9
     * give {4, 9}.
     */
    public Set<Long> getAlreadyTaggedIds() {
        Set<Long> ids = new HashSet<>();
        for (Course c: courses) {
            ids.add(c.getFolderTypeId());
        }
        return ids;
    }

    public CoursesTaggedObject toCoursesTaggedObject() {
        List<com.mitevel.mitevel.Models.Courses.CourseObject> courseObjects = new ArrayList<>();
        for (Course c: courses) {
            courseObjects.add(c.toCourseObject());
        }
        return new CoursesTaggedObject(courseObjects);
    }

}

/*
 * Holds one course that content can be tagged to, and carries it between screens as a Parcelable.
 * Gson fills courseId, name and subtitle from the exposed JSON keys, while status is set in code.
 * toCourseTagObject turns it into a CourseTagObject holding the same four values.
 */
package com.mitevel.mitevel.API.Models.Courses;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitevel.mitevel.Models.Courses.CourseTagObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A course a piece of content can be tagged to (the suggested-courses reply and the course pickers,
 * which pass it between activities). status: 0 unselected, 1 selected, 2 already tagged
 * (CourseTagObject's constants).
 */
public class CourseTag implements Parcelable {
    @Expose
    @SerializedName("course_id")
    private long courseId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    private int status;

    public CourseTag() {
    }

    public CourseTag(long courseId, String name, String subtitle) {
        this.courseId = courseId;
        this.name = name;
        this.subtitle = subtitle;
    }

    /**
     * Reads the four values in exactly the order writeToParcel writes them: long, string, string,
     * int. Changing one side without the other shifts every later value.
     */
    protected CourseTag(Parcel in) {
        courseId = in.readLong();
        name = in.readString();
        subtitle = in.readString();
        status = in.readInt();
    }

    public static final Creator<CourseTag> CREATOR = new Creator<CourseTag>() {
        @Override
        public CourseTag createFromParcel(Parcel in) {
            return new CourseTag(in);
        }

        @Override
        public CourseTag[] newArray(int size) {
            return new CourseTag[size];
        }
    };

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CourseTagObject toCourseTagObject() {
        // The argument order differs from the field order: name and subtitle come before courseId.
        return new CourseTagObject(name, subtitle, courseId, status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(courseId);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeInt(status);
    }
}

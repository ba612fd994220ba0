/*
 * Holds one course as a Realm object: a canonical id, a subject, a number, and the school both as
 * a name and an id. No field is a primary key, so Realm does not stop two rows from sharing a
 * canonicalCourseId.
 */
package com.mitevel.mitevel.Persistence.Database.Models;

import io.realm.RealmObject;

public class CourseDO extends RealmObject {
    private long canonicalCourseId;
    private String subject;
    private String number;
    private String school;
    private long schoolId;

    /**
     * Realm needs this public no-argument constructor to create objects of the class.
     */
    public CourseDO() {
    }

    public long getCanonicalCourseId() {
        return canonicalCourseId;
    }

    public void setCanonicalCourseId(long canonicalCourseId) {
        this.canonicalCourseId = canonicalCourseId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}

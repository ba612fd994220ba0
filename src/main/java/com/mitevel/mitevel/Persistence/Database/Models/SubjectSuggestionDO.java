/*
 * Stores, in Realm, a subject suggestion: a subject name, its id and the time it was last
 * searched. The two-argument constructor stamps the time itself, and setters allow later updates.
 */
package com.mitevel.mitevel.Persistence.Database.Models;

import io.realm.RealmObject;

/**
 * Suggestion object stored in realm DB, which is similar to the searchSuggestion object
 * but also holds the subjectId
 */
public class SubjectSuggestionDO extends RealmObject {

    private String subjectName;
    private long subjectId;
    private long timeLastSearched;

    @SuppressWarnings("unused")
    public SubjectSuggestionDO() {}

    /**
     * subjectId is a boxed Long that is unboxed into a primitive field, so passing null throws a
     * NullPointerException.
     */
    public SubjectSuggestionDO(String subjectName, Long subjectId) {
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        // Milliseconds since the Unix epoch at the moment of construction, e.g. 1000 means one
        // second after the epoch.
        this.timeLastSearched = System.currentTimeMillis();
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public long getTimeLastSearched() {
        return timeLastSearched;
    }

    /**
     * Unboxes like the constructor does, so a null argument throws a NullPointerException instead
     * of clearing the id.
     */
    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTimeLastSearched(long timeLastSearched) {
        this.timeLastSearched = timeLastSearched;
    }
}

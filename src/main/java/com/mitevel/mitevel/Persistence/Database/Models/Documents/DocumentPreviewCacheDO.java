/*
 * Realm-persisted record that ties a document id to a year and a month-of-year; it holds only
 * plain fields with getters and setters, with no logic or checks between fields.
 */
package com.mitevel.mitevel.Persistence.Database.Models.Documents;

import io.realm.RealmObject;

public class DocumentPreviewCacheDO extends RealmObject {
    private long documentId;
    private int year;
    private int monthOfYear;

    public long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public void setMonthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
    }
}

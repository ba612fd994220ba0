/*
 * Carries one search result's fields through plain getters and setters, with no checks or
 * conversions, so a value read back is exactly what was last set. Strings start as null, numbers
 * as 0 and flags as false until a setter runs. The two list-position flags are transient, so
 * serialization that honours the modifier, such as Java serialization or Gson's defaults, leaves
 * them out.
 */
package com.mitevel.mitevel.Models.Search;

import com.mitevel.mitevel.API.Models.Search.DocQASearchResults.Results;

import java.util.List;

/**
 * One display-ready search result (a question, document or course), filled by SearchResultsEvent
 * from a search response entry.
 */
public class SearchResult {
    private String contentType;
    private String title;
    /**
     * id, schoolId and viewCount read 0 until set, so a 0 cannot be told apart from a result that
     * never had the value.
     */
    private long id;
    /**
     * answered and unlocked stay false for any result whose setter was never called.
     */
    private boolean answered;
    private String peekableAnswer;
    private String courseName;
    private String documentType;
    private long schoolId;
    /**
     * Null until setSubResources runs, so code that iterates it must check first.
     */
    private List<Results.SubResource> subResources;
    private String schoolName;
    private String contentUrl;
    private String previewText;
    private String previewUrl;
    private String overlayText;
    private boolean unlocked;
    /**
     * Kept as the raw string; nothing here parses it as a date.
     */
    private String uploadDate;
    private long viewCount;
    private String trackingUrl;
    // Set on the list by SearchResultsAdapter, not sent by the server
    private transient boolean lastResult;
    /**
     * Like lastResult, false on every new object and changed only through its setter.
     */
    private transient boolean mostPopular;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public String getPeekableAnswer() {
        return peekableAnswer;
    }

    public void setPeekableAnswer(String peekableAnswer) {
        this.peekableAnswer = peekableAnswer;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Hands out the stored list itself, so changes made through it alter this result.
     */
    public List<Results.SubResource> getSubResources() {
        return subResources;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up here.
     */
    public void setSubResources(List<Results.SubResource> subResources) {
        this.subResources = subResources;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getPreviewText() {
        return previewText;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getOverlayText() {
        return overlayText;
    }

    public void setOverlayText(String overlayText) {
        this.overlayText = overlayText;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public boolean isLastResult() {
        return lastResult;
    }

    public void setLastResult(boolean lastResult) {
        this.lastResult = lastResult;
    }

    public boolean isMostPopular() {
        return mostPopular;
    }

    public void setMostPopular(boolean mostPopular) {
        this.mostPopular = mostPopular;
    }
}

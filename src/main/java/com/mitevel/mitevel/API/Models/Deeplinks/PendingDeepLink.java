package com.mitevel.mitevel.API.Models.Deeplinks;

/**
 * A deep link received before the app could open it (an AppsFlyer deferred link), kept in
 * SessionObjects until the main screen processes it: the content type ("question" or "document")
 * and the content id.
 */
public class PendingDeepLink {
    private final String contentType;
    private final String contentId;

    public PendingDeepLink(String contentType, String contentId) {
        this.contentType = contentType;
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }
}

/*
 * Holds a deep link exchanged as JSON, with Gson mapping each field to its snake_case key. The
 * constructor fixes the device session, device and user identifiers, while the link's url, page
 * type and content id come from JSON or from the setters.
 */
package com.mitevel.mitevel.API.Models.Deeplinks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeepLinkInfo {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("page_type")
    private String pageType;
    @Expose
    @SerializedName("page_content_id")
    private long contentId;

    @Expose
    @SerializedName("device_session_id")
    private String deviceSessionId;
    @Expose
    @SerializedName("device_id")
    private String deviceId;
    @Expose
    @SerializedName("user_id")
    private String userId;

    public DeepLinkInfo(String deviceSessionId, String deviceId, String userId) {
        this.deviceSessionId = deviceSessionId;
        this.deviceId = deviceId;
        this.userId = userId;
    }

    public long getContentId() {
        return contentId;
    }

    public String getPageType() {
        return pageType;
    }

    public String getUrl() {
        return url;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

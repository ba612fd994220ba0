package com.mitevel.mitevel.API.Models.Deeplinks;

import json.ApiModel;
import json.JsonKey;

/**
 * Deep link data: the API fills url, pageType and contentId, and the constructor supplies the
 * device, session and user ids.
 */
public class DeepLinkInfo {
    @ApiModel
    @JsonKey("url")
    private String url;
    @ApiModel
    @JsonKey("page_type")
    private String pageType;
    @ApiModel
    @JsonKey("page_content_id")
    private long contentId;

    @ApiModel
    @JsonKey("device_session_id")
    private String deviceSessionId;
    @ApiModel
    @JsonKey("device_id")
    private String deviceId;
    @ApiModel
    @JsonKey("user_id")
    private String userId;

    /**
     * Sets only the device, session and user ids; url and pageType stay null and contentId stays 0
     * until they are set.
     */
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

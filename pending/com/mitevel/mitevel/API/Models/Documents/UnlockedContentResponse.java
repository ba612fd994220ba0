package com.mitevel.mitevel.API.Models.Documents;

import json.ApiModel;
import json.JsonKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UnlockedContentResponse {
    /**
     * Starts as an empty list rather than null.
     */
    @ApiModel
    @JsonKey("unlocked_content")
    private List<UnlockedContent> unlockedContent = new ArrayList<>();

    public class UnlockedContent {
        @ApiModel
        @JsonKey("unlock_date")
        private Date unlockDate;

        @ApiModel
        @JsonKey("type_id")
        private Long typeId;

        /**
         * Unboxes the Long typeId, so this throws NullPointerException when typeId is null.
         */
        public long getTypeId() {
            return typeId;
        }

        public Date getUnlockDate() {
            return unlockDate;
        }
    }

    public List<UnlockedContent> getUnlockedContent() {
        return unlockedContent;
    }
}

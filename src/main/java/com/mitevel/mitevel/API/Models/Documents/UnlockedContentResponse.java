/*
 * Gson model for the list of content a user has unlocked, each entry carrying an unlock date and a
 * type id.
 */
package com.mitevel.mitevel.API.Models.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UnlockedContentResponse {
    @Expose
    @SerializedName("unlocked_content")
    private List<UnlockedContent> unlockedContent = new ArrayList<>();

    public class UnlockedContent {
        @Expose
        @SerializedName("unlock_date")
        private Date unlockDate;

        @Expose
        @SerializedName("type_id")
        private Long typeId;

        public long getTypeId() {
            // Unboxes the nullable Long, so an entry without type_id throws NullPointerException
            // here.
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

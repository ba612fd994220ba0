/*
 * Gson model of a question category that pairs a boxed id, null when absent, with its subject
 * text.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QACategory {
    @Expose
    @SerializedName("category_id")
    private Long categoryId;

    @Expose
    @SerializedName("subject")
    private String subject;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getSubject() {
        return subject;
    }
}

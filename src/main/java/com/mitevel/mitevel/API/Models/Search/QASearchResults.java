/*
 * Gson model for a Q&A search response, holding a list of products and a total count. Each Product
 * can be turned into a QuestionModel by toQA. toQA draws fields from the product itself, its
 * Metadata and its nested PagemapData.
 */
package com.mitevel.mitevel.API.Models.Search;

import com.mitevel.mitevel.API.Models.Metadata;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QASearchResults {

    @Expose
    @SerializedName("products")
    private List<Product> products;

    @Expose
    @SerializedName("total")
    private long total;

    /**
     * Gson uses this no-arg constructor, so products is an empty list rather than null when the
     * JSON has no products key.
     */
    public QASearchResults() {
        products = new ArrayList<>();
    }

    public List<Product> getProducts() {
        return products;
    }

    public long getTotal() {
        return total;
    }

    public class Product {

        @Expose
        @SerializedName("metadata")
        private Metadata metadata;

        @Expose
        @SerializedName("thumbnail_text_2")
        private String thumbnailText;

        @Expose
        @SerializedName("name")
        private String title;

        @Expose
        @SerializedName("pagemap_data")
        private PagemapData pagemapData;

        /**
         * rating is a boxed Float, so it is null when absent, and toQA passes it to setRating
         * unchanged.
         */
        @Expose
        @SerializedName("rating")
        private Float rating;

        @Expose
        @SerializedName("num_answer_attachments")
        private int numAttachments;

        /**
         * Builds a QuestionModel from this product. It returns null if the title is missing or any
         * step throws, for example when pagemapData or metadata is null. Callers must check the
         * result for null.
         */
        public QuestionModel toQA() {
            try {
                // Throwing here sends a missing title into the catch block, so it yields null just
                // like a missing pagemapData or metadata.
                if (title == null) throw new NullPointerException();

                QuestionModel qa = new QuestionModel();
                qa.setQuestionId(pagemapData.getQuestionId());
                qa.setTitle(title);
                qa.setThumbnailText(thumbnailText);
                qa.setAskedDate(pagemapData.getDateAsked());
                qa.setAnsweredDateUnix(metadata.getAnsweredTimeUnix());
                qa.setSubject(pagemapData.getSubject());
                qa.setNumUnlocks(metadata.getUnlocks());
                qa.setNumViews(metadata.getViews());
                qa.setRating(rating);
                qa.setNumAnswerAttachments(numAttachments);
                return qa;
            } catch (Exception e) {
                return null;
            }
        }

        public class PagemapData {

            @Expose
            @SerializedName("question_id")
            private Long questionId;

            @Expose
            @SerializedName("date_asked")
            private Date dateAsked;

            @Expose
            @SerializedName("subject")
            private String subject;

            public Long getQuestionId() {
                return questionId;
            }

            public Date getDateAsked() {
                return dateAsked;
            }

            public String getSubject() {
                return subject;
            }
        }
    }
}

/*
 * Represents a question row in a course library, parsed from JSON, whose entity carries the
 * question's id, text, category, asker, metadata, rating and status. Content.toQAVO converts that
 * entity into a QuestionModel for display, comparing the asker with the current user. A separately
 * built model can be stored with setQa, and toCourseContentDO turns the row into a database object
 * through the inherited updateFolderContentDO.
 */
package com.mitevel.mitevel.API.Models.Library;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitevel.mitevel.API.Models.Courses.CourseContent;
import com.mitevel.mitevel.API.Models.Metadata;
import com.mitevel.mitevel.API.Models.QA.QACategory;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;

import java.util.Date;

public class LibraryQuestion extends CourseContent {
    @Expose
    @SerializedName("entity")
    private Content entity;

    /**
     * Holds only what setQa stores; toQAVO builds a separate model on each call.
     */
    private QuestionModel qa;

    public Content getEntity() {
        return this.entity;
    }

    public QuestionModel getQa() {
        return this.qa;
    }

    public void setQa(QuestionModel qa) {
        this.qa = qa;
    }

    /**
     * Fills a new database object through the inherited updateFolderContentDO and returns it.
     */
    public CourseContentDO toCourseContentDO() {
        CourseContentDO ccdo = new CourseContentDO();
        updateFolderContentDO(ccdo);

        return ccdo;
    }


    public class Content {
        @Expose
        @SerializedName("question_id")
        private Long questionId;

        @Expose
        @SerializedName("type")
        private String type;

        @Expose
        @SerializedName("category")
        private QACategory category;

        /**
         * Holds the JSON answer_text value, which toQAVO passes on as the model's thumbnail text.
         */
        @Expose
        @SerializedName("answer_text")
        private String thumbnailText;

        @Expose
        @SerializedName("question")
        private String questionTitle;

        @Expose
        @SerializedName("date_asked")
        private Date dateAsked;

        @Expose
        @SerializedName("user_id")
        private String askerUserId;

        @Expose
        @SerializedName("metadata")
        private Metadata metadata;

        @Expose
        @SerializedName("rating")
        private Rating rating;

        @Expose
        @SerializedName("derived_question_status")
        private String derivedQuestionStatus;

        @Expose
        @SerializedName("num_answer_attachments")
        private int numAnswerAttachments;

        @Expose
        @SerializedName("resource_url")
        private String resourceUrl;

        public Content() {
        }

        public String getAskerUserId() {
            return askerUserId;
        }

        public QACategory getCategory() {
            return category;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public int getNumAnswerAttachments() {
            return numAnswerAttachments;
        }

        /**
         * Unboxes questionId, so a row without question_id throws NullPointerException.
         */
        public long getQuestionId() {
            return questionId;
        }

        public Rating getRating() {
            return rating;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public String getType() {
            return type;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        /**
         * Builds a new model on each call. Metadata, category and askerUserId must be non-null, or
         * this throws NullPointerException.
         */
        public QuestionModel toQAVO() {
            QuestionModel qa = new QuestionModel();

            qa.id = questionId;
            qa.title = questionTitle;
            qa.type = type;
            qa.thumbnailText = thumbnailText;
            qa.askedDate = dateAsked;
            qa.answeredDateUnix = metadata.getAnsweredTimeUnix();
            qa.numUnlocks = metadata.getUnlocks();
            qa.numViews = metadata.getViews();
            qa.subject = category.getSubject();
            // A missing rating object gives -1.0; a rating object that is present but has a null
            // value still throws in getRating.
            qa.rating = rating == null ? -1.0f : rating.getRating();
            qa.numAnswerAttachments = numAnswerAttachments;
            // True only when the asker's id string equals the current user's id.
            qa.askedByUser = askerUserId.equals(CurrentUser.get().getUserInformation().getUserId());
            qa.derivedQuestionStatus = derivedQuestionStatus;
            qa.resourceUrl = resourceUrl;

            return qa;
        }

        public class Rating {
            @Expose
            @SerializedName("rating")
            private Float rating;

            public float getRating() {
                // Unboxes the Float, so a rating object without a rating value throws
                // NullPointerException.
                return rating.floatValue();
            }
        }
    }
}

/*
 * Holds a question-with-answers response read by Gson and flattens it into a QuestionModel through
 * toQA. The nested Question supplies the id, title, type, status and date; its Metadata supplies
 * the view count, unlock count and user-unlocked flag. Static helpers on Question wrap its private
 * getters. The optional atdDocInfo block is read through PairAdapterFactory and becomes an
 * ATDDocInfo only when present.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import app.gson.adapters.PairAdapterFactory;

import com.mitevel.mitevel.API.Models.Metadata;
import com.mitevel.mitevel.API.Models.QA.STI.ATDDocInfoResponse;
import com.mitevel.mitevel.Models.QA.QuestionModel;

import com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo;

import java.util.Date;
import java.util.List;

public class QAInfo {
    @SerializedName("answerThreadId")
    @Expose
    private long answerThreadId;

    @SerializedName("answerPreview")
    @Expose
    private String thumbnailText;

    @SerializedName("question")
    @Expose
    private Question question;

    /**
     * Decoded by PairAdapterFactory instead of default reflection; may be null, and toQA then
     * builds no document info.
     */
    @SerializedName("atdDocInfo")
    @JsonAdapter(PairAdapterFactory.class)
    @Expose
    private ATDDocInfoResponse atdDocInfoResponse;

    @SerializedName("numAnswerAttachments")
    @Expose
    private int numAttachments;

    @SerializedName("threads")
    @Expose
    private List<QAThread> threadList;

    public long getAnswerThreadId() {
        return answerThreadId;
    }

    /**
     * Delegates to question, so the question object must be present; its boxed id is unboxed here.
     */
    public long getQuestionId() {
        return question.getQuestionId();
    }

    public String getQuestionStatus() {
        return question.getDerivedQuestionStatus();
    }

    public List<QAThread> getThreadList() {
        return threadList;
    }

    /**
     * Requires question, its category and its metadata to be non-null, since each is dereferenced.
     * A missing rating object gives 0.0. The model receives this object's own threads list, not a
     * copy.
     */
    public QuestionModel toQA() {
        QuestionModel questionModel = new QuestionModel();
        questionModel.id = question.getQuestionId();
        questionModel.title = question.getTitle();
        questionModel.subject = question.getCategory().getSubject();
        questionModel.thumbnailText = thumbnailText;
        questionModel.numAnswerAttachments = numAttachments;
        questionModel.type = question.getType();
        questionModel.askedDate = question.getDateAsked();
        questionModel.categoryId = question.getCategoryId();
        questionModel.numViews = Question.getViewCount(question);
        questionModel.numUnlocks = Question.getUnlockCount(question);
        questionModel.rating = Question.getRatingValue(question);
        questionModel.userId = Question.getUserId(question);
        questionModel.threads = getThreadList();
        questionModel.derivedQuestionStatus = question.getDerivedQuestionStatus();
        questionModel.answerThreadId = answerThreadId;

        // Copies the four document fields into a new ATDDocInfo; without the block, atdDocInfo is
        // left unset here.
        if (atdDocInfoResponse != null) {
            long docId = atdDocInfoResponse.getDbFilename();
            String docTitle = atdDocInfoResponse.getDocumentTitle();
            String docUrl = atdDocInfoResponse.getDocumentUrl();
            int pageNumber = atdDocInfoResponse.getPageNum();
            questionModel.atdDocInfo = new ATDDocInfo(docId, docTitle, docUrl, pageNumber);
        }

        return questionModel;
    }

    /**
     * Non-static inner class with a private constructor, so only code inside QAInfo, or reflection
     * such as Gson's, can create it.
     */
    public class Question {
        @SerializedName("category")
        @Expose
        private Category category;

        @SerializedName("category_id")
        @Expose
        private long categoryId;

        @SerializedName("date_asked")
        @Expose
        private Date dateAsked;

        @SerializedName("derived_question_status")
        @Expose
        private String derivedQuestionStatus;

        @SerializedName("metadata")
        @Expose
        private Metadata metadata;

        @SerializedName("question_id")
        @Expose
        private Long questionId;

        @SerializedName("rating")
        @Expose
        private Rating rating;

        /**
         * The JSON "question" key holds the question text, which is stored here as title.
         */
        @SerializedName("question")
        @Expose
        private String title;

        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("user_id")
        @Expose
        private Long userId;

        private Question() {
        }

        public Category getCategory() {
            return category;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public Date getDateAsked() {
            return dateAsked;
        }

        /**
         * This static wrapper and the ones like it take the Question explicitly and forward to a
         * private getter.
         */
        public static long getUnlockCount(Question question) {
            return question.getUnlocks();
        }

        /**
         * Falls back to 0.0f only when the rating object itself is absent; Rating.getRating
         * unboxes its Float, so the inner value must be set.
         */
        private float getRating() {
            return rating != null ? rating.getRating() : 0.0f;
        }

        /**
         * Unlocks, views and user-unlocked all come from metadata, which must be non-null whenever
         * any of them is read.
         */
        private long getUnlocks() {
            return metadata.getUnlocks();
        }

        public String getDerivedQuestionStatus() {
            return derivedQuestionStatus;
        }

        public static float getRatingValue(Question question) {
            return question.getRating();
        }

        public static long getViewCount(Question question) {
            return question.getViews();
        }

        public long getQuestionId() {
            return questionId;
        }

        public static boolean isUserUnlocked(Question question) {
            return question.getUserUnlocked();
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Reads the boxed field directly, so it can return null.
         */
        public static Long getUserId(Question question) {
            return question.userId;
        }

        private boolean getUserUnlocked() {
            return metadata.getUserUnlocked();
        }

        private long getViews() {
            return metadata.getViews();
        }

        public class Category {
            @SerializedName("subject")
            @Expose
            private String subject;

            private Category() {
            }

            public String getSubject() {
                return subject;
            }
        }

        public class Rating {
            @SerializedName("rating")
            @Expose
            private Float rating;

            public float getRating() {
                return rating;
            }
        }
    }
}

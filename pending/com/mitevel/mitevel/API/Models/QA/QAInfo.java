package com.mitevel.mitevel.API.Models.QA;

import B9.a_2;
import B9.b_2;
import B9.c_2;

import app.gson.adapters.PairAdapterFactory;

import com.mitevel.mitevel.API.Models.Metadata;
import com.mitevel.mitevel.API.Models.QA.STI.ATDDocInfoResponse;
import com.mitevel.mitevel.Models.QA.QuestionModel;

import documents.AtdDocInfo;

import java.util.Date;
import java.util.List;

public class QAInfo {
    @c_2("answerThreadId")
    @a_2
    private long answerThreadId;

    @c_2("answerPreview")
    @a_2
    private String thumbnailText;

    @c_2("question")
    @a_2
    private Question question;

    @c_2("atdDocInfo")
    @b_2(PairAdapterFactory.class)
    @a_2
    private ATDDocInfoResponse atdDocInfoResponse;

    @c_2("numAnswerAttachments")
    @a_2
    private int numAttachments;

    @c_2("threads")
    @a_2
    private List<QAThread> threadList;

    public long getAnswerThreadId() {
        return answerThreadId;
    }

    /**
     * Requires question to be set. A null question or a null questionId throws
     * NullPointerException.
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
     * Flattens the response into a QuestionModel. question, its category and its metadata must be
     * non-null, or this throws.
     */
    public QuestionModel toQA() {
        QuestionModel questionModel = new QuestionModel();
        questionModel.questionId = question.getQuestionId();
        questionModel.title = question.getTitle();
        questionModel.subject = question.getCategory().getSubject();
        questionModel.answerPreview = thumbnailText;
        questionModel.numAttachments = numAttachments;
        questionModel.type = question.getType();
        questionModel.dateAsked = question.getDateAsked();
        questionModel.categoryId = question.getCategoryId();
        questionModel.views = Question.getViewCount(question);
        questionModel.unlocks = Question.getUnlockCount(question);
        questionModel.userUnlocked = Question.isUserUnlocked(question);
        questionModel.rating = Question.getRatingValue(question);
        questionModel.userId = Question.getUserId(question);
        questionModel.threads = getThreadList();
        questionModel.questionStatus = question.getDerivedQuestionStatus();
        // questionText takes the same title value as the title field.
        questionModel.questionText = question.getTitle();
        questionModel.dateAsked = question.getDateAsked();
        questionModel.answerThreadId = answerThreadId;

        // The document info is optional; without it, atdDocInfo keeps its default.
        if (atdDocInfoResponse != null) {
            // getDbFilename supplies the numeric document id.
            long docId = atdDocInfoResponse.getDbFilename();
            String docTitle = atdDocInfoResponse.getDocumentTitle();
            String docUrl = atdDocInfoResponse.getDocumentUrl();
            int pageNumber = atdDocInfoResponse.getPageNum();
            questionModel.atdDocInfo = new AtdDocInfo(docTitle, docId, pageNumber, docUrl);
        }

        return questionModel;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing QAInfo.
     */
    public class Question {
        @c_2("category")
        @a_2
        private Category category;

        @c_2("category_id")
        @a_2
        private long categoryId;

        @c_2("date_asked")
        @a_2
        private Date dateAsked;

        @c_2("derived_question_status")
        @a_2
        private String derivedQuestionStatus;

        @c_2("metadata")
        @a_2
        private Metadata metadata;

        @c_2("question_id")
        @a_2
        private Long questionId;

        @c_2("rating")
        @a_2
        private Rating rating;

        @c_2("question")
        @a_2
        private String title;

        @c_2("type")
        @a_2
        private String type;

        @c_2("user_id")
        @a_2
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
         * These static helpers forward to private getters. Unlocks, views and userUnlocked all
         * need metadata to be non-null.
         */
        public static long getUnlockCount(Question question) {
            return question.getUnlocks();
        }

        /**
         * A missing Rating object reads as 0.0f. A Rating present with a null value throws when
         * unboxed in getRating.
         */
        private float getRating() {
            return rating != null ? rating.getRating() : 0.0f;
        }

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
         * Reads the field directly; the boxed id may be null and is passed through as is.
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
            @c_2("subject")
            @a_2
            private String subject;

            private Category() {
            }

            public String getSubject() {
                return subject;
            }
        }

        public class Rating {
            @c_2("rating")
            @a_2
            private Float rating;

            public float getRating() {
                return rating;
            }
        }
    }
}

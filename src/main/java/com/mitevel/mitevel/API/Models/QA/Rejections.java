/*
 * Reads a list of question rejections, each with a message and a typed reason, and turns them into
 * IssueItem objects through getRejectionIssues.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitevel.mitevel.Models.QA.IssueItem;

import java.util.ArrayList;
import java.util.List;

public class Rejections {
    /**
     * Starts empty, so a reply without the key yields an empty issue list.
     */
    @Expose
    @SerializedName("rejections")
    private ArrayList<Rejection> rejections = new ArrayList<>();

    /**
     * Builds one IssueItem per rejection, in list order, with the reason type as its first
     * argument. The text is the reason when it is non-empty, and the rejection message otherwise.
     * Example: a reason of "" with the message "Too short" gives an item whose text is "Too
     * short". Each rejection needs a non-null rejectionReason and reason, since both are
     * dereferenced.
     */
    public List<IssueItem> getRejectionIssues() {
        List<IssueItem> issueItems = new ArrayList<>();

        for (Rejection rejection : rejections) {
            if (rejection.getRejectionReason().getReason().isEmpty()) {
                IssueItem issueItem = new IssueItem(rejection.getRejectionReason().getReasonType(),
                        rejection.getMessage());
                issueItems.add(issueItem);
            } else {
                IssueItem issueItem = new IssueItem(rejection.getRejectionReason().getReasonType(),
                        rejection.getRejectionReason().getReason());
                issueItems.add(issueItem);
            }
        }

        return issueItems;
    }

    public ArrayList<Rejection> getRejections() {
        return rejections;
    }

    /**
     * Non-static inner class; its question id and rejection id are read from JSON but are not used
     * by getRejectionIssues.
     */
    public class Rejection {
        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("question_id")
        private long questionId;

        @Expose
        @SerializedName("question_rejection_id")
        private long questionRejectionId;

        @Expose
        @SerializedName("rejection_reason")
        private RejectionReason rejectionReason;

        public String getMessage() {
            return message;
        }

        public long getQuestionId() {
            return questionId;
        }

        public long getQuestionRejectionId() {
            return questionRejectionId;
        }

        public RejectionReason getRejectionReason() {
            return rejectionReason;
        }

        /**
         * Holds the reason type passed as each IssueItem's first argument, and the reason text
         * that takes priority over the message.
         */
        public class RejectionReason {
            @Expose
            @SerializedName("question_rejection_reason_id")
            private long questionRejectionReasonId;

            @Expose
            @SerializedName("reason")
            private String reason;

            @Expose
            @SerializedName("reason_type")
            private String reasonType;

            public long getQuestionRejectionReasonId() {
                return questionRejectionReasonId;
            }

            public String getReason() {
                return reason;
            }

            public String getReasonType() {
                return reasonType;
            }
        }
    }
}

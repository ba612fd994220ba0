/*
 * Carries a question's loading state. Gson fills the answer thread id, the document info, the
 * question summary and the thread list. Callers set screen, questionId and the polling and
 * initial-load flags. Both compareTo methods act as change checks, returning 0 when the compared
 * fields match and -1 when anything differs. clone makes a shallow copy and clears the attachment
 * thumbnail URLs in the threads it reaches.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import app.gson.adapters.PairAdapterFactory;

import androidx.annotation.NonNull;

import com.mitevel.mitevel.API.Models.QA.STI.ATDDocInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class QuestionData implements Cloneable, Comparable<QuestionData> {
    @SerializedName("amplitudeEventProperties")
    @Expose
    private AmplitudeEventProperties amplitudeEventProperties;

    @SerializedName("answerThreadId")
    @Expose
    private Long answerThreadId;

    @JsonAdapter(PairAdapterFactory.class)
    @SerializedName("atdDocInfo")
    @Expose
    private ATDDocInfoResponse atdDocInfoResponse;

    /**
     * Like initialLoad, questionId and screen below, this field has no Gson annotations and is
     * filled through its setter.
     */
    private boolean fromPolling;

    private boolean initialLoad;

    @Expose
    @SerializedName("question")
    private Question question;

    private long questionId;

    private String screen;

    /**
     * Starts as an empty list, but Gson stores null when the JSON holds an explicit null;
     * compareTo handles a null list on either side.
     */
    @Expose
    @SerializedName("threads")
    private List<QAThread> threads = new ArrayList<>();

    /**
     * Checks answerThreadId first, then the threads pair by pair with QAThread.compareTo, stopping
     * at the first pair that compares below. The questions are compared only if those match.
     * Example: equal ids with threads of sizes 2 and 3 return -1 without looking at the questions.
     */
    @Override
    public int compareTo(QuestionData otherQuestionData) {
        boolean equal = true;

        if (!Objects.equals(answerThreadId, otherQuestionData.answerThreadId)) {
            equal = false;
        } else if (!Objects.equals(otherQuestionData.answerThreadId, answerThreadId)) {
            equal = false;
        } else if (this.threads == null && otherQuestionData.threads != null) {
            equal = false;
        } else if (this.threads != null && otherQuestionData.threads == null) {
            equal = false;
        } else if (this.threads != null && otherQuestionData.threads != null) {
            if (this.threads.size() != otherQuestionData.threads.size()) {
                equal = false;
            } else {
                for (int i = 0, j = this.threads.size(); i < j; i++) {
                    if (this.threads.get(i).compareTo(otherQuestionData.threads.get(i)) < 0) {
                        equal = false;
                        break;
                    }
                }
            }
        }

        if (equal) {
            // A null question on exactly one side counts as a difference; null on both sides
            // counts as a match.
            if (this.question == null && otherQuestionData.question != null) {
                equal = false;
            } else if (this.question != null && otherQuestionData.question == null) {
                equal = false;
            } else if (this.question != null && this.question.compareTo(otherQuestionData.question) < 0) {
                equal = false;
            }
        }

        if (!equal) {
            return -1;
        } else {
            return 0;
        }
    }

    @NonNull
    @NotNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the threads list, its QAThread
        // objects and their attachments with this instance. Clearing thumbnails below therefore
        // clears them on the original as well.
        QuestionData clone = (QuestionData) super.clone();

        // Requires threads to be non-null.
        for (QAThread thread : clone.threads) {
            List<QAAttachment> attachments = thread.getQAAttachments();

            // Skips threads without attachments; later threads still have their thumbnail URLs
            // cleared.
            if (attachments == null) {
                continue;
            }

            // QAAttachment.compareTo ignores thumbnailUrl, so clearing it does not by itself make
            // these attachments compare as different.
            for (QAAttachment attachment : attachments) {
                attachment.setThumbnailUrl(null);
            }
        }

        return clone;
    }

    public AmplitudeEventProperties getAmplitudeEventProperties() {
        return amplitudeEventProperties;
    }

    /**
     * Unboxes the Long field, so answerThreadId must have been read as non-null.
     */
    public long getAnswerThreadId() {
        return answerThreadId;
    }

    public ATDDocInfoResponse getAtdDocInfoResponse() {
        return atdDocInfoResponse;
    }

    public Question getQuestion() {
        return question;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getScreen() {
        return screen;
    }

    public List<QAThread> getThreads() {
        return threads;
    }

    public boolean isFromPolling() {
        return fromPolling;
    }

    public boolean isInitialLoad() {
        return initialLoad;
    }

    public void setAtdDocInfoResponse(ATDDocInfoResponse atdDocInfoResponse) {
        this.atdDocInfoResponse = atdDocInfoResponse;
    }

    public void setFromPolling(boolean fromPolling) {
        this.fromPolling = fromPolling;
    }

    public void setInitialLoad(boolean initialLoad) {
        this.initialLoad = initialLoad;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    /**
     * Non-static inner class whose compareTo follows the same 0-or-minus-one scheme as the outer
     * class.
     */
    public class Question implements Comparable<Question> {
        @SerializedName("derived_question_status")
        @Expose
        private String derivedQuestionStatus;

        /**
         * Flagged threads are held as QAThread objects; the list starts empty and is replaced by
         * whatever Gson reads.
         */
        @SerializedName("flags")
        @Expose
        private List<QAThread> flags = new ArrayList<>();

        @SerializedName("type")
        @Expose
        private String type;

        /**
         * Compares status, then type, then the flags pair by pair with QAThread.compareTo; the
         * flags are examined only when status and type match. Example: the same status and type
         * with one flag each, where the first pair compares below, gives -1.
         */
        @Override
        public int compareTo(Question subthread) {
            boolean equal = true;

            if (!Objects.equals(derivedQuestionStatus, subthread.derivedQuestionStatus)) {
                equal = false;
            } else if (!Objects.equals(subthread.derivedQuestionStatus, derivedQuestionStatus)) {
                equal = false;
            } else if (!Objects.equals(type, subthread.type)) {
                equal = false;
            } else if (!Objects.equals(subthread.type, type)) {
                equal = false;
            }

            if (equal) {
                if (this.flags == null && subthread.flags != null) {
                    equal = false;
                } else if (this.flags != null && subthread.flags == null) {
                    equal = false;
                } else if (this.flags != null && subthread.flags != null) {
                    if (this.flags.size() != subthread.flags.size()) {
                        equal = false;
                    } else {
                        for (int i = 0, j = this.flags.size(); i < j; i++) {
                            if (this.flags.get(i).compareTo(subthread.flags.get(i)) < 0) {
                                equal = false;
                                break;
                            }
                        }
                    }
                }
            }

            if (!equal) {
                return -1;
            } else {
                return 0;
            }
        }

        public String getDerivedQuestionStatus() {
            return derivedQuestionStatus;
        }

        public List<QAThread> getFlags() {
            return flags;
        }

        public String getType() {
            return type;
        }
    }
}

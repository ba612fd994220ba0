package com.mitevel.mitevel.Utils.Content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.ApiHosts;
import com.mitevel.mitevel.API.Callbacks.QA.QAVoteCallback;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.QAAttachmentDLEvent;
import com.mitevel.mitevel.Models.QA.AttachmentObject;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer attachments kept as files in the app's files folder, one file per attachment id.
 */
public class QAUtils {

    private static final Pattern HTML_TAG = Pattern.compile("<\\s*[a-zA-Z][^>]*>");

    public static String getAttachmentPath(long attachmentId) {
        File folder = new File(MyApplication.getAppContext().getFilesDir(), "attachments");
        folder.mkdirs();
        return new File(folder, String.valueOf(attachmentId)).getPath();
    }

    public static String getAttachmentPath(QAAttachment attachment) {
        return getAttachmentPath(attachment.getAttachmentId());
    }

    public static boolean attachmentIsDownloaded(long attachmentId) {
        return new File(getAttachmentPath(attachmentId)).exists();
    }

    public static boolean attachmentIsDownloaded(QAAttachment attachment) {
        return attachmentIsDownloaded(attachment.getAttachmentId());
    }

    public static void deleteAttachment(long attachmentId) {
        new File(getAttachmentPath(attachmentId)).delete();
    }

    public static void deleteAttachment(QAAttachment attachment) {
        deleteAttachment(attachment.getAttachmentId());
    }

    /** Downloads the file from the signed url, then closes the dialog and posts the completion. */
    public static void downloadAttachment(String url, QAAttachment attachment, MaterialDialog dialog, String screen) {
        new Thread(() -> {
            boolean saved = save(url, new File(getAttachmentPath(attachment)));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (dialog != null) dialog.dismiss();
                if (saved) EventBus.getDefault().post(new QAAttachmentDLEvent(screen));
            });
        }).start();
    }

    /**
     * Opens one of the user's own questions on the tutor interaction screen, which loads it and
     * takes any payment itself. screen and progressDialog belong to the older payment flow (the
     * caller closes its dialog on a QAPaymentEvent); neither is used here.
     */
    public static void onQuestionClicked(QuestionModel question, Activity activity, String screen, MaterialDialog progressDialog) {
        Intent questionIntent = new Intent(activity, StudentTutorInteractionActivity.class);
        questionIntent.putExtra("question", question);
        activity.startActivity(questionIntent);
    }

    /** A question's web page, /tutors-problems/<subject slug>/<id>; no subject gives the slug "question". */
    public static String getQuestionUrl(long questionId, String subject) {
        String slug = subject == null ? "question" : subject.replaceAll("[^0-9a-zA-Z]+", "-");
        return ApiHosts.apiUrl() + "/tutors-problems/" + slug + "/" + questionId;
    }

    public static String getQuestionUrl(QuestionModel question) {
        return getQuestionUrl(question.getQuestionId(), question.getSubject());
    }

    /** Semantic search's source types as a content type, "question" or "document"; other types give null. */
    public static String getContentTypeForSemanticResultType(String resultType) {
        if (resultType == null) return null;
        switch (resultType) {
            case "question": case "user_questions": case "sbert_user_questions":
                return "question";
            case "document": case "document_question": case "document_questions":
            case "document_questions_v3": case "sbert_document_questions_v3":
                return "document";
            default:
                return null;
        }
    }

    /** The label of a wait state of QuestionWaitCollapsedView (1 submitted .. 4 answer ready); others give "". */
    public static String getWaitStateText(Context context, int waitState) {
        switch (waitState) {
            case 1: return context.getString(R.string.question_submitted);
            case 2: return context.getString(R.string.finding_tutors);
            case 3: return context.getString(R.string.tutor_is_answering);
            case 4: return context.getString(R.string.answer_ready);
            default: return "";
        }
    }

    /** The colour of a question's status dot (as the My questions list colours it); other statuses are transparent. */
    public static int getDerivedStatusColor(String derivedStatus) {
        if (derivedStatus == null) return R.color.transparent;
        switch (derivedStatus) {
            case "Requires Edit": return R.color.qa_status_requires_edit;
            case "Awaiting Answer": case "Awaiting Payment": case "Asked": return R.color.warning_color;
            case "Answered": return R.color.success_color;
            case "Expired": case "Closed": return R.color.grey_dark_color;
            case "Cancelled": return R.color.black_color;
            default: return R.color.transparent;
        }
    }

    /** The downloaded attachment PDF's password: the salt its download info carried (stored with the attachment). */
    public static String generateAttachmentPassword(QAAttachment attachment) {
        return attachment.getSalt();
    }

    public static String generateAttachmentPassword(AttachmentObject attachment) {
        return attachment.salt;
    }

    public static boolean containsHtml(String text) {
        return text != null && HTML_TAG.matcher(text).find();
    }

    /** A thread's display text as shown: no text shows as "", surrounding blank lines are dropped. */
    public static String getCleanDisplayString(String displayString) {
        return displayString == null ? "" : displayString.trim();
    }

    /** One star per rating point, e.g. 3 gives "★★★". */
    public static String getStars(int rating) {
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < rating; i++) {
            stars.append('\u2605');
        }
        return stars.toString();
    }

    /**
     * Shows the question's stars when it was rated, otherwise the no-rating view instead; a rating
     * of 0 or below counts as unrated, as in the answer header.
     */
    public static void loadQARating(QuestionModel question, TextView noRating, TextView rating) {
        if (question.getRating() > 0) {
            rating.setText(getStars((int) question.getRating()));
            rating.setVisibility(View.VISIBLE);
            noRating.setVisibility(View.GONE);
        } else {
            rating.setVisibility(View.GONE);
            noRating.setVisibility(View.VISIBLE);
        }
    }

    /** Voting shows on answers the user can see; the icons show the user's own vote. */
    public static void setUpVoting(QuestionModel question, QAThread thread, View votingDivider, View votingContainer,
                                   TextView helpfulIcon, TextView unhelpfulIcon, TextView helpfulText, TextView unhelpfulText) {
        int visibility = "answer".equals(thread.getType()) && CurrentUser.get().canViewQuestion(question) ? View.VISIBLE : View.GONE;
        votingDivider.setVisibility(visibility);
        votingContainer.setVisibility(visibility);
        showVote(thread, helpfulIcon, unhelpfulIcon, helpfulText, unhelpfulText);
    }

    public static void markHelpful(QuestionModel question, QAThread thread, TextView helpfulIcon, TextView unhelpfulIcon,
                                   TextView helpfulText, TextView unhelpfulText, TextView answerRating) {
        vote(question, thread, true, helpfulIcon, unhelpfulIcon, helpfulText, unhelpfulText, answerRating);
    }

    public static void markUnhelpful(QuestionModel question, QAThread thread, TextView helpfulIcon, TextView unhelpfulIcon,
                                     TextView helpfulText, TextView unhelpfulText, TextView answerRating) {
        vote(question, thread, false, helpfulIcon, unhelpfulIcon, helpfulText, unhelpfulText, answerRating);
    }

    /**
     * The vote counts at once (a vote the other way is taken back) and is sent as the answer's
     * like or dislike; QAVoteCallback drops it again if the server refuses and posts the RatingEvent.
     */
    private static void vote(QuestionModel question, QAThread thread, boolean isLiking, TextView helpfulIcon, TextView unhelpfulIcon,
                             TextView helpfulText, TextView unhelpfulText, TextView answerRating) {
        long answerId = thread.getThreadId();
        if (isLiking && !CurrentUser.get().hasUpvotedAnswer(answerId)) {
            thread.addUpvote();
            CurrentUser.get().addAnswerUpvote(answerId);
        } else if (!isLiking && !CurrentUser.get().hasDownvotedAnswer(answerId)) {
            thread.addDownvote();
            CurrentUser.get().addAnswerDownvote(answerId);
        }
        answerRating.setText(thread.getVotingText(CurrentUser.get().canViewQuestion(question)));
        showVote(thread, helpfulIcon, unhelpfulIcon, helpfulText, unhelpfulText);
        Call call = isLiking ? RestClient.get().getRatingService().likeContent("answers", answerId)
                : RestClient.get().getRatingService().dislikeContent("answers", answerId);
        call.enqueue(new QAVoteCallback(thread, isLiking));
    }

    private static void showVote(QAThread thread, TextView helpfulIcon, TextView unhelpfulIcon, TextView helpfulText, TextView unhelpfulText) {
        Context context = helpfulIcon.getContext();
        int helpful = context.getColor(CurrentUser.get().hasUpvotedAnswer(thread.getThreadId()) ? R.color.success_color : R.color.gray);
        int unhelpful = context.getColor(CurrentUser.get().hasDownvotedAnswer(thread.getThreadId()) ? R.color.success_color : R.color.gray);
        helpfulIcon.setTextColor(helpful);
        helpfulText.setTextColor(helpful);
        unhelpfulIcon.setTextColor(unhelpful);
        unhelpfulText.setTextColor(unhelpful);
    }

    /** Writes the body of a GET of url to target; false (and no file) when it fails. */
    static boolean save(String url, File target) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return false;
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        }
    }
}

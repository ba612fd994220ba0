/*
 * A click handler that shows a ReportReasonDialogFragment under the fragment's child fragment
 * manager, with an empty tag. It passes a thread id, a resource URL and a content type. Kind 0
 * reports with ContentType.QUESTION and accepts a null question; any other kind reports with
 * ContentType.THREAD.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

import android.view.View;

import com.mitevel.mitevel.Fragments.ReportReasonDialogFragment;
import com.mitevel.mitevel.Models.QA.QAThreadObject;
import com.mitevel.mitevel.Models.QA.QuestionDataObject;
import com.mitevel.mitevel.ViewModels.ContentType;

public final class AnswerDialogClickListener implements View.OnClickListener {
    public final int kind;

    public final QALandingFragment fragment;
    public final QAThreadObject question;
    public final QuestionDataObject thread;

    public AnswerDialogClickListener(int kind, QALandingFragment qALandingFragment, QAThreadObject qAThreadObject, QuestionDataObject questionDataObject) {
        this.kind = kind;
        this.fragment = qALandingFragment;
        this.question = qAThreadObject;
        this.thread = questionDataObject;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                QAThreadObject qAThreadObject = this.question;
                // A null question falls back to id 0L. For example, a null question with resource
                // URL "a" opens the dialog with (0, "a", QUESTION).
                long threadId = qAThreadObject != null ? qAThreadObject.getThreadId() : 0L;
                String resourceUrl = this.thread.getResourceUrl();
                // A null resource URL is replaced with an empty string, so the dialog is never
                // given null here.
                if (resourceUrl == null) {
                    resourceUrl = "";
                }
                new ReportReasonDialogFragment(threadId, resourceUrl, ContentType.QUESTION).show(this.fragment.getChildFragmentManager(), "");
                return;
            }
            default: {
                // Unlike kind 0, there is no null guard here, so a null question throws
                // NullPointerException on click.
                long threadId = this.question.getThreadId();
                String resourceUrl = this.thread.getResourceUrl();
                if (resourceUrl == null) {
                    resourceUrl = "";
                }
                new ReportReasonDialogFragment(threadId, resourceUrl, ContentType.THREAD).show(this.fragment.getChildFragmentManager(), "");
                return;
            }
        }
    }
}

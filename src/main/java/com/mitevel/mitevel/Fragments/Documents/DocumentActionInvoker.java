/*
 * Maps a caseId to one action on a DocumentQuestionFragment when invoked, and returns Unit. Case 0
 * closes, and cases 1, 2, 4, 6, 7 and 8 all dismiss. Cases 3 and 5 set the rating content type to
 * "on_demand_ai_solve" and ask the learning-panel view model for an AI answer to the current
 * question. Every other value hides the subscription prompt.
 */
package com.mitevel.mitevel.Fragments.Documents;

import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel;

import com.mitevel.mitevel.Models.Documents.QuestionObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DocumentActionInvoker implements Function0 {
    public final DocumentQuestionFragment fragment;
    public final int caseId;

    public DocumentActionInvoker(DocumentQuestionFragment documentQuestionFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = documentQuestionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                this.fragment.handleCloseAction();
                return Unit.INSTANCE;
            case 1:
                this.fragment.handleDismissAction();
                return Unit.INSTANCE;
            case 2:
                this.fragment.handleDismissAction();
                return Unit.INSTANCE;
            case 3:
                DocumentQuestionFragment documentQuestionFragment = this.fragment;
                documentQuestionFragment.getRatingViewModel().setContentType("on_demand_ai_solve");
                UnlockedDocViewModel unlockedDocViewModel = documentQuestionFragment.getLearningPanelViewModel();
                QuestionObject questionObject = documentQuestionFragment.getQuestion();
                // With no current question, the occurrence id falls back to 0L. This case passes
                // no answer and false as the last argument.
                unlockedDocViewModel.requestAiAnswer(questionObject != null ? questionObject.getOccurrenceId() : 0L, documentQuestionFragment.getRefererDocumentId(), documentQuestionFragment.getDocumentHash(), null, false);
                return Unit.INSTANCE;
            case 4:
                this.fragment.handleDismissAction();
                return Unit.INSTANCE;
            case 5:
                DocumentQuestionFragment documentQuestionFragment2 = this.fragment;
                documentQuestionFragment2.getRatingViewModel().setContentType("on_demand_ai_solve");
                UnlockedDocViewModel unlockedDocViewModel2 = documentQuestionFragment2.getLearningPanelViewModel();
                QuestionObject questionObject2 = documentQuestionFragment2.getQuestion();
                // Same fallback as case 3: a null question gives occurrence id 0L.
                long occurrenceId = questionObject2 != null ? questionObject2.getOccurrenceId() : 0L;
                long refererDocumentId = documentQuestionFragment2.getRefererDocumentId();
                String documentHash = documentQuestionFragment2.getDocumentHash();
                QuestionObject questionObject3 = documentQuestionFragment2.getQuestion();
                // Differs from case 3 only in passing the question's answer (null without a
                // question) and true. getQuestion is called a second time to get the answer.
                unlockedDocViewModel2.requestAiAnswer(occurrenceId, refererDocumentId, documentHash, questionObject3 != null ? questionObject3.getAnswer() : null, true);
                return Unit.INSTANCE;
            case 6:
                this.fragment.handleDismissAction();
                return Unit.INSTANCE;
            case 7:
                this.fragment.handleDismissAction();
                return Unit.INSTANCE;
            case 8:
                this.fragment.handleDismissAction();
                return Unit.INSTANCE;
            default:
                // Reached for caseId 9 and for any other value not listed, including negatives.
                this.fragment.getMutableSubscriptionPrompt().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Serves as a no-argument click action that opens either a question or a document for a captured
 * SimilarQuestionObject. Kind 0 opens the question and any other kind opens the document, both
 * using its id parsed as a long.
 */
package com.mitevel.mitevel.ui.home;

import android.content.Context;

import com.mitevel.mitevel.Models.QA.SimilarQuestionObject;

import R.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SimilarQuestionClick implements Function0 {
    public final int kind;
    public final Context context;
    public final SimilarQuestionObject question;

    public SimilarQuestionClick(Context context, SimilarQuestionObject similarQuestionObject, int i) {
        this.kind = i;
        this.context = context;
        this.question = similarQuestionObject;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Long.parseLong throws NumberFormatException for a non-numeric or null id before
                // anything is opened; for example, "42" becomes 42L.
                long questionId = Long.parseLong(this.question.getId());
                Context context = this.context;
                AppHelpers.openQuestion(context, questionId);
                return Unit.INSTANCE;
            }
            default: {
                long documentId = Long.parseLong(this.question.getId());
                Context context = this.context;
                AppHelpers.openDocument(context, documentId);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Coroutine exception handler that turns an uncaught coroutine failure into view-model state. Kind
 * 0 sets the clarify status to the model's error value, and any other kind asks the model to show
 * its rating error. It is a context element registered under CoroutineExceptionHandler.Key, so it
 * takes effect once added to a coroutine's context.
 */
package com.mitevel.mitevel.ViewModels.STI;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int kind;
    public final AnswerFeedbackViewModel viewModel;

    public ViewModelExceptionHandler(AnswerFeedbackViewModel viewModel, int kind) {
        // Passing the handler key lets context lookups by CoroutineExceptionHandler.Key find this
        // element.
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        switch (this.kind) {
            case 0: {
                this.viewModel = viewModel;
                break;
            }
            default: {
                this.viewModel = viewModel;
            }
        }
    }

    // kind 0 publishes the error state; any other kind shows the rating error
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.kind) {
            case 0: {
                AnswerFeedbackViewModel model = this.viewModel;
                model.getClarifyStatus().setValue(model.getSTATE_ERROR());
                break;
            }
            default: {
                // The thrown exception is not passed on.
                this.viewModel.showRatingError();
            }
        }
    }
}

/*
 * Handles clicks inside a ReportReasonDialogFragment: kind 0 closes the dialog, and any other kind
 * submits the report. Submission reads the question and answer reports from the fragment's
 * ReportQuestionViewModel. It publishes the outcome through that view model's report result
 * LiveData.
 */
package com.mitevel.mitevel.Fragments;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import app.model2.ReportReason;
import com.mitevel.mitevel.ViewModels.DownloadFailedState;
import com.mitevel.mitevel.ViewModels.DownloadStartedState;
import com.mitevel.mitevel.ViewModels.ReportQuestionCoroutine;
import com.mitevel.mitevel.ViewModels.ReportQuestionViewModel;

// Class extracted from lambda
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick: 0 dismisses, and every other value submits.
     */
    public final int kind;
    public final ReportReasonDialogFragment owner;

    public FragmentClickListener(ReportReasonDialogFragment fragment, int lambdaIdx) {
        this.kind = lambdaIdx;
        this.owner = fragment;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                final ReportReasonDialogFragment fragment = this.owner;
                // The fragment's view model must be a ReportQuestionViewModel, or this cast
                // throws.
                final ReportQuestionViewModel viewModel = (ReportQuestionViewModel) fragment.getViewModel();
                ReportReason reasonQues = viewModel.getQuestionReport();
                MutableLiveData reportState = viewModel.getReportResultState();
                // A question or answer that was already reported is not reported again
                if ((reasonQues != null && reasonQues.reported)
                        || (viewModel.getAnswerReport() != null && viewModel.getAnswerReport().reported)) {
                    reportState.setValue(DownloadFailedState.INSTANCE);
                } else {
                    // The started state is published synchronously, before the coroutine is
                    // launched.
                    reportState.setValue(DownloadStartedState.INSTANCE);
                    // Runs in the view model scope, so the work is tied to the view model's
                    // lifetime rather than the dialog's. The resource id is read from the fragment
                    // at click time.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportQuestionCoroutine(viewModel, fragment.getResourceId()).invoke(continuation));
                }
                return;
        }
    }
}

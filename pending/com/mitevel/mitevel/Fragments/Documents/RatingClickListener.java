/*
 * Handles clicks on the two buttons of a rating view. caseId 0 selects one branch and any other
 * value selects the other. Each click first checks whether the bound RatingView already holds a
 * like or a dislike selection. If it does, the rating dialog is shown and a rating with an empty
 * comment is submitted at once. If it does not, a coroutine in the rating view model's scope
 * submits the AI request with voteFlag.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.view.View;

import databinding.RatingBinding;

import com.mitevel.mitevel.Utils.Views.RatingView;
import com.mitevel.mitevel.ViewModels.RatingViewModel;
import com.mitevel.mitevel.ViewModels.SubmitAiRequestLambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RatingClickListener implements View.OnClickListener {
    /**
     * Its ratingView supplies the likeSelected and dislikeSelected flags that every click reads.
     */
    public final RatingBinding binding;
    /**
     * Picks the branch in onClick: 0 submits "dislike" and any other value submits "like".
     */
    public final int caseId;
    public final DocumentQuestionFragment fragment;
    /**
     * Passed unchanged into SubmitAiRequestLambda when neither flag is set.
     */
    public final boolean voteFlag;

    public RatingClickListener(RatingBinding ratingBinding, DocumentQuestionFragment documentQuestionFragment, boolean z, int i) {
        this.caseId = i;
        this.binding = ratingBinding;
        this.fragment = documentQuestionFragment;
        this.voteFlag = z;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                RatingView ratingView = this.binding.ratingView;
                boolean z = true;
                // z stays true if either flag is set. For example, likeSelected false and
                // dislikeSelected true still takes the dialog branch.
                if (!ratingView.likeSelected && !ratingView.dislikeSelected) {
                    z = false;
                }
                if (z) {
                    this.fragment.getClass();
                    // Shown in the fragment's child fragment manager with the class name as its
                    // tag.
                    new RatingDialogFragment(null).show(this.fragment.getChildFragmentManager(), RatingDialogFragment.class.getName());
                    this.fragment.getRatingViewModel().submitRating(new String(), "dislike", false);
                    return;
                }
                RatingViewModel ratingViewModel = this.fragment.getRatingViewModel();
                ratingViewModel.getClass();
                // The coroutine runs in viewModelScope, so clearing the view model cancels it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(ratingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitAiRequestLambda(ratingViewModel, this.voteFlag, null));
                return;
            }
            default: {
                RatingView ratingView2 = this.binding.ratingView;
                boolean z2 = true;
                if (!ratingView2.likeSelected && !ratingView2.dislikeSelected) {
                    z2 = false;
                }
                if (z2) {
                    this.fragment.getClass();
                    new RatingDialogFragment(null).show(this.fragment.getChildFragmentManager(), RatingDialogFragment.class.getName());
                    // Same as the case 0 branch except that the submitted value is "like".
                    this.fragment.getRatingViewModel().submitRating(new String(), "like", false);
                    return;
                }
                RatingViewModel ratingViewModel2 = this.fragment.getRatingViewModel();
                ratingViewModel2.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(ratingViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitAiRequestLambda(ratingViewModel2, this.voteFlag, null));
                return;
            }
        }
    }
}

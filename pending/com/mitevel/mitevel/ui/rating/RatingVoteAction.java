/*
 * Handles a tap on a like or dislike control for an answer card. Each invocation clears the view
 * model's loading flag and flips one MutableState. If that flip turned the vote on, it clears the
 * opposite vote, launches a coroutine on the given scope that works with the SheetState, sends a
 * ContentRating2 through SearchService and records +1 or -1 with trackAnswerRating. Turning a vote
 * off only clears loading and flips the state, and no rating is sent. Kind 0 drives isVoted, and
 * any other kind drives isDisliked.
 */
package com.mitevel.mitevel.ui.rating;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import com.mitevel.mitevel.ui.search.SearchViewModel;
import com.mitevel.falcon.search.SearchService;
import com.mitevel.falcon.search.ContentRating2;
import com.mitevel.falcon.search.ContentRatingValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.F_2;

// Toggles a vote on an answer; kind 0 tracks a positive rating, otherwise a negative one.
public final class RatingVoteAction implements Function0 {
    public final int kind;
    public final SearchViewModel viewModel;
    public final CoroutineScope scope;
    public final MutableState isVoted;
    public final MutableState isDisliked;
    public final SheetState listState;

    public RatingVoteAction(SearchViewModel viewModel, CoroutineScope scope, MutableState isVoted, MutableState isDisliked, SheetState listState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.scope = scope;
        this.isVoted = isVoted;
        this.isDisliked = isDisliked;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        SheetState listState = this.listState;
        MutableState isDisliked = this.isDisliked;
        MutableState isVoted = this.isVoted;
        SearchViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                viewModel.setLoading(false);
                // Example: isVoted false becomes true, so the block below runs; a second tap makes
                // it false again and the block is skipped.
                isVoted.setValue(!((Boolean) isVoted.getValue()).booleanValue());
                if (((Boolean) isVoted.getValue()).booleanValue()) {
                    // Setting the dislike to false here means that once a like is on, the dislike
                    // is off.
                    isDisliked.setValue(Boolean.FALSE);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExpandRatingSheetCoroutine(listState, null));
                    ContentRatingValue ratingValue = ContentRatingValue.Like;
                    ContentRating2 rating = new ContentRating2(ratingValue);
                    viewModel.searchRepository.getClass();
                    SearchService.INSTANCE.rateAnswerCard(rating);
                    // The value tracked is 1 here and -1 in the dislike branch, matching the
                    // rating value sent just before.
                    SearchViewModel.trackAnswerRating(1);
                }
                return Unit.INSTANCE;
            }
            default: {
                viewModel.setLoading(false);
                isDisliked.setValue(!((Boolean) isDisliked.getValue()).booleanValue());
                if (((Boolean) isDisliked.getValue()).booleanValue()) {
                    isVoted.setValue(Boolean.FALSE);
                    // Same steps as the like branch, but with the two states swapped,
                    // ShowRatingSheetCoroutine instead of ExpandRatingSheetCoroutine, and Dislike
                    // as the rating.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRatingSheetCoroutine(listState, null));
                    ContentRatingValue ratingValue = ContentRatingValue.Dislike;
                    ContentRating2 rating = new ContentRating2(ratingValue);
                    viewModel.searchRepository.getClass();
                    SearchService.INSTANCE.rateAnswerCard(rating);
                    SearchViewModel.trackAnswerRating(-1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Shows a thumbs-up and thumbs-down pair and turns clicks into rating actions. The first public
 * RatingView keeps both selections in saveable local state. It sends a Like or Dislike through the
 * search service of SearchViewModel and opens a modal reasons sheet whose submit sends a fuller
 * rating. The second public RatingView takes its selection from the caller. It submits or deletes
 * the rating through an activity-scoped RatingViewModel and shows a fragment bottom sheet. Both
 * pass drawing to the private stateless RatingView, which only swaps filled and outline icons.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.rating

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.Fragments.Documents.RatingBottomSheet
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.RatingViewModel
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.falcon.search.ContentRating
import com.mitevel.falcon.search.ContentRatingValue
import kotlinx.coroutines.launch

@Composable
fun RatingView(
    modifier: Modifier = Modifier,
    model: SearchViewModel = hiltViewModel()
) {
    // Fixed saveable keys keep both flags across configuration changes; the click handlers keep
    // them exclusive, since selecting one always clears the other.
    var positiveAnswerCard by rememberSaveable(key = "positive_answer_card") { mutableStateOf(false) }
    var negativeAnswerCard by rememberSaveable(key = "negative_answer_card") { mutableStateOf(false) }
    // Skipping the partially expanded state makes show() open the sheet fully expanded.
    val ratingBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val scope = rememberCoroutineScope()
    // Collected as state, so a new emission of reasons recomposes the sheet with a fresh filtered
    // list.
    val answerCardRatingReasons by model.searchService.answerCardRatingReasons.collectAsState()
    RatingView(
        modifier = modifier,
        positiveAnswerCard,
        negativeAnswerCard,
        onThumbsUpClick = {
            model.setShowFeedbackMessage(false)
            positiveAnswerCard = !positiveAnswerCard
            if (positiveAnswerCard) {
                // Only the select branch does work; a click that deselects just flips the flag and
                // sends no rating.
                negativeAnswerCard = false
                // show() suspends, so it runs in the composition scope rather than in the click
                // callback.
                scope.launch { ratingBottomSheetState.show() }
                model.searchService.rateAnswerCard(
                    ContentRating(ContentRatingValue.Like)
                )
                model.trackAnswerCardRated(1)
            }
        },
        onThumbsDownClick = {
            model.setShowFeedbackMessage(false)
            negativeAnswerCard = !negativeAnswerCard
            if (negativeAnswerCard) {
                positiveAnswerCard = false
                scope.launch { ratingBottomSheetState.show() }
                model.searchService.rateAnswerCard(
                    ContentRating(ContentRatingValue.Dislike)
                )
                model.trackAnswerCardRated(-1)
            }
        }
    )

    // Both thumb clicks first hide the feedback message. Submitting from the sheet sends a second
    // rating with the chosen reasons and comment, hides the sheet and turns the message on.
    // Dismissing only turns the message on.
    RatingReasonsBottomSheet(
        thumbsUpClicked = positiveAnswerCard,
        reasons = answerCardRatingReasons.filter {
            // Only reasons for the current choice are kept; with neither thumb selected,
            // positiveAnswerCard is false, so Dislike reasons are offered.
            if (positiveAnswerCard) it.value == ContentRatingValue.Like
            else it.value == ContentRatingValue.Dislike
        }.map {
            // Each reason is paired with its requiresComment flag for the sheet.
            it.reason to it.requiresComment
        } ,
        onSubmitFeedback = { reasons, comment ->
            model.searchService.rateAnswerCard(
                ContentRating(
                    value = if (positiveAnswerCard) ContentRatingValue.Like else ContentRatingValue.Dislike,
                    reasons = reasons,
                    comment = comment
                )
            )
            scope.launch { ratingBottomSheetState.hide() }
            model.setShowFeedbackMessage(true)
        },
        onDismissRequest = {
            model.setShowFeedbackMessage(true)
        },
        state = ratingBottomSheetState
    )
}


/**
 * Selection state is hoisted: the caller owns both flags and must feed the new values back through
 * thumbsUpSelected and thumbsDownSelected.
 */
@Composable
fun RatingView(
    modifier: Modifier = Modifier,
    contentType: String,
    documentId: Long,
    thumbsUpSelected: Boolean,
    thumbsDownSelected: Boolean,
    onThumbsUpSelected: (Boolean) -> Unit,
    onThumbsDownSelected: (Boolean) -> Unit,
    onRateSuccess: () -> Unit = {},
    trackRatingCallback: (Int) -> Unit,
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    // Passing the activity as owner takes the ViewModel from the activity's store, not from the
    // nearest composable owner.
    val model = hiltViewModel<RatingViewModel>(activity as ViewModelStoreOwner)
    val scope = rememberCoroutineScope()

    // Keyed on Unit, this runs once per entry into composition; a later contentType change is not
    // applied here, but each click sets it again before submitting.
    LaunchedEffect(Unit) {
        model.setContentType(contentType)
    }

    // thumbsUpSelected is the value before this click. If it was false, up becomes true, down is
    // cleared, "like" is submitted and 1 is tracked. If it was true, up is cleared and the stored
    // rating is deleted.
    val onThumbsUpClick: () -> Unit = {
        onThumbsUpSelected(!thumbsUpSelected)
        if (!thumbsUpSelected) {
            onThumbsDownSelected(false)
            // contentId and contentType are written on the model before each submit, so this
            // click's document and type are the ones set.
            model.contentId = documentId; model.contentType = contentType; model.submitRating("", "like", false)
            trackRatingCallback(1)
            scope.launch {
                // onRateSuccess is passed to the sheet as its callback; the sheet is tagged with
                // the class's simple name.
                val ratingDialog = RatingBottomSheet.newInstance { onRateSuccess() }
                ratingDialog.show(
                    activity!!.supportFragmentManager,
                    RatingBottomSheet::class.simpleName
                )
            }
        } else {
            // Runs in the composition scope, so it is cancelled if this view leaves composition
            // first.
            scope.launch { model.deleteRatingUseCase(contentType, documentId) }
        }
    }
    // Mirrors the thumbs-up handler with "dislike", clearing thumbs up, and tracking -1.
    val onThumbsDownClick: () -> Unit = {
        onThumbsDownSelected(!thumbsDownSelected)
        if (!thumbsDownSelected) {
            onThumbsUpSelected(false)
            model.contentId = documentId; model.contentType = contentType; model.submitRating("", "dislike", false)
            trackRatingCallback(-1)
            scope.launch {
                val ratingDialog = RatingBottomSheet.newInstance { onRateSuccess() }
                ratingDialog.show(
                    activity!!.supportFragmentManager,
                    RatingBottomSheet::class.simpleName
                )
            }
        } else {
            scope.launch { model.deleteRatingUseCase(contentType, documentId) }
        }
    }

    RatingView(
        modifier = modifier,
        thumbsUpSelected = thumbsUpSelected,
        thumbsDownSelected = thumbsDownSelected,
        onThumbsUpClick = onThumbsUpClick,
        onThumbsDownClick = onThumbsDownClick
    )
}


/**
 * Stateless: a filled icon marks a selected thumb and an outline icon an unselected one.
 * Color.Unspecified keeps each drawable's own colours.
 */
@Composable
private fun RatingView(
    modifier: Modifier = Modifier,
    thumbsUpSelected: Boolean,
    thumbsDownSelected: Boolean,
    onThumbsUpClick: () -> Unit = {},
    onThumbsDownClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(
                if (thumbsUpSelected) R.drawable.ic_solid_thumbs_up
                else R.drawable.ic_thumbs_up
            ),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onThumbsUpClick)
                .size(16.dp),
            tint = Color.Unspecified
        )
        Icon(
            painter = painterResource(
                if (thumbsDownSelected) R.drawable.ic_solid_thumbs_down
                else R.drawable.ic_thumbs_down
            ),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onThumbsDownClick)
                .size(16.dp),
            tint = Color.Unspecified
        )
    }
}

@Preview
@Composable
fun RatingViewPreview() {
    MiteVelAppTheme {

    }
}

/*
 * Draws a thumbs-up/thumbs-down pair and connects it to two rating flows. The search overload
 * keeps both selections in saveable state and rates the answer card through the search service. It
 * then opens a Compose modal sheet listing the reasons for the chosen value, and that sheet
 * submits a fuller rating with reasons and a comment. The content overload takes its selection
 * from the caller and submits a chat rating through an activity-scoped RatingViewModel. It then
 * shows a fragment-based RatingBottomSheet, and a second tap on a selected thumb deletes the
 * rating instead. Both overloads delegate drawing to the internal stateless overload.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.rating

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Fragments.Documents.RatingBottomSheet
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.RatingViewModel
import com.mitevel.mitevel.ui.Components.RoundedGrayButton
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.falcon.search.ContentRating
import com.mitevel.falcon.search.ContentRatingValue
import kotlinx.coroutines.launch

@Composable
fun RoundedGrayRatingView(
  modifier: Modifier = Modifier,
  model: SearchViewModel = hiltViewModel()
) {
  // The click handlers keep these two flags mutually exclusive, since turning one on clears the
  // other. Both false means no rating, and rememberSaveable keeps them across configuration
  // changes.
  val positiveAnswerCard =
    rememberSaveable(key = "positive_answer_card") { mutableStateOf(false) }
  val negativeAnswerCard =
    rememberSaveable(key = "negative_answer_card") { mutableStateOf(false) }
  // Passing true skips the partially expanded state, so show() opens the sheet fully.
  val ratingBottomSheetState = rememberModalBottomSheetState(true)
  val coroutineScope = rememberCoroutineScope()
  // The sheet's reason list follows this flow and recomposes whenever the service emits new
  // reasons.
  val reasons = model.searchService.answerCardRatingReasons.collectAsState()

  RoundedGrayRatingView(
    modifier,
    positiveAnswerCard.value,
    negativeAnswerCard.value,
    onThumbsUp = {
      model.setShowFeedbackMessage(false)
      positiveAnswerCard.value = !positiveAnswerCard.value
      if (positiveAnswerCard.value) {
        negativeAnswerCard.value = false
        // The bare Like is sent before the user picks reasons. The sheet may later send a second
        // rating for the same card, and toggling the thumb off sends nothing.
        coroutineScope.launch { ratingBottomSheetState.show() }
        model.searchService.rateAnswerCard(
          ContentRating(
            ContentRatingValue.Like
          )
        )

        // The tracked score is 1 for a like here and -1 for a dislike below.
        model.trackAnswerCardRated(1)
      }
    },
    onThumbsDown = {
      model.setShowFeedbackMessage(false)
      negativeAnswerCard.value = !negativeAnswerCard.value
      if (negativeAnswerCard.value) {
        positiveAnswerCard.value = false
        coroutineScope.launch { ratingBottomSheetState.show() }
        model.searchService.rateAnswerCard(
          ContentRating(
            ContentRatingValue.Dislike
          )
        )

        model.trackAnswerCardRated(-1)
      }
    }
  )

  RatingReasonsBottomSheet(
    thumbsUpClicked = positiveAnswerCard.value,
    reasons = reasons.value.filter {
      // Only reasons matching the selected thumb pass. With positiveAnswerCard false, Dislike
      // reasons are shown, including when neither thumb is selected.
      if (positiveAnswerCard.value) it.value == ContentRatingValue.Like else it.value == ContentRatingValue.Dislike
    }.map {
      // Each reason is reduced to its text and whether it needs a comment, which is the shape the
      // sheet takes.
      kotlin.Pair(it.reason, it.requiresComment)
    },
    onSubmitFeedback = { reasons, comment ->
      model.searchService.rateAnswerCard(
        ContentRating(
          if (positiveAnswerCard.value) ContentRatingValue.Like else ContentRatingValue.Dislike,
          reasons,
          comment
        )
      )
      coroutineScope.launch { ratingBottomSheetState.hide() }
      model.setShowFeedbackMessage(true)
    },
    onDismissRequest = { model.setShowFeedbackMessage(true) },
    state = ratingBottomSheetState
  )
}

@Composable
fun RoundedGrayRatingView(
  modifier: Modifier = Modifier,
  contentType: String,
  id: Long,
  thumbsUpSelected: Boolean,
  thumbsDownSelected: Boolean,
  onThumbsUpSelected: (Boolean) -> Unit,
  onThumbsDownSelected: (Boolean) -> Unit,
  onRateSuccess: () -> Unit = { },
  trackRatingCallback: (Int) -> Unit,
) {
  val context = LocalContext.current
  val activity = context.findActivity()
  // Scoping to the activity makes every instance of this view in the same activity share one
  // RatingViewModel.
  val model =
    hiltViewModel<RatingViewModel>(activity as ViewModelStoreOwner)
  val coroutineScope = rememberCoroutineScope()
  // Keyed on Unit, so it runs once per entry into composition, and a later contentType change is
  // not pushed to the model.
  LaunchedEffect(Unit) {
    model.setContentType(contentType)
  }


  RoundedGrayRatingView(
    modifier = modifier,
    thumbsUpSelected = thumbsUpSelected,
    thumbsDownSelected = thumbsDownSelected,
    onThumbsUp = {
      onThumbsUpSelected(!thumbsUpSelected)
      if (!thumbsUpSelected) {
        onThumbsDownSelected(false)
        model.submitChatRating(
          id,
          "",
          "like"
        )
        trackRatingCallback(1)
        coroutineScope.launch {
          // The caller's onRateSuccess is handed to the fragment sheet as its callback.
          val bottomSheet = RatingBottomSheet.newInstance {
            onRateSuccess()
          }
          bottomSheet.show(
            activity!!.supportFragmentManager,
            RatingBottomSheet::class.simpleName
          )
        }
      } else {
        // Tapping an already-selected thumb removes the stored rating for this content type and id
        // rather than sending a neutral rating.
        coroutineScope.launch { model.deleteRatingUseCase(contentType, id) }
      }
    },
    onThumbsDown = {
      onThumbsDownSelected(!thumbsDownSelected)
      if (!thumbsDownSelected) {
        onThumbsUpSelected(false)
        model.submitChatRating(
          id,
          "",
          "dislike"
        )
        trackRatingCallback(-1)
        coroutineScope.launch {
          val bottomSheet = RatingBottomSheet.newInstance {
            onRateSuccess()
          }
          bottomSheet.show(
            activity!!.supportFragmentManager,
            RatingBottomSheet::class.simpleName
          )
        }
      } else {
        // Undo path for a dislike, using the same deletion as the like branch.
        coroutineScope.launch { model.deleteRatingUseCase(contentType, id) }
      }
    }
  )
}

@Composable
internal fun RoundedGrayRatingView(
  modifier: Modifier = Modifier,
  thumbsUpSelected: Boolean,
  thumbsDownSelected: Boolean,
  onThumbsUp: () -> Unit = {},
  onThumbsDown: () -> Unit = {}
) {
  // Stateless: each icon switches to its solid variant when its flag is true, and clicks are
  // forwarded unchanged to the callers above.
  Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    RoundedGrayButton(
      painter = painterResource(if (thumbsUpSelected) R.drawable.ic_solid_thumbs_up else R.drawable.ic_thumbs_up),
      onClick = onThumbsUp,
      modifier = Modifier.size(16.dp)
    )
    RoundedGrayButton(
      painter = painterResource(if (thumbsDownSelected) R.drawable.ic_solid_thumbs_down else R.drawable.ic_thumbs_down),
      onClick = onThumbsDown,
      modifier = Modifier.size(16.dp)
    )
  }
}

@Preview(showBackground = true)
@Composable
fun RoundedGrayRatingViewPreview() {
  MiteVelAppTheme {

  }
}

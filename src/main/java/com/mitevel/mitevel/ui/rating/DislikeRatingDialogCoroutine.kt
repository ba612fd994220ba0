/*
 * Opens RatingDialogFragment with a mode 1 RatingDismissListener wrapping onRateSuccess, tagged by
 * the fragment's simple class name.
 */
package com.mitevel.mitevel.ui.rating

import com.mitevel.mitevel.Fragments.Documents.RatingDialogFragment
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the rating dialog after a dislike was given.
 */
fun DislikeRatingDialogCoroutine(
    activity: AppCompatActivity?,
    onRateSuccess: () -> Unit
) {

    val ratingDialogLambda = RatingDismissListener(1, onRateSuccess)

    // A null activity throws here, so callers must pass one.
    RatingDialogFragment(ratingDialogLambda).show(activity!!.getSupportFragmentManager(), RatingDialogFragment::class.simpleName)
}

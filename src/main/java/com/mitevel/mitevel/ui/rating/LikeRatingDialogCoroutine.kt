/*
 * Opens RatingDialogFragment with a mode 0 RatingDismissListener wrapping onRateSuccess, differing
 * from the dislike version only in that mode.
 */
package com.mitevel.mitevel.ui.rating

import com.mitevel.mitevel.Fragments.Documents.RatingDialogFragment
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the rating dialog after a like was given.
 */
fun LikeRatingDialogCoroutine(
    activity: AppCompatActivity?,
    onRateSuccess: () -> Unit
) {

    val ratingDialogLambda = RatingDismissListener(0, onRateSuccess)

    // Throws if activity is null.
    RatingDialogFragment(ratingDialogLambda).show(activity!!.getSupportFragmentManager(), RatingDialogFragment::class.simpleName)
}

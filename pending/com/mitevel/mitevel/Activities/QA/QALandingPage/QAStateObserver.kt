package com.mitevel.mitevel.Activities.QA.QALandingPage

import android.view.View
import androidx.lifecycle.Observer
import com.mitevel.mitevel.ViewModels.SubscriptionCheckedState
import com.mitevel.mitevel.ViewModels.SubscriptionFailedState
import com.mitevel.mitevel.ViewModels.SubscriptionPendingState
import com.mitevel.mitevel.ViewModels.SubscriptionState

class QAStateObserver(
    private val activity: NewQAFullViewActivity,
) : Observer<SubscriptionState> {

    /**
     * Runs through the activity so binding, the tags view model and getQuestionId() belong to the
     * live activity.
     */
    override fun onChanged(state: SubscriptionState) {
        activity.apply {
            when (state) {
                is SubscriptionFailedState -> {
                    binding?.run {
                        tvLoading.visibility = View.GONE
                        viewPagerQaLandingPage.visibility = View.VISIBLE
                        // Rebuilds the menu so onCreateOptionsMenu sees the now-loaded
                        // questionTabModel.
                        invalidateOptionsMenu()
                    }
                }
	            is SubscriptionCheckedState -> {
		            binding?.run {
			            tvLoading.visibility = View.VISIBLE
			            viewPagerQaLandingPage.visibility = View.VISIBLE
			            // Shows the empty view with blank text on top of the pager.
			            tvLoading.text = ""
		            }
	            }
	            is SubscriptionPendingState -> {
		            // Refetches tags so the tags dialog reflects the latest server state.
		            tagsViewModel.fetchTagsForQuestion(getQuestionId())
	            }
            }
        }
    }
}

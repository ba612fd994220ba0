/*
 * Maps the question view model's states onto NewQAFullViewActivity's views. A loaded question
 * hides the loading text, shows the pager and rebuilds the options menu. An error leaves both the
 * emptied loading text and the pager visible. A login success fetches the tags again, and every
 * other state is ignored.
 */
package com.mitevel.mitevel.Activities.QA.QALandingPage

import android.view.View
import androidx.lifecycle.Observer
import com.mitevel.mitevel.ViewModels.QALandingViewModel.ActivityViewModelState

class QAStateObserver(
    private val activity: NewQAFullViewActivity,
) : Observer<ActivityViewModelState> {

    override fun onChanged(state: ActivityViewModelState) {
        activity.apply {
            when (state) {
                is ActivityViewModelState.LoadedState -> {
                    binding?.run {
                        tvLoading.visibility = View.GONE
                        viewPagerQaLandingPage.visibility = View.VISIBLE
                        // Rebuilding the menu lets onCreateOptionsMenu see the loaded question.
                        invalidateOptionsMenu()
                    }
                }
	            is ActivityViewModelState.ErrorState -> {
		            binding?.run {
			            tvLoading.visibility = View.VISIBLE
			            viewPagerQaLandingPage.visibility = View.VISIBLE
			            tvLoading.text = ""
		            }
	            }
	            is ActivityViewModelState.OnLoginSuccessState -> {
		            // Uses the same intent-derived id as the first tag fetch.
		            tagsViewModel.fetchTagsForQuestion(getQuestionId())
	            }
	            else -> {}
            }
        }
    }
}

package com.mitevel.mitevel.Activities.AICAExperience

import androidx.activity.result.ActivityResult
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.ChatThreadSuccess
import com.mitevel.falcon.search.SearchRequest.ContentType
import com.mitevel.falcon.search.SearchService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callbacks that forward search screen events to the [SearchViewModel]; [index] selects the action.
 */
class SearchActionHandler(
    private val viewModel: SearchViewModel,
    private val index: Int
) : Function1<Any?, Unit> {

    /**
     * The argument must have the type cast for the given index; any other type throws
     * ClassCastException.
     */
    override fun invoke(argument: Any?) {
        when (index) {
            0 -> {
                val result = argument as ActivityResult
                // Refresh the user after a successful purchase flow (-1 is RESULT_OK).
                if (AppSession.getUserSession().isLoggedIn() && result.resultCode == -1) {
                    viewModel.refreshUserInfo()
                }
            }
            1 -> {
                val position = argument as Int
                // This runs in SearchService's scope, not in the view model's scope.
                SearchService.loadMoreResultsIfNecessary(position)
            }
            2 -> {
                val selectedContentType = argument as ContentType
                viewModel.searchTypeFlow.value = selectedContentType
                val properties = LinkedHashMap<String, String>()
                properties["Filter"] = selectedContentType.name
                // If analyticsManager is null, !! throws here, and the filter clearing and the search
                // below never run.
                MyApplication.analyticsManager!!.logEvent("Filter Pill Tapped", properties)
                // Choosing All also clears the filter, and every choice searches again in "Text"
                // mode (submitSearch skips it when nothing changed).
                if (selectedContentType == ContentType.All) {
                    viewModel.clearCourseAndSchoolFilter()
                }
                viewModel.submitSearch("Text")
            }
            3 -> {
                val query = argument as String
                viewModel.setQuery(query)
            }
            4 -> {
                val query = argument as String
                viewModel.autocompleteQuery.value = query
            }
            5 -> {
                val threadId = argument as Long
                // Index 5, index 6 and any index above 6 all emit ChatThreadSuccess with the given
                // thread id.
                viewModel.responseState.value = ChatThreadSuccess(threadId)
            }
            6 -> {
                val threadId = argument as Long
                viewModel.responseState.value = ChatThreadSuccess(threadId)
            }
            else -> {
                val threadId = argument as Long
                viewModel.responseState.value = ChatThreadSuccess(threadId)
            }
        }
    }
}

/*
 * Handles the two search actions used by the results screen. Kind 0 applies a chosen content type
 * to the course page service and then pushes it into the view model's selected-type flow. Any
 * other kind starts fetching the requested page of results in the service's coroutine scope.
 */
package lambdas

import com.mitevel.mitevel.ViewModels.course.CoursePageViewModel
import com.mitevel.falcon.search.ContentType
import com.mitevel.falcon.search.NextPageFetcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchActionHandler(@JvmField val viewModel: CoursePageViewModel, @JvmField val kind: Int) :
    Function1<Any, Unit> {

    override fun invoke(value: Any): Unit {
        when (kind) {
            // Selects a content type
            0 -> {
                val type = value as ContentType
                viewModel.getCoursePageService().applyContentType(type)
                val contentTypeFlow = viewModel.selectedContentTypeFlow
                contentTypeFlow.p(null, type)
            }

            // Loads the given page of results
            else -> {
                val page = (value as Int)
                val searchViewModel = viewModel.getCoursePageService()
                val nextPageFetcher = NextPageFetcher(searchViewModel, page, null)
                // The fetcher is launched as a coroutine, so this call returns before the page has
                // loaded.
                searchViewModel.coroutineScope.launch(block = nextPageFetcher as suspend CoroutineScope.() -> Unit)
            }
        }

    }
}

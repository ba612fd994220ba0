package savedquestions

import android.widget.AbsListView
import com.mitevel.mitevel.Fragments.Questions.SavedQuestionsFragment

/**
 * Pages the saved questions list: when its last row comes into view and no page is on its way
 * (fetching) nor the last one reached (loading), the next page is asked for from the row count on.
 */
class SavedQuestionsScrollListener(val fragment: SavedQuestionsFragment, val kind: Int) : AbsListView.OnScrollListener {
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !fragment.fetching && !fragment.loading) {
            fragment.fetching = true
            fragment.viewModel!!.fetchDashboardQuestions(totalItemCount, ArrayList(fragment.unlockedFilters))
        }
    }
}

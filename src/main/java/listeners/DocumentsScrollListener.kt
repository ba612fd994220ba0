package listeners

import android.widget.AbsListView
import com.mitevel.mitevel.Fragments.Documents.SavedDocumentsFragment

/**
 * Loads the next page of saved documents once the list is scrolled to its last row, unless a page
 * is already loading or the adapter has reached the end.
 */
class DocumentsScrollListener(private val fragment: SavedDocumentsFragment) : AbsListView.OnScrollListener {

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        fragment.isScrolling = scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE
    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        val adapter = fragment.documentsAdapter ?: return
        if (totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount) return
        if (fragment.isLoading || adapter.endReached) return
        fragment.isLoading = true
        fragment.libraryViewModel?.fetchDashboardDocuments(fragment.pendingCount, fragment.filterTags)
    }
}

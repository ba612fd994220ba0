package app.filepicker.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.EventBus;
import support.RefreshEvent;

/**
 * Posts a RefreshEvent when the list scrolls near its end, at most once per growth of the item
 * count.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final int mode;
    public final LinearLayoutManager layoutManager;

    public final int visibleThreshold;
    public int loadCount = 0;
    public int previousTotal = 0;
    /**
     * Starts true so no fetch fires until the first page of items has arrived.
     */
    public boolean loading = true;

    public PaginationScrollListener(LinearLayoutManager layoutManager, int mode) {
        this.mode = mode;
        // Linear lists fetch more once fewer than 5 items remain after the last visible one.
        this.visibleThreshold = 5;
        this.layoutManager = layoutManager;
    }

    public PaginationScrollListener(GridLayoutManager layoutManager, int mode) {
        this.mode = mode;
        // With 3 spans the threshold is 15 items, that is five rows.
        this.layoutManager = layoutManager;
        // threshold covers every column of the grid
        this.visibleThreshold = 5 * layoutManager.getSpanCount();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = this.layoutManager.getItemCount();

        int lastVisibleItem = 0;
        if (this.layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) this.layoutManager).findLastVisibleItemPosition();
        } else {
            lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            loadCount = 0;
            previousTotal = totalItemCount;
            // An emptied list waits for its first page again before any fetch.
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current values.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we post an event to fetch the data.
        if (!loading
                && (lastVisibleItem + visibleThreshold) > totalItemCount) {
            // Example: 40 items, threshold 5, last visible 36 gives 41 > 40, so a fetch fires.
            loadCount++;
            // Every mode posts the same RefreshEvent.
            switch (mode) {
                case 0:
                    EventBus.getDefault().post(new RefreshEvent());
                    break;
                case 1:
                    EventBus.getDefault().post(new RefreshEvent());
                    break;
                case 2:
                    EventBus.getDefault().post(new RefreshEvent());
                    break;
                default:
                    EventBus.getDefault().post(new RefreshEvent());
                    break;
            }
            // Blocks further events until the item count grows past previousTotal.
            loading = true;
        }
    }
}

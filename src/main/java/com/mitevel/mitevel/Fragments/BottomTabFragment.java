package com.mitevel.mitevel.Fragments;

import com.mitevel.mitevel.Activities.MainActivity;

/**
 * A fragment shown as one of MainActivity's bottom tabs. It keeps the activity that syncs the
 * tabs; MainActivity sets it when it adds the fragment and again after a restore.
 */
public class BottomTabFragment extends StandardFragment {

    private MainActivity tabSync;
    private int tabIndex;

    public MainActivity getTabSync() {
        return tabSync;
    }

    public void setTabSync(MainActivity tabSync) {
        this.tabSync = tabSync;
    }

    /**
     * Called from onCreate with this fragment's index in CHBottomTabs. The tab bar highlights that
     * tab now and each time the fragment is shown again.
     */
    public void initializeTab(int tabIndex) {
        this.tabIndex = tabIndex;
        syncTab();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            syncTab();
        }
    }

    private void syncTab() {
        // Fragments restored from saved state are created before MainActivity sets their tab sync.
        if (tabSync != null) {
            tabSync.syncTabs(tabIndex);
        }
    }

    /**
     * Shows or hides the bonus badge on the tab bar from the stored bonus question count.
     */
    public void toggleBonusBadge() {
        if (tabSync != null) {
            tabSync.toggleBonusBadge();
        }
    }

    /**
     * Called when the tab that is already shown is tapped again. Tabs with a scrolling list
     * override it.
     */
    public void scrollToTop() {
    }
}

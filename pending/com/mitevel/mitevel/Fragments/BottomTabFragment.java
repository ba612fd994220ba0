package com.mitevel.mitevel.Fragments;

import com.mitevel.mitevel.Activities.MainActivity;

/**
 * A fragment shown as one of MainActivity's bottom tabs. It keeps the activity that syncs the
 * tabs; MainActivity sets it when it adds the fragment and again after a restore.
 */
public class BottomTabFragment extends StandardFragment {

    private MainActivity tabSync;

    public MainActivity getTabSync() {
        return tabSync;
    }

    public void setTabSync(MainActivity tabSync) {
        this.tabSync = tabSync;
    }
}

/*
 * Performs one of three view updates on CHFilePickerActivity when run, picked by mode. Mode 0
 * shows and mode 1 hides the view found by a fixed id, doing nothing if findViewById returns null.
 * Any other mode shows actionView only when showAction is set, and clears inputView's text.
 */
package com.mitevel.mitevel.Activities.Documents;

import android.view.View;

public final class FilePickerViewUpdater implements Runnable
{
    // Selects which view update this runnable performs.
    public final int mode;
    public final CHFilePickerActivity activity;
    
    public FilePickerViewUpdater(final CHFilePickerActivity activity, final int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // 8 is View.GONE and 0 is View.VISIBLE; the default branch keeps GONE unless showAction
        // switches it to VISIBLE.
        int visibility = 8;
        final CHFilePickerActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                final View viewById = activity.findViewById(2131362890);
                if (viewById != null) {
                    viewById.setVisibility(0);
                }
                return;
            }
            case 1: {
                final View viewById = activity.findViewById(2131362890);
                if (viewById != null) {
                    viewById.setVisibility(8);
                }
                return;
            }
            default: {
                final String[] permissions = CHFilePickerActivity.PERMISSIONS;
                if (activity.showAction) {
                    visibility = 0;
                }
                activity.actionView.setVisibility(visibility);
                activity.inputView.setText("");
                return;
            }
        }
    }
}

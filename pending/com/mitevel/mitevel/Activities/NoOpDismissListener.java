package com.mitevel.mitevel.Activities;

import dialogs.PageDismissCallback;

/**
 * Both callbacks do nothing. Use it where a PageDismissCallback is required but no reaction is
 * needed.
 */
public final class NoOpDismissListener implements PageDismissCallback {
    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onPageHidden() {
    }
}

package com.mitevel.mitevel.ui.sms;

import androidx.navigation.d0_2;
import app.core.AbstractRouter;

/**
 * Adds nothing to AbstractRouter; only passes the controller up.
 */
public final class SmsNavHostView extends AbstractRouter {
    public SmsNavHostView(d0_2 controller) {
        super(controller);
    }
}

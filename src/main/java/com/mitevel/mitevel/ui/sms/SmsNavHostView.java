/*
 * AbstractRouter subclass that adds nothing; its constructor only hands the NavHostController to
 * the superclass.
 */
package com.mitevel.mitevel.ui.sms;

import androidx.navigation.NavHostController;
import app.core.AbstractRouter;

public final class SmsNavHostView extends AbstractRouter {
    public SmsNavHostView(NavHostController controller) {
        super(controller);
    }
}

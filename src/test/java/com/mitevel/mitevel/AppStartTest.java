/*
 * Checks under Robolectric that the app object the manifest names is MyApplication and that its
 * startup leaves its static accessors filled in: the context, the fonts and falcon's preferences.
 * Robolectric has already run onCreate by the time getApplication returns, so the single test
 * needs no setup.
 */
package com.mitevel.mitevel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mitevel.falcon.AppPreferences;
import com.mitevel.mitevel.Application.MyApplication_HiltComponents;
import com.mitevel.mitevel.Application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App start: the manifest's MyApplication is created and its onCreate sets what callers read. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromMyApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);

        // The Hilt singleton component must exist for the app's injected classes to be built.
        assertTrue(((MyApplication) app).generatedComponent() instanceof MyApplication_HiltComponents.SingletonC);

        assertSame(app, MyApplication.getAppContext());
        assertSame(app, MyApplication.context);
        assertNotNull(MyApplication.getNormalFont());
        assertNotNull(MyApplication.getBoldFont());
        assertNotNull(MyApplication.italicFont);
        // assertSame asks for the very same object, not just an equal font.
        assertSame(MyApplication.regularFont, MyApplication.typeface);
        // falcon was initialized with the app context: its preferences open.
        assertNotNull(AppPreferences.INSTANCE.getPreferences());
    }
}

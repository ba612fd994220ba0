package com.mitevel.mitevel.Application;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.analytics.AnalyticsManager;
import app.model2.VersionInfo;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Repositories.ConfigurationRepository;
import com.mitevel.mitevel.Utils.Analytics.AnalyticsTracker;

/**
 * The app's Application (the manifest names it). BaseApplication builds the DI container and sets
 * {@link #repository} before this onCreate runs; here the statics that the rest of the app reads are
 * set: the application context, the analytics objects and the fonts.
 */
public class MyApplication extends BaseApplication {

    public static Context appContext;
    /** Same value as appContext. */
    public static Context context;

    public static AnalyticsTracker analyticsTracker;

    public static AnalyticsManager analyticsManager;
    /** Same value as analyticsManager. */
    public static AnalyticsManager analytics, manager, tracker, eventTracker;

    public static Typeface regularFont, boldFont, italicFont;
    /** Same value as regularFont. */
    public static Typeface typeface;

    /** Set by loadTalsecConfig. */
    public static VersionInfo remoteConfig;

    public ConfigurationRepository repository;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = context = getApplicationContext();

        analyticsTracker = AnalyticsTracker.getInstance(this);
        analyticsManager = analytics = manager = tracker = eventTracker = AnalyticsManager.getInstance(this);

        regularFont = typeface = ResourcesCompat.getFont(this, R.font.neuehaasgrottext_55roman_app);
        boldFont = ResourcesCompat.getFont(this, R.font.neuehaasgrottext_75bold_app);
        italicFont = ResourcesCompat.getFont(this, R.font.neuehaasgrottext_56italic_app);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    public static AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public static Typeface getNormalFont() {
        return regularFont;
    }

    public static Typeface getBoldFont() {
        return boldFont;
    }
}

package com.mitevel.mitevel.Application;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.analytics.AnalyticsManager;
import app.model2.VersionInfo;

import com.mitevel.falcon.APIEnvironment;
import com.mitevel.falcon.AppProperties;
import com.mitevel.falcon.Falcon;
import com.mitevel.falcon.User;
import com.mitevel.mitevel.API.ApiHosts;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Analytics.AnalyticsTracker;
import com.mitevel.mitevel.Utils.Fonts.ChFontModule;
import com.joanzapata.iconify.Iconify;

import io.ktor.client.plugins.cookies.CookiesStorage;

import java.util.Collections;

import com.mitevel.mitevel.Utils.Fonts.MiteVelFontModule;

/**
 * The app's Application (the manifest names it). BaseApplication builds the DI container before
 * this onCreate runs; here the statics that the rest of the app reads are set: the application
 * context, the fonts and the icon fonts, and falcon is initialized (a signed-out user until CurrentUser hands it the
 * user through updateFalconUser; the API host from ApiHosts; the app's cookie jar, so falcon shares the app's session), and the AnalyticsTracker and the
 * AnalyticsManager are started. The static repository waits with ConfigurationRepository in
 * pending/ (README).
 */
public class MyApplication extends BaseApplication {

    public static Context appContext;
    /** Same value as appContext. */
    public static Context context;

    public static Typeface regularFont, boldFont, italicFont;
    /** Same value as regularFont. */
    public static Typeface typeface;

    public static AnalyticsTracker analyticsTracker;

    public static AnalyticsManager analyticsManager;

    /** Set by loadTalsecConfig. */
    public static VersionInfo remoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = context = getApplicationContext();

        String appVersion = "";
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (versionName != null) appVersion = versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Falcon.INSTANCE.initialize(new AppProperties(appVersion), new User(null, false, 0, Collections.emptyMap()),
                new APIEnvironment(ApiHosts.apiUrl()), (CookiesStorage) RestClient.get().getCookieJar(), this);

        regularFont = typeface = ResourcesCompat.getFont(this, R.font.neuehaasgrottext_55roman_app);
        boldFont = ResourcesCompat.getFont(this, R.font.neuehaasgrottext_75bold_app);
        italicFont = ResourcesCompat.getFont(this, R.font.neuehaasgrottext_56italic_app);
        // The app's icon fonts (ChIcons, MiteVelIcon), drawn by Iconify in menus and views
        Iconify.with(new ChFontModule()).with(new MiteVelFontModule());

        analyticsTracker = AnalyticsTracker.getInstance(this);
        analyticsManager = AnalyticsManager.getInstance(this);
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

/*
 * Sends each app analytics event to Firebase Analytics, Amplitude and AppsFlyer, and sends app
 * opens and page views to the app's own server through RestClient as well. A single lazily built
 * instance holds the Firebase handle, while Amplitude and AppsFlyer are reached through their
 * library singletons. Most public track methods build a string map and pass it to
 * trackAmplitudeEvent. That method turns the map into JSON for Amplitude and AppsFlyer and into a
 * snake-cased Bundle for Firebase. The constructor reads CurrentUser while setting up Amplitude,
 * so CurrentUser must be usable before the first getInstance call.
 */
package com.mitevel.mitevel.Utils.Analytics;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import apptentive.com.android.feedback.Apptentive;

import com.amplitude.api.Amplitude;
import com.amplitude.api.Identify;
import com.amplitude.api.Revenue;
import com.android.billingclient.api.Purchase;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.mitevel.mitevel.API.Callbacks.VoidCallBack;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Models.BuyContentItem;
import com.mitevel.mitevel.Models.UserInfo;
import com.mitevel.mitevel.Utils.Payments.PaymentUtils;
import com.mitevel.mitevel.Utils.StringUtilsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics Tracker: The class that is used to start and handle the tracking of analytics
 * for the app. This class is a singleton. Call getInstance() to get an instance of this
 * class. It needs to be passed an instance of the current Application to activate
 * Google Analytics. DO NOT CREATE AN INSTANCE OF THIS CLASS WITHOUT CALLING getInstance().
 */
public class AnalyticsTracker {

    //The instance of the singleton analytics tracker.
    private static AnalyticsTracker tracker;

    // The class that allows communication with FireBase.

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Collection is switched on before Amplitude is set up, so both services are ready by the time
     * getInstance returns; the Application serves as the context for both.
     */
    private AnalyticsTracker(Application application) {

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(application);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        initializeAmplitude(application);
    }

    /**
     * Get an instance of the analytics tracker to use to track Google Analytics.
     *
     * @return The instance of the AnalyticsTracker.
     */
    public static AnalyticsTracker getInstance(Application application) {
        // Only the first caller's Application is used; later calls ignore the argument and return
        // the same tracker.
        if (tracker == null) {
            tracker = new AnalyticsTracker(application);
        }
        return tracker;
    }

    /**
     * Each entry is copied into a JSONObject, and a key whose put throws JSONException is left
     * out. The JSON then goes to Amplitude and AppsFlyer and the original map to Firebase, so one
     * call produces the event in all three services.
     */
    public void trackAmplitudeEvent(String event, Map<String, String> properties){
        JSONObject propertiesJSON = new JSONObject();
        for(String key : properties.keySet()) {
            try {
                propertiesJSON.put(key, properties.get(key));
            } catch(JSONException e) {
            }
        }
        Amplitude.getInstance().logEvent(event, propertiesJSON);
        trackAppsFlyerEvent(event, propertiesJSON);
        trackFirebaseEvent(event,properties);

        Log.d("AMPLITUDE", event + " properties" + propertiesJSON.toString());
    }

    /**
     * Keys, values and the event name all go through StringUtilsKt.toSnakeCase, so the Firebase
     * names are whatever that function makes of the Amplitude names.
     */
    public void trackFirebaseEvent(String event, Map<String, String> properties) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

        // Convert key and value to snake_case and add them to the bundle
        bundle.putString(StringUtilsKt.toSnakeCase(key), StringUtilsKt.toSnakeCase(value));
        }
        String snakeCaseEvent = StringUtilsKt.toSnakeCase(event);
        firebaseAnalytics.logEvent(snakeCaseEvent, bundle);
    }

    /**
     * This overload is for multi-valued properties: each Set is handed to JSONObject.put, and
     * unlike the String overload it sends nothing to Firebase, only to Amplitude and AppsFlyer.
     */
    public void trackAmplitudeEvent(String event, HashMap<String, Set<String>> properties) {
        JSONObject propertiesJSON = new JSONObject();
        for (String key: properties.keySet()) {
            try {
                propertiesJSON.put(key, properties.get(key));
            } catch (JSONException e) {
            }
        }
        Amplitude.getInstance().logEvent(event, propertiesJSON);
        trackAppsFlyerEvent(event, propertiesJSON);
    }

    /**
     * Wraps one name/value pair in a map so it takes the full three-service path of
     * trackAmplitudeEvent.
     */
    public void trackSingleValueAmplitudeEvent(String event, String propertyName, String propertyValue) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(propertyName,  propertyValue);
        trackAmplitudeEvent(event, properties);
    }

    /**
     * A tap on the older shell's tab bar, by CHBottomTabs index (home, search, create, library,
     * settings).
     */
    public void trackTabClick(int tabIndex) {
        // The array order defines the index mapping, so tabIndex must be 0 to 4; any other value
        // throws ArrayIndexOutOfBoundsException before anything is logged.
        String[] tabs = {AnalyticsConstants.HOME_TAB, AnalyticsConstants.SEARCH_TAB, AnalyticsConstants.CREATE_TAB,
                AnalyticsConstants.LIBRARY_TAB, AnalyticsConstants.SETTINGS_TAB};
        trackSingleValueAmplitudeEvent(AnalyticsConstants.EVENT_TAB_BAR_TAPPED, AnalyticsConstants.PROP_TAB_BAR_TAPPED, tabs[tabIndex]);
    }

    public void trackAmplitudeEventWithoutProperties(String event) {
        trackAmplitudeEvent(event, new HashMap<String, String>());
    }

    /**
     * AppsFlyer receives the whole property object nested under one key equal to the event name,
     * e.g. event "Login" gives {"Login": {properties}}.
     */
    private void trackAppsFlyerEvent(String event, JSONObject propertiesObject) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(event, propertiesObject);
        AppsFlyerLib.getInstance().logEvent(MyApplication.getAppContext(), event, eventValue);
    }

    /**
     * Log the app open event for analytics.
     */
    public void trackAppOpen(boolean launchFromBranchLink) {
        // The server log is enqueued asynchronously with a VoidCallBack, so the client-side events
        // below are sent without waiting for it.
        RestClient.get().getAnalyticsService().logAppOpen(CurrentUser.get().getAppVersion(), launchFromBranchLink, SessionInfo.get().getSessionId()).enqueue(new VoidCallBack());

        HashMap<String, String> analyticsEvent = new HashMap<>();
        // The Branch-link flag travels as the string "true" or "false" under "Launch".
        analyticsEvent.put("Launch", String.valueOf(launchFromBranchLink));

        trackAmplitudeEvent("App Open", analyticsEvent);
        Apptentive.engage("app_launch");
    }

    /**
     * Track the current content in google analytics.
     *
     * @param contentDescription The ID for this screen's content to sent to analytics.
     */
    public void trackScreenView(String contentDescription, long parentViewId) {

        // Set the screen name field for this tracker (addScreen).
        Bundle bundle = new Bundle();
        // Firebase gets the snake-cased name in the standard screen_view event, while Amplitude,
        // the server and SessionInfo get the raw description.
        String convertedContentDescription = StringUtilsKt.toSnakeCase(contentDescription);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, convertedContentDescription);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // Going through trackAmplitudeEvent also sends a second, custom Firebase event named from
        // "PageView - " plus the description, alongside the screen_view above.
        trackAmplitudeEvent("PageView - " + contentDescription, new HashMap<String, String>());
        RestClient.get().getAnalyticsService().logPageView(contentDescription, parentViewId, SessionInfo.get().getSessionId()).enqueue(new VoidCallBack());

        SessionInfo.get().addScreen(contentDescription);
    }

    /**
     * Logs the page view on the server only; Firebase, Amplitude, AppsFlyer and SessionInfo get
     * nothing.
     */
    public void trackScreenViewNoAmplitude(String contentDescription, long parentViewId) {
        RestClient.get().getAnalyticsService().logPageView(contentDescription, parentViewId, SessionInfo.get().getSessionId()).enqueue(new VoidCallBack());
    }

    /**
     * Reports a purchase event to Firebase, Amplitude and AppsFlyer
     *
     * @param transactionId the id of the purchase transaction.
     * @param screenName name of the screen from where this purchase event is called
     * @param purchase  the purchase to report about.
     */
    public void trackPayment(String transactionId, String screenName, Purchase purchase) {
        // Only the first SKU of the purchase is reported; when PaymentUtils has no tracking info
        // for it, the method returns before any service is told.
        String productSku = purchase.getSkus().get(0);
        BuyContentItem product = PaymentUtils.getProductInformationForTracking(productSku);

        if (product == null) {
            return;
        }

        Bundle purchaseParams = new Bundle();

        purchaseParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);

        purchaseParams.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSku());
        purchaseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getName());
        purchaseParams.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategory());

        purchaseParams.putDouble(FirebaseAnalytics.Param.PRICE, product.getPriceAmount());
        purchaseParams.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

        purchaseParams.putString(FirebaseAnalytics.Param.CURRENCY, product.getCurrency());
        purchaseParams.putString(FirebaseAnalytics.Param.SCREEN_NAME, StringUtilsKt.toSnakeCase(screenName));

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, purchaseParams);

        // The Amplitude revenue carries the purchase's original JSON and signature as the receipt,
        // together with the plan name, price and a quantity of 1.
        Revenue revenue = new Revenue()
                .setProductId(product.getName())
                .setPrice(product.getPriceAmount())
                .setQuantity(1)
                .setReceipt(purchase.getOriginalJson(), purchase.getSignature());

        Amplitude.getInstance().logRevenueV2(revenue);

        HashMap<String, String> analyticsEvent = new HashMap<>();

        analyticsEvent.put("Plan", product.getName());
        analyticsEvent.put("Price", String.valueOf(product.getPriceAmount()));
        analyticsEvent.put("Currency", product.getCurrency());
        analyticsEvent.put("Sku", product.getSku());

        // The event name depends on an exact, case-sensitive match of the category to
        // "Subscription"; any other category is reported as an unlock.
        trackAmplitudeEvent(product.getCategory().equals("Subscription") ? "Purchase Subscription - Complete" : "Purchase Unlock - Complete", analyticsEvent);

        Map<String, Object> eventValue = new HashMap<>();
        // AppsFlyer gets a separate event named after the product, carrying only the price as
        // revenue.
        eventValue.put(AFInAppEventParameterName.REVENUE, product.getPriceAmount());
        AppsFlyerLib.getInstance().logEvent(MyApplication.getAppContext(), product.getName(), eventValue);
    }

    public void setAnalyticsUserId(String userId) {
        // Amplitude uses the given userId, but the AppsFlyer "username" value comes from
        // CurrentUser's stored user info rather than from the argument.
        Amplitude.getInstance().setUserId(userId);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("username", CurrentUser.get().getUserInformation().getUserId());
        AppsFlyerLib.getInstance().setAdditionalData(data);
    }

    private void initializeAmplitude(Application application) {
        // Runs only from the constructor, so Amplitude is initialized once per tracker, with
        // foreground tracking switched on in the same call.
        Amplitude.getInstance().initialize(application, "YOUR_AMPLITUDE_API_KEY").enableForegroundTracking(application);

        HashMap<String, String> userProperty = new HashMap<>();

        // The emulator flag and the device id become Amplitude user properties from the start.
        userProperty.put("Emulator", String.valueOf(AnalyticsUtils.isEmulator()));
        userProperty.put("device_id", CurrentUser.get().getDeviceId());

        updateAmplitudeUserProperty(userProperty);
    }

    public void updateAmplitudeUserProperty(Map<String, String> properties) {
        // All entries go into one Identify sent in one identify call, so a map of any size is a
        // single update; an empty map sends an empty Identify.
        Identify identify = new Identify();

        for(String key : properties.keySet()){
            identify.set(key, properties.get(key));
        }

        Amplitude.getInstance().identify(identify);
    }

    public void trackRegistration(String registrationType) {
        HashMap<String, String> userProperty = new HashMap<>();

        userProperty.put("Registration Type", registrationType);
        userProperty.put("Mobile Registration", String.valueOf(true));

        updateAmplitudeUserProperty(userProperty);
        trackAmplitudeEvent("Registration", new HashMap<String, String>());
    }

    public void trackLogin(String loginType, UserInfo userInfo) {
        // The user id is set first so that the user properties and the Login event below are tied
        // to this user.
        setAnalyticsUserId(userInfo.getUserId());

        HashMap<String, String> loginEventProperties = new HashMap<>();

        loginEventProperties.put("Login Type", loginType);
        loginEventProperties.put("Account Type", userInfo.getPremier() ? "Premier" : "Basic");
        loginEventProperties.put("School Name", userInfo.getSchool());
        loginEventProperties.put("Email", userInfo.getEmail());
        loginEventProperties.put("User Name", userInfo.getUsername());

        // The same map serves as user properties and event properties, so school, email and user
        // name are stored on the Amplitude user as well as on the event.
        updateAmplitudeUserProperty(loginEventProperties);
        trackAmplitudeEvent("Login", loginEventProperties);
        Apptentive.engage("login_success");
    }

    public void trackContentShare(String contentType, long contentID) {
        HashMap<String, String> contentTypeProperty = new HashMap<>();

        // Only "document" and "question" get a Content Type; any other type sends the event with
        // only the Content ID.
        switch(contentType) {
            case "document":
                contentTypeProperty.put("Content Type", "Document");
                break;
            case "question":
                contentTypeProperty.put("Content Type", "Question");
                break;
        }

        contentTypeProperty.put("Content ID", String.valueOf(contentID));

        trackAmplitudeEvent("Share - Initial", contentTypeProperty);
    }

    public void trackNotificationEvent(String eventName, String notificationType, String notificationMessage){
        HashMap<String, String> data = new HashMap<>();
        data.put("type", notificationType);
        data.put("message", notificationMessage);
        // The event is logged under its own name and then again as a screen view with parent id 0.
        // That second call adds a "PageView - " event, a server page view and a SessionInfo screen
        // entry.
        trackAmplitudeEvent(eventName, data);
        // Also track it as a screen view
        trackScreenView(eventName, 0L);
    }

}

/*
 * Process-wide singleton that gathers context for error reports: last search filters, the last
 * document and QA ids, recent screen names, whether the app runs on an emulator, and a
 * discount-offer flag. Most setters push the whole object to Rollbar's person data right after
 * changing a field. Thin wrappers send plain logs and critical exceptions to Rollbar. The discount
 * flag is only stored and read by CurrentUser's eligibility check, and setting it does not push to
 * Rollbar.
 */
package com.mitevel.mitevel.Application;

import com.mitevel.mitevel.Models.Filter;
import com.mitevel.mitevel.Utils.Analytics.AnalyticsUtils;
import com.google.gson.Gson;
import com.rollbar.android.Rollbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One SessionInfo is generated per application session. This instance is used to hold onto information that is reported to Rollbar.
 */
public class SessionInfo {
    /**
     * volatile for the same double-checked creation used in CurrentUser.get.
     */
    private static volatile SessionInfo instance;

    public static SessionInfo get () {
        if (instance != null) {
            return instance;
        }

        return getSync();
    }

    private static synchronized SessionInfo getSync () {
        if (instance == null) {
            instance = new SessionInfo();
        }

        return instance;
    }

    private SessionInfo() {
    }

    private String sessionId;
    private Filter searchFilters;
    private long documentId, qaAttachmentId, qaId;
    private List<String> screenList = new ArrayList<>();
    /**
     * Computed once when the singleton is built, not on every report.
     */
    private boolean isEmulator = AnalyticsUtils.isEmulator();
    private boolean discountOfferDetected = false;

    public String getSessionId() {
        // Built lazily once and then reused, so a login later in the process does not change it;
        // example: user "42" gives "42-" followed by the current epoch milliseconds, and a
        // logged-out user gives "0-…".
        if(sessionId == null) {
            String userId = CurrentUser.get().isLoggedIn() ? CurrentUser.get().getUserInformation().getUserId() : "0";
            sessionId = userId + "-" + String.valueOf(System.currentTimeMillis());
        }
        return sessionId;
    }

    public void setLastSearch(Filter filters) {
        searchFilters = filters;
        updateRollbar();
    }
    public void setDocumentId(long id) {
        documentId = id;
        updateRollbar();
    }

    public void addScreen(String screenName) {
        screenList.add(screenName);
        // Adds first, then trims at 10, so the list holds at most 9 names; example: 9 names plus
        // one gives 10, and the oldest is dropped back to 9.
        if(screenList.size() >= 10) {
            screenList.remove(0);
        }
        updateRollbar();
    }

    public List<String> getScreenList() {
        return screenList;
    }

    public void setQaAttachmentId(long id) {
        qaAttachmentId = id;
        updateRollbar();
    }

    public void setQaId(long id) {
        qaId = id;
        updateRollbar();
    }

    public void updateRollbar() {
        // Serialises the singleton with Gson, so every instance field, including screenList and
        // discountOfferDetected, goes into the report along with the stored user id and
        // ANDROID_ID.
        Rollbar.instance().setPersonData(CurrentUser.get().getUserInformation().getUserId(), new Gson().toJson(instance), CurrentUser.get().getDeviceId());
    }

    public void sendReport(String text) {
        Rollbar.instance().log(text);
    }

    public void reportException(Throwable e, String text) {
        Rollbar.instance().critical(e, text);
    }

    public void sendReportWithProperties(String text, Map<String, Object> properties) {
        Rollbar.instance().log(text, properties);
    }

    public void setDiscountOfferDetected(boolean offerDetected) {
        discountOfferDetected = offerDetected;
    }

    public boolean isDiscountOfferDetected() {
        return discountOfferDetected;
    }
}

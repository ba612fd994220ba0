/*
 * Gson model of a content item's statistics: page count, a typeMl label, the answer date string,
 * an unlock flag and four Long counters. The date is turned into epoch milliseconds on demand.
 */
package com.mitevel.mitevel.API.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Metadata  {
    public static final String DATE_ANSWERED_FORMAT = "MM/dd/yyyy";

    @Expose
    @SerializedName("page_count")
    private int pageCount;

    @Expose
    @SerializedName("type_ml")
    private String typeMl;

    @Expose
    @SerializedName("dateAnswered")
    private String dateAnswered;

    @Expose
    @SerializedName("user_unlocked")
    private boolean userUnlocked = false;

    /**
     * Each later counter's initializer copies the one before it, so all four start at the same 0L
     * and keep it when the reply omits them.
     */
    @Expose
    @SerializedName("helpfuls")
    private Long helpfuls = 0L;

    @Expose
    @SerializedName("downloads")
    private Long downloads = helpfuls;

    @Expose
    @SerializedName("unlocks")
    private Long unlocks = downloads;

    @Expose
    @SerializedName("views")
    private Long views = unlocks;

    public int getPageCount() {
        return pageCount;
    }

    public String getTypeMl() {
        return typeMl;
    }

    public void setTypeMl(String typeMl) {
        this.typeMl = typeMl;
    }

    /**
     * Returns 0 for "0". Otherwise it parses month/day/year in the default time zone, giving local
     * midnight of that day. Unparseable text yields the current time, and a null dateAnswered
     * throws NullPointerException.
     */
    public long getAnsweredTimeUnix() {
        if (dateAnswered.equals("0")) return 0;
        DateFormat formatter = new SimpleDateFormat(DATE_ANSWERED_FORMAT, Locale.US);
        try {
            return formatter.parse(dateAnswered).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    public long getDownloads() {
        return downloads;
    }

    public long getUnlocks() {
        return unlocks;
    }

    public long getViews() {
        return views;
    }

    public long getHelpfuls() {
        return helpfuls;
    }

    public Boolean getUserUnlocked() {
        return userUnlocked;
    }
}

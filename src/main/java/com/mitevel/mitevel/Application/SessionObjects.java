/*
 * Keeps one process-wide pending deep link: get() builds the single instance on first use, and
 * callers then store, read and clear the link through it.
 */
package com.mitevel.mitevel.Application;

import com.mitevel.mitevel.API.Models.Deeplinks.PendingDeepLink;

/**
 * An application singleton that holds the pending deep link of the session
 */
public class SessionObjects {
    private static SessionObjects instance;

    private PendingDeepLink pendingDeepLink;

    private SessionObjects() {
    }

    /**
     * Creates the instance lazily on the first call; every later call returns that same object.
     */
    public static SessionObjects get() {
        if (instance == null)
            instance = new SessionObjects();
        return instance;
    }

    public PendingDeepLink getPendingDeepLink() {
        return pendingDeepLink;
    }

    public void setPendingDeepLink(PendingDeepLink pendingDeepLink) {
        this.pendingDeepLink = pendingDeepLink;
    }

    /**
     * After this, getPendingDeepLink returns null until a new link is set.
     */
    public void clearPendingDeepLink() {
        pendingDeepLink = null;
    }

}

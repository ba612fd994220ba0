package com.mitevel.mitevel.API;

import com.mitevel.mitevel.API.Callbacks.Courses.GetCoursesCallback;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO;
import com.mitevel.mitevel.Utils.Analytics.AnalyticsConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide holder of the library sync: it fetches the user's library folders changed
 * since a given time, and marks the documents saved on the device stale so that their files are
 * fetched again.
 */
public class LibraryHandler {
    private static LibraryHandler instance;

    private LibraryHandler() {
    }

    // DCL to avoid synchronization whenever possible, since it should only need to be synced on the first access

    @SuppressWarnings("WeakerAccess")
    public static LibraryHandler get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    @SuppressWarnings("AccessStaticViaInstance")
    private synchronized static LibraryHandler getSync() {
        if (instance == null) {
            instance = new LibraryHandler();
        }
        return instance;
    }

    /**
     * Asks for the first page of folders modified since updateSince (the format of
     * TimeUtils.getFormattedDate). GetCoursesCallback stores them, fetches the further pages and,
     * after the last one, saves the time of this library update; its events carry screen.
     */
    public void fetchLibrary(String screen, String updateSince) {
        RestClient.get()
                .getCoursesService()
                .getMyCourses(CurrentUser.get().getUserInformation().getUserId(), 0, 1, 25, updateSince)
                .enqueue(new GetCoursesCallback(0, screen));
    }

    /**
     * Every document of the signed-in user kept on the device is marked stale, so a downloaded
     * copy is not reused and the preview loads it again. Uploaded documents are left as they are
     * (updateDocumentStaleness skips them).
     */
    public void markSavedDocumentsAsStale() {
        // The ids are collected first, since each update is its own write to the store.
        List<Long> documentIds = new ArrayList<>();
        for (DocumentDO documentDO : DatabaseManager.get().getDocumentsDBManager().getAllDocuments()) {
            documentIds.add(documentDO.getId());
        }
        for (long documentId : documentIds) {
            DatabaseManager.get().getDocumentsDBManager().updateDocumentStaleness(documentId, true);
        }
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties(AnalyticsConstants.EVENT_DOCS_MARKED_STALE);
    }
}

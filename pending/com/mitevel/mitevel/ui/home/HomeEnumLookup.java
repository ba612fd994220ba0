package com.mitevel.mitevel.ui.home;

import app.collections.EntryIterator;
import app.enums.EnumEntryList;

public final class HomeEnumLookup {
    /**
     * Scans CameraMode.ENTRIES in order and returns the first entry whose code equals i. If
     * several share a code, the earliest wins.
     */
    public static CameraMode fromCode(int i) {
        EnumEntryList entries = CameraMode.ENTRIES;
        entries.getClass();
        EntryIterator iterator = new EntryIterator(entries, 6);
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((CameraMode) next).getCode() != i);
        CameraMode cameraMode = (CameraMode) next;
        // An unknown code never yields null; it falls back to AI.
        return cameraMode == null ? CameraMode.AI : cameraMode;
    }
}

package com.mitevel.mitevel.ui.home;

import java.util.Iterator;
import kotlin.enums.EnumEntries;

public final class HomeEnumLookup {
    /**
     * Scans CameraMode's entries in order and returns the first entry whose code equals i. If
     * several share a code, the earliest wins.
     */
    public static CameraMode fromCode(int i) {
        EnumEntries<CameraMode> entries = CameraMode.getEntries();
        entries.getClass();
        Iterator<CameraMode> iterator = entries.iterator();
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

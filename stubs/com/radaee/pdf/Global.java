// Stand-in for RadaeePDF's com.radaee.pdf.Global (RadaeePDF is a vendor SDK, not on any Maven
// registry): the library set-up the app calls before opening a PDF. The stand-in reader renders
// through Android's PdfRenderer, which needs no set-up, so Init only records the application context.
package com.radaee.pdf;

import android.content.Context;

public final class Global {
    private static Context appContext;

    private Global() { }

    /** Returns true once the library is ready; the stand-in is always ready. */
    public static boolean Init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return true;
    }

    public static Context context() { return appContext; }
}

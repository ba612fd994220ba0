// Stand-in for the resource ids of RadaeePDF's viewer module com.radaee.viewlib (vendor SDK, not on
// any Maven registry): the app reads only its toolbar id, which is the app's own toolbar id.
package com.radaee.viewlib;

public final class R {
    private R() { }

    public static final class id {
        private id() { }

        public static final int toolbar = com.mitevel.mitevel.R.id.toolbar;
    }
}

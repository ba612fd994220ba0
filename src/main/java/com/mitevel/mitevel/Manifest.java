/*
 * Declares two custom permission names, built on the application package, as string constants.
 */
package com.mitevel.mitevel;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.mitevel.mitevel.permission.C2D_MESSAGE";
        public static final java.lang.String RECEIVE_ADM_MESSAGE = "com.mitevel.mitevel.permission.RECEIVE_ADM_MESSAGE";
    }
}

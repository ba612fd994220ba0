/*
 * Holds an initially empty list a and a replaceable f_2 store b that starts as a new e_2.
 */
package io.ktor.client.plugins.cookies;

import java.util.ArrayList;

public final class j {
    public final ArrayList a = new ArrayList();
    public f_2 b = new e_2();
}

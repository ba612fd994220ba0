/*
 * Holds settings: two empty lists, a fixed k_2.Default, a changeable e_2 value that starts at
 * HEADERS, and an unset AppHelper.
 */
package io.ktor.client.plugins.logging;

import app.helpers.AppHelper;

import java.util.ArrayList;

public final class j {
    public final ArrayList a = new ArrayList();
    public final k_2 d = k_2.Default;
    public e_2 e = e_2.HEADERS;
    public final ArrayList b = new ArrayList();
    public AppHelper c;
}

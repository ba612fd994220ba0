/*
 * Singleton state with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels.STI;

public final class StiContentState extends StiState {
    public static final StiContentState instance = new StiContentState();
}

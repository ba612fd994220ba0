/*
 * Singleton event with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels.STI;

public final class StiFooterState extends StiEvent {
    public static final StiFooterState instance = new StiFooterState();
}

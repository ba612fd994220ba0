/*
 * Singleton event with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels.STI;

public final class StiHeaderState extends StiEvent {
    public static final StiHeaderState instance = new StiHeaderState();
}

/*
 * Singleton screen state with no data; compare against the shared instance.
 */
package com.mitevel.mitevel.ViewModels;

public final class IdleState extends ScreenState {
    public static final IdleState instance = new IdleState();
}

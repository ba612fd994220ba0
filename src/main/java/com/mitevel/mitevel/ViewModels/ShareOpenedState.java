/*
 * Shared ShareState instance for an opened share; compare by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class ShareOpenedState extends ShareState {
  public static final ShareOpenedState INSTANCE = new ShareOpenedState();
}

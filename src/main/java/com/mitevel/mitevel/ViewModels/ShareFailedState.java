/*
 * ShareState singleton for a failed share; no failure details kept.
 */
package com.mitevel.mitevel.ViewModels;

public final class ShareFailedState extends ShareState {
  public static final ShareFailedState INSTANCE = new ShareFailedState();
}

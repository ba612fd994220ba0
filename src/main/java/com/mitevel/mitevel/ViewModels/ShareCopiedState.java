/*
 * ShareState singleton for the copied case; carries no data.
 */
package com.mitevel.mitevel.ViewModels;

public final class ShareCopiedState extends ShareState {
  public static final ShareCopiedState INSTANCE = new ShareCopiedState();
}

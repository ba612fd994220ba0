/*
 * Shared ShareState instance for the link case; holds no fields.
 */
package com.mitevel.mitevel.ViewModels;

public final class ShareLinkState extends ShareState {
  public static final ShareLinkState INSTANCE = new ShareLinkState();
}

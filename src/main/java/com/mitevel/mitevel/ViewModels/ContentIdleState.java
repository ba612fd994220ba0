/*
 * ContentState singleton for the idle case, carrying no data; compare by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class ContentIdleState extends ContentState {
  public static final ContentIdleState INSTANCE = new ContentIdleState();
}

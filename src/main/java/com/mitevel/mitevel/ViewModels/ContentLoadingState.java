/*
 * ContentState singleton marking content as loading; no fields, identity equality.
 */
package com.mitevel.mitevel.ViewModels;

public final class ContentLoadingState extends ContentState {
  public static final ContentLoadingState INSTANCE = new ContentLoadingState();
}

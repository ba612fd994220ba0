/*
 * DownloadState singleton for a completed download; no fields, identity equality.
 */
package com.mitevel.mitevel.ViewModels;

public final class DownloadCompletedState extends DownloadState {
  public static final DownloadCompletedState INSTANCE = new DownloadCompletedState();
}

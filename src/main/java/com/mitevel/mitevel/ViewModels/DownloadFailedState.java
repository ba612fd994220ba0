/*
 * DownloadState singleton for a failed download, carrying no failure reason.
 */
package com.mitevel.mitevel.ViewModels;

public final class DownloadFailedState extends DownloadState {
  public static final DownloadFailedState INSTANCE = new DownloadFailedState();
}

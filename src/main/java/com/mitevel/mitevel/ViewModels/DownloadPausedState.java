/*
 * Shared DownloadState instance for a paused download; holds no data.
 */
package com.mitevel.mitevel.ViewModels;

public final class DownloadPausedState extends DownloadState {
  public static final DownloadPausedState INSTANCE = new DownloadPausedState();
}

/*
 * Shared DownloadState instance for a started download; compare by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class DownloadStartedState extends DownloadState {
  public static final DownloadStartedState INSTANCE = new DownloadStartedState();
}

/*
 * Empty abstract base for the started, paused, completed and failed download states.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class DownloadState {
}

/*
 * Shared NavigationEvent instance for the home screen; holds no data.
 */
package com.mitevel.mitevel.ViewModels;

public final class OpenHomeEvent extends NavigationEvent {
  public static final OpenHomeEvent INSTANCE = new OpenHomeEvent();
}

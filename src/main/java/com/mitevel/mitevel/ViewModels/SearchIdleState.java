/*
 * SearchState singleton for the idle case; compare it by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class SearchIdleState extends SearchState {
  public static final SearchIdleState INSTANCE = new SearchIdleState();
}

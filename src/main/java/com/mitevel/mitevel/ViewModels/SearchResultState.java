/*
 * SearchState offering FIRST and SECOND, field-less instances that differ only by identity.
 */
package com.mitevel.mitevel.ViewModels;

public final class SearchResultState extends SearchState {
  public static final SearchResultState FIRST = new SearchResultState();
  public static final SearchResultState SECOND = new SearchResultState();
}

/*
 * Shared DocumentState instance for the retry case; holds no data.
 */
package com.mitevel.mitevel.ViewModels;

public final class DocumentRetryState extends DocumentState {
  public static final DocumentRetryState INSTANCE = new DocumentRetryState();
}

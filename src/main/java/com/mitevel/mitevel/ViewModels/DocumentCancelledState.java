/*
 * DocumentState singleton for a cancelled document, with no fields of its own.
 */
package com.mitevel.mitevel.ViewModels;

public final class DocumentCancelledState extends DocumentState {
  public static final DocumentCancelledState INSTANCE = new DocumentCancelledState();
}

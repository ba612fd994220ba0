/*
 * DocumentState singleton for a finished document; compare it by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class DocumentFinishedState extends DocumentState {
  public static final DocumentFinishedState INSTANCE = new DocumentFinishedState();
}

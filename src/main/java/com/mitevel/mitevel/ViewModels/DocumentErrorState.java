/*
 * DocumentState singleton for the error case; carries no error details.
 */
package com.mitevel.mitevel.ViewModels;

public final class DocumentErrorState extends DocumentState {
  public static final DocumentErrorState INSTANCE = new DocumentErrorState();
}

/*
 * Shared field-less DocumentState instance for the ready case.
 */
package com.mitevel.mitevel.ViewModels;

public final class DocumentReadyState extends DocumentState {
  public static final DocumentReadyState INSTANCE = new DocumentReadyState();
}

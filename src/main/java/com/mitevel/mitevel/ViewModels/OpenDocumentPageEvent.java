/*
 * NavigationEvent singleton for opening the document page, without arguments.
 */
package com.mitevel.mitevel.ViewModels;

public final class OpenDocumentPageEvent extends NavigationEvent {
  public static final OpenDocumentPageEvent INSTANCE = new OpenDocumentPageEvent();
}

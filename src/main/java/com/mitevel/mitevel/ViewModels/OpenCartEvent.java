/*
 * Field-less NavigationEvent singleton for the cart screen; compare it by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class OpenCartEvent extends NavigationEvent {
  public static final OpenCartEvent INSTANCE = new OpenCartEvent();
}

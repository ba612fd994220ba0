/*
 * Standalone field-less singleton; unlike its neighbours it extends no state base.
 */
package com.mitevel.mitevel.ViewModels;

public final class EmptyState {
  public static final EmptyState INSTANCE = new EmptyState();
}

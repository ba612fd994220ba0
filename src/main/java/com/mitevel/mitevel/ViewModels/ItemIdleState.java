/*
 * ItemState singleton for the idle case; no fields, identity equality.
 */
package com.mitevel.mitevel.ViewModels;

public final class ItemIdleState extends ItemState {
  public static final ItemIdleState INSTANCE = new ItemIdleState();
}

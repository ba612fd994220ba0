/*
 * Two field-less ItemState instances, FIRST and SECOND, told apart only by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class ItemResultState extends ItemState {
  public static final ItemResultState FIRST = new ItemResultState();
  public static final ItemResultState SECOND = new ItemResultState();
}

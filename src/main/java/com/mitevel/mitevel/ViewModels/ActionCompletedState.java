/*
 * Field-less ActionState singleton for a completed action; equality is reference identity.
 */
package com.mitevel.mitevel.ViewModels;

public final class ActionCompletedState extends ActionState {
  public static final ActionCompletedState INSTANCE = new ActionCompletedState();
}

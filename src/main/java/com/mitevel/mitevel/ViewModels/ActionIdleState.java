/*
 * Shared ActionState instance for no action in progress; holds no data.
 */
package com.mitevel.mitevel.ViewModels;

public final class ActionIdleState extends ActionState {
  public static final ActionIdleState INSTANCE = new ActionIdleState();
}

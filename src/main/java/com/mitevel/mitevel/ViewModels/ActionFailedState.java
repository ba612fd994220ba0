/*
 * Shared ActionState instance signalling a failed action; it carries no details.
 */
package com.mitevel.mitevel.ViewModels;

public final class ActionFailedState extends ActionState {
  public static final ActionFailedState INSTANCE = new ActionFailedState();
}

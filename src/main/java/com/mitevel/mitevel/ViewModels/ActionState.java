/*
 * Empty abstract base extended by the idle, completed and failed action states.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class ActionState {
}

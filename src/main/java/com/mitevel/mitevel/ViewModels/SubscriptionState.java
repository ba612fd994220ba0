/*
 * Empty abstract base for the pending, checked and failed subscription states.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class SubscriptionState {
}

/*
 * Abstract base for navigation events, singletons and value-carrying events alike.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class NavigationEvent {
}

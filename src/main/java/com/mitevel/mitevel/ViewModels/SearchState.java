/*
 * Empty abstract base for the idle and result search states.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class SearchState {
}

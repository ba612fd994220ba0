/*
 * Empty abstract base for the idle and result item states.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class ItemState {
}

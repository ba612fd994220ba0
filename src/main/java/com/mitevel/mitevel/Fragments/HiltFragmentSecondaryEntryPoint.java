/*
 * Declares a memberless interface; casting a component to it only confirms the type.
 */
package com.mitevel.mitevel.Fragments;

public interface HiltFragmentSecondaryEntryPoint {
}

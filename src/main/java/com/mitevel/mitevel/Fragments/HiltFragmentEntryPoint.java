/*
 * Declares an interface with no members, so a component cast to it exposes nothing.
 */
package com.mitevel.mitevel.Fragments;

public interface HiltFragmentEntryPoint {
}

/*
 * Declares no members, so implementing it adds only a type.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI;

public interface FragmentInjectionMarker {
}

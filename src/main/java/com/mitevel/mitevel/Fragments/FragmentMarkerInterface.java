/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.mitevel.mitevel.Fragments;

public interface FragmentMarkerInterface {

}

/*
 * Declares an interface with no members that types can implement as a marker.
 */
package com.mitevel.mitevel.Activities.Core;

public interface EmptyMarker {
}

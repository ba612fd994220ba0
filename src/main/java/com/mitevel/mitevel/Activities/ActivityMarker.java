/*
 * Declares an empty interface that adds no methods to any implementing type.
 */
package com.mitevel.mitevel.Activities;

public interface ActivityMarker {
}

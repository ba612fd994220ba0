/*
 * Declares no members and serves only as an empty marker type.
 */
package com.mitevel.mitevel.Activities.AAQ.STI;

public interface StiMarker {
}

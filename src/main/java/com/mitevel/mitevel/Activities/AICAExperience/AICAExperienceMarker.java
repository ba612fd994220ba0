/*
 * Declares no members and serves only as an empty marker type.
 */
package com.mitevel.mitevel.Activities.AICAExperience;

public interface AICAExperienceMarker {
}

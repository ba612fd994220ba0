/*
 * Declares an empty interface with no members to implement.
 */
package com.mitevel.mitevel.Activities;

public interface DeveloperComponent {}

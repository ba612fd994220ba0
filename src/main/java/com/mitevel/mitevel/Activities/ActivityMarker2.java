package com.mitevel.mitevel.Activities;

/**
 * Empty marker interface.
 */
public interface ActivityMarker2
{
}

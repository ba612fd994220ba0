/*
 * Empty marker type; BaseApplication casts to Hilt's own GeneratedComponent instead.
 */
package com.mitevel.mitevel.Application;

public interface GeneratedComponent {
}

/*
 * Singleton tag state with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels.Tags;

public final class NoTags extends TagState {
    public static final NoTags instance = new NoTags();
}

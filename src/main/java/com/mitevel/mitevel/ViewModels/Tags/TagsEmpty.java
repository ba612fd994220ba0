/*
 * Singleton tag state with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels.Tags;

public final class TagsEmpty extends TagState {
    public static final TagsEmpty instance = new TagsEmpty();
}

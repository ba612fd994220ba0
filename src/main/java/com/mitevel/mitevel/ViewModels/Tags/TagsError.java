/*
 * Singleton tag state with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels.Tags;

public final class TagsError extends TagState {
    public static final TagsError instance = new TagsError();
}

package com.mitevel.mitevel.ViewModels.Tags;

public final class TagsSaved extends TagState {
    /**
     * Shared instance with no fields; posted when the selected courses were saved.
     */
    public static final TagsSaved instance = new TagsSaved();
}

/*
 * Two fieldless ChatThreadResult instances, empty and loading, which only reference identity tells
 * apart.
 */
package com.mitevel.mitevel.ui.search;

public final class ChatThreadEmpty extends ChatThreadResult {
    public static final ChatThreadEmpty empty;
    public static final ChatThreadEmpty loading;

    static {
        ChatThreadEmpty chatThreadEmpty = new ChatThreadEmpty();
        empty = chatThreadEmpty;
        loading = new ChatThreadEmpty();
    }
}

/*
 * Chat-thread outcome carrying the found thread id, compared by value.
 */
package com.mitevel.mitevel.ui.search;

public final class ChatThreadSuccess extends ChatThreadResult {
    public final long chatThreadId;

    public ChatThreadSuccess(long j) {
        this.chatThreadId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatThreadSuccess)) {
            return false;
        }
        // Equality and hash both depend only on chatThreadId, so two instances built with id 42
        // are equal, hash alike and print as Success(chatThreadId=42).
        return this.chatThreadId == ((ChatThreadSuccess) obj).chatThreadId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.chatThreadId);
    }

    public final String toString() {
        return "Success(chatThreadId=" + this.chatThreadId + ")";
    }
}

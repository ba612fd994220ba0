/*
 * Typed state carrying an int type; two instances are equal and hash alike whenever their type
 * values match.
 */
package com.mitevel.mitevel.ViewModels;

public final class LoadingTypeState extends TypedState {
    public final int type;

    public LoadingTypeState(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingTypeState)) return false;
        LoadingTypeState that = (LoadingTypeState) other;
        return this.type == that.type;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so type 3 hashes to 3.
        return Integer.hashCode(this.type);
    }

    @Override
    public String toString() {
        return "LoadingState(type=" + this.type + ")";
    }
}

/*
 * Navigation event carrying an int progress value; equality and hash depend on it alone, so two
 * events of 75 are equal.
 */
package com.mitevel.mitevel.ViewModels;

public final class UpdateAttachmentProgressEvent extends NavigationEvent {
    public final int progress;

    public UpdateAttachmentProgressEvent(int progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object object) {
        // Identity check via Object.equals before comparing progress.
        if (super.equals(object)) return true;
        if (!(object instanceof UpdateAttachmentProgressEvent)) {
            return false;
        } else {
            return this.progress == ((UpdateAttachmentProgressEvent)object).progress;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so progress 75 hashes to 75.
        return Integer.hashCode(this.progress);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateAttachmentProgressState(progress=");
        return sb.append(this.progress).append(")").toString();
    }
}

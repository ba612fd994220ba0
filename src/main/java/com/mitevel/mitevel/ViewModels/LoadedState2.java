package com.mitevel.mitevel.ViewModels;

/**
 * Content state with public mutable fields that start at 0 and false.
 */
public final class LoadedState2 extends ContentState {
    /**
     * Both fields feed equals and hashCode. Changing them while the object is inside a hash-based
     * collection loses it there.
     */
    public long questionId;
    public boolean isPaymentSuccess;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LoadedState2)) {
            return false;
        } else {
            LoadedState2 loadedState3 = (LoadedState2)object;
            if (this.questionId != loadedState3.questionId) {
                return false;
            } else {
                return this.isPaymentSuccess == loadedState3.isPaymentSuccess;
            }
        }
    }

    /**
     * For example, questionId 7 with false gives 7*31 + 1237 = 1454.
     */
    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.questionId);
        hash = 31 * hash;
        return Boolean.hashCode(this.isPaymentSuccess) + hash;
    }

    @Override
    public String toString() {
        return "Loaded(questionId=" + this.questionId + ", isPaymentSuccess=" + this.isPaymentSuccess + ")";
    }
}

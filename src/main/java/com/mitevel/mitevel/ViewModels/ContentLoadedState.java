/*
 * Loaded content state holding a question id and a payment-success flag, compared by field values.
 * Its fields are mutable, so changing one alters equality and hash.
 */
package com.mitevel.mitevel.ViewModels;

public final class ContentLoadedState extends ContentState {
    public long questionId;
    public boolean isPaymentSuccess;

    @Override
    public boolean equals(Object object) {
        // Same reference short-circuits before the field checks.
        if (this == object) return true;
        if (!(object instanceof ContentLoadedState)) {
            return false;
        } else {
            ContentLoadedState other = (ContentLoadedState)object;
            if (this.questionId != other.questionId) {
                return false;
            } else {
                return this.isPaymentSuccess == other.isPaymentSuccess;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.questionId);
        hash = 31 * hash;
        // Example: questionId 5 and true give 31*5 + 1231 = 1386.
        return Boolean.hashCode(this.isPaymentSuccess) + hash;
    }

    @Override
    public String toString() {
        return "Loaded(questionId=" + this.questionId + ", isPaymentSuccess=" + this.isPaymentSuccess + ")";
    }
}

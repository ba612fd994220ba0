/*
 * Navigation event with one boolean dunning flag, compared by that flag: all true events are
 * equal, as are all false ones.
 */
package com.mitevel.mitevel.ViewModels;

public final class OpenSubscribePageEvent extends NavigationEvent {
    public final boolean isSubscriptionInDunningState;

    public OpenSubscribePageEvent(boolean isSubscriptionInDunningState) {
        this.isSubscriptionInDunningState = isSubscriptionInDunningState;
    }

    @Override
    public boolean equals(Object object) {
        // Object identity check; the flag comparison below decides every other case.
        if (super.equals(object)) return true;
        if (!(object instanceof OpenSubscribePageEvent)) {
            return false;
        } else {
            return this.isSubscriptionInDunningState == ((OpenSubscribePageEvent)object).isSubscriptionInDunningState;
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isSubscriptionInDunningState);
    }

    @Override
    public String toString() {
        return "OpenSubscribePage(isSubscriptionInDunningState=" + this.isSubscriptionInDunningState + ")";
    }
}

package events;

/**
 * EventBus event: the answer feedback was sent; canResubmit tells whether the question may be
 * sent to another tutor.
 */
public class FeedbackSubmittedEvent {

    public final boolean canResubmit;

    public FeedbackSubmittedEvent(boolean canResubmit) {
        this.canResubmit = canResubmit;
    }
}

package events;

/**
 * EventBus event: the answer feedback was sent; canResubmit tells whether the question may be
 * sent to another tutor.
 */
public class AuthEvent {

    public final boolean canResubmit;

    public AuthEvent(boolean canResubmit) {
        this.canResubmit = canResubmit;
    }
}

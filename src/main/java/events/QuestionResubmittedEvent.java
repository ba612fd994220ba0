package events;

/**
 * EventBus event: the question was sent again (to another tutor); isSuccessful tells the outcome.
 */
public class QuestionResubmittedEvent {

    public final boolean isSuccessful;

    public QuestionResubmittedEvent(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }
}

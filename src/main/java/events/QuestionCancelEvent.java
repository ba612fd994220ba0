package events;

/**
 * EventBus event telling that a question was cancelled; SelectQAOptionActivity closes when it is
 * for the question it shows.
 */
public class QuestionCancelEvent {

    public final long questionId;

    public QuestionCancelEvent(long questionId) {
        this.questionId = questionId;
    }
}

package events;

/**
 * EventBus event posted when a call made for a screen fails: it carries that screen's name and
 * the message to show. Subscribers compare the screen with their own and show the message.
 */
public class AttachmentDownloadFailedEvent {

    public final String screen;
    public final String message;

    public AttachmentDownloadFailedEvent(String screen, String message) {
        this.screen = screen;
        this.message = message;
    }
}

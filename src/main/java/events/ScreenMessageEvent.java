package events;

/**
 * EventBus event carrying a screen's name and a message for it to show, mostly posted when a call
 * made for that screen fails (ThreadFlagCallback also posts one on success). Subscribers compare
 * the screen with their own and show the message.
 */
public class ScreenMessageEvent {

    public final String screen;
    public final String message;

    public ScreenMessageEvent(String screen, String message) {
        this.screen = screen;
        this.message = message;
    }
}

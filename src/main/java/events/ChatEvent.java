package events;

/**
 * EventBus event of the answer chat, received by the rating sheet.
 */
public class ChatEvent {
}

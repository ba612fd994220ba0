package events;

/**
 * EventBus event: sending the answer feedback failed.
 */
public class ErrorEvent {
}

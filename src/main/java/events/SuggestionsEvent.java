package events;

import java.util.List;

/**
 * EventBus event: autocomplete suggestions arrived (AutocompleteActivity shows items).
 */
public class SuggestionsEvent {
    public final List items;

    public SuggestionsEvent(List items) {
        this.items = items;
    }
}

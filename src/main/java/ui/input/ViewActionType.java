package ui.input;

/**
 * Kinds of user interaction with a view.
 */
public enum ViewActionType {
    /**
     * The view was clicked.
     */
    CLICK,
    /**
     * The view, or an item in it, was selected.
     */
    SELECTED,
    /**
     * The text of the view changed.
     */
    TEXT_CHANGED,
}

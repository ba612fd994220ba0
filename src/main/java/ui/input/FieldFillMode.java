package ui.input;

/**
 * How the content of an input field was filled.
 */
public enum FieldFillMode {
    /**
     * Filled by the user.
     */
    MANUAL,
    /**
     * Filled by the app.
     */
    INFERENCE,
}

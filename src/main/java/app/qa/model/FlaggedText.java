/*
 * Mutable holder pairing a nullable Boolean flag with a label; both fields start null.
 */
package app.qa.model;

public final class FlaggedText {
    public Boolean flag;
    public String label;

    public FlaggedText() {
    }
}

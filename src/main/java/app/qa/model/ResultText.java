/*
 * Title and body are set after construction, while enabled is fixed when created.
 */
package app.qa.model;

public final class ResultText {
    public String title;
    public String body;
    public final boolean enabled;

    public ResultText(boolean enabled) {
        this.enabled = enabled;
    }
}

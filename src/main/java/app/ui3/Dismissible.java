/*
 * Declares a single dismiss callback for components that can be closed.
 */
package app.ui3;

public interface Dismissible {
    void dismiss();
}

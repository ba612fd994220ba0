/*
 * Supplies one untyped value on demand through its single get method.
 */
package app.core.providers;

public interface ValueProvider {
    Object get();
}

/*
 * Single-method contract that returns an untyped value on each get call.
 */
package providers;

public interface ValueProvider {
    Object get();
}

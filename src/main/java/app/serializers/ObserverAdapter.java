/*
 * Abstract holder of a value and a counter. Increment reads getCount, then writes back one more
 * through setCount, as two separate calls.
 */
package app.serializers;

public abstract class ObserverAdapter {
    public static void increment(ObserverAdapter observerAdapter) {
        observerAdapter.setCount(observerAdapter.getCount() + 1);
    }

    public abstract Object getValue();

    public abstract void setCount(int count);

    public abstract int getCount();
}

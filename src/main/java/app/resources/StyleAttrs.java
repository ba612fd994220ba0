package app.resources;

/**
 * This class holds only a constant. Being abstract, it cannot be instantiated directly.
 */
public abstract class StyleAttrs {

    /** Styleable set holding a single attribute id. */
    public static final int[] attrs = new int[]{2130969949};
}

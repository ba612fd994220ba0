package app.layout;

import android.view.ViewGroup;

/**
 * Margin params carrying widthPercent and heightPercent. The constructor leaves both flags false.
 */
public final class ExtendedMarginLayoutParams extends ViewGroup.MarginLayoutParams {
    // Extended Margin Layout Params
    public boolean heightPercent;
    public boolean widthPercent;

    /**
     * @param w the width, either {@link ViewGroup.LayoutParams#WRAP_CONTENT},
     *          {@link ViewGroup.LayoutParams#MATCH_PARENT}, or a fixed size in pixels
     * @param h the height, either {@link ViewGroup.LayoutParams#WRAP_CONTENT},
     *          {@link ViewGroup.LayoutParams#MATCH_PARENT}, or a fixed size in pixels
     */
    public ExtendedMarginLayoutParams(int w, int h) {
        super(w, h);
    }
}

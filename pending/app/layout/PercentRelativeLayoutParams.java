package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class PercentRelativeLayoutParams extends RelativeLayout.LayoutParams implements PercentLayoutSupport {
    public PercentLayoutInfo percentInfo;

    /**
     * Creates a new set of layout parameters. The values are extracted from
     * the supplied attributes set and context.
     */
    public PercentRelativeLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * The base implementation throws when layout_width or layout_height is missing. Here a missing
     * dimension becomes 0, so either attribute may be omitted.
     */
    @Override
    public final void setBaseAttributes(TypedArray typedArray, int widthAttr, int heightAttr) {
        // get layout width and height, falling back to 0 when they are missing
        width = typedArray.getLayoutDimension(widthAttr, 0);
        height = typedArray.getLayoutDimension(heightAttr, 0);
    }
}

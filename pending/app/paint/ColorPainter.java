/*
 * Paints one solid color. The parent's apply hooks set an alpha and an optional color filter, and
 * onDraw passes both to DrawTarget.drawColorRect. The intrinsic size is fixed at construction, and
 * equality and hashing depend on the color alone.
 */
package app.paint;

import app.connection.BaseConnectionHelper;
import app.connection.ConnectionState;
import app.draw.DrawTarget;

import androidx.compose.ui.graphics.r_2;
import androidx.compose.ui.graphics.s_2;

public final class ColorPainter extends FragmentHost {

    public final long color;

    public float alpha;

    public s_2 colorFilter;

    public final long intrinsicSize;

    public ColorPainter(long color) {
        this.color = color;
        this.alpha = 1.0f;
        // Packed size with both float dimensions set to NaN
        this.intrinsicSize = 9205357640488583168L;
    }

    @Override // app.paint.FragmentHost
    public final boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override // app.paint.FragmentHost
    public final boolean applyColorFilter(s_2 colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    /**
     * alpha and colorFilter are ignored; two painters are equal when r_2.c accepts their colors.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPainter)) {
            return false;
        }
        return r_2.c(this.color, ((ColorPainter) obj).color);
    }

    @Override // app.paint.FragmentHost
    public final long getIntrinsicSize() {
        return this.intrinsicSize;
    }

    /**
     * Hashes only the color, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        int colorField = r_2.i;
        BaseConnectionHelper helper = ConnectionState.helper;
        return Long.hashCode(this.color);
    }

    /**
     * Uses the alpha and filter current at draw time, so earlier applyAlpha or applyColorFilter
     * calls take effect here.
     */
    @Override // app.paint.FragmentHost
    public final void onDraw(DrawTarget drawTarget) {
        DrawTarget.drawColorRect(drawTarget, this.color, 0L, this.alpha, this.colorFilter, 0, 86);
    }

    @Override
    public final String toString() {
        return "ColorPainter(color=" + r_2.i(this.color) + ')';
    }
}

/*
 * Orders items during sorting by a rule fixed at construction, and each compare casts the single
 * reference field to the type its mode needs. If the mode and the reference type don't match, the
 * first compare fails with a ClassCastException.
 */
package comparators;

import preview.CameraPreviewSurface;

import strategy.Reference;

import ordering.Tuples;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import androidx.camera.core.impl.j;
import androidx.compose.ui.platform.U_2;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

// Comparator whose ordering depends on the mode: surface priority, size distance to a rectangle,
// a chain of selectors, or a delegate function
public final class PriorityComparator implements Comparator {
    public final int mode;
    public final Object reference; // Holds Reference, Rect, Function1[], or U_2

    public PriorityComparator(Object reference, int mode) {
        this.mode = mode;
        this.reference = reference;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                j j1 = (j) o1;
                j j2 = (j) o2;
                ((Reference)reference).getClass();

                Class r1 = j1.a.j;
                // Rank 0 is for CameraPreviewSurface, 2 for MediaCodec and 1 for anything else, so
                // an ascending sort puts preview surfaces first and codec surfaces last.
                int priority1 = r1 == MediaCodec.class ? 2 : (r1 == CameraPreviewSurface.class ? 0 : 1);

                Class r2 = j2.a.j;
                int priority2 = r2 == MediaCodec.class ? 2 : (r2 == CameraPreviewSurface.class ? 0 : 1);

                return priority1 - priority2;
            case 1:
                Size size1 = (Size) o1;
                Size size2 = (Size) o2;
                Rect rect = (Rect) reference;
                // Compares the summed width and height differences of each size from the
                // rectangle. With a 640x480 rect, 600x480 (distance 40) sorts before 800x600
                // (distance 160+120=280).
                return (Math.abs(size1.getWidth() - rect.width()) + Math.abs(size1.getHeight() - rect.height()))
                        - (Math.abs(size2.getWidth() - rect.width()) + Math.abs(size2.getHeight() - rect.height()));

            case 2:
                Function1[] functions = (Function1[]) reference;
                // Selectors are tried in order, and the first one giving unequal keys decides; if
                // all keys are equal, the result is 0.
                for (Function1 f : functions) {
                    int diff = Tuples.compareValues((Comparable) f.invoke(o1), (Comparable) f.invoke(o2));
                    if (diff != 0) {
                        return diff;
                    }
                }
                return 0;
            default:
                return ((Number) ((U_2) reference).invoke(o1, o2)).intValue();
        }
    }

}

/*
 * Filter over a LayoutState that wraps another Filter, handed to AbstractRouter, and picks its
 * test by kind2. Kind 0 asks the wrapped filter and kind 1 asks the superclass test. Other kinds
 * accept when the wrapped filter passes or when the layout type is in the CameraProfilesProvider's
 * resultSet. Kinds 0 and 1 need target to be a ThumbnailLoader, and other kinds need it to be a
 * CameraProfilesProvider.
 */
package app.core;

import app.camera.CameraProfilesProvider;
import app.layout.LayoutState;
import app.ui.holders.ThumbnailLoader;

import java.util.TreeSet;

public final class CompositeFilter extends AbstractRouter {

    public Object target;

    public final int kind2;

    public CompositeFilter(final Filter value, final int kind2) {
        super(value, 0);

        this.kind2 = kind2;
    }

    @Override
    public final boolean test(final LayoutState layoutState) {
        switch (kind2) {
            case 0:
                if (!((Filter) this.value).test(layoutState)) {
                    // On a rejection these getClass calls throw NullPointerException when
                    // layoutState or target is null.
                    layoutState.getClass();
                    ((ThumbnailLoader) target).getClass();
                    return false;
                }

                return true;

            case 1:
                if (!super.test(layoutState)) {
                    if (layoutState.type != 0)
                        ((ThumbnailLoader) target).getClass();
                    return false;
                }

                return true;

            default:
                final int type = layoutState.type;
                // Membership is checked before the wrapped filter, so with type 3 in the set the
                // result is true whatever the wrapped filter says.
                boolean supported = ((TreeSet<Integer>) ((CameraProfilesProvider) target).resultSet).contains(type);
                return ((Filter) this.value).test(layoutState) || supported;
        }
    }
}

/*
 * A single-method predicate that decides whether a LayoutState passes; CompositeFilter wraps one
 * and chains on its result.
 */
package app.core;

import app.ui.flexlayout.LayoutState;

public interface Filter {

    boolean test(final LayoutState data);
}

/*
 * Supplies a primary and a secondary AbstractRouter to callers.
 */
package app.ui.actions;

import app.core.AbstractRouter;

public interface ActionProvider {
   AbstractRouter getPrimaryAction();

   AbstractRouter getSecondaryAction();
}

/*
 * Touch listener whose behaviour depends on kind. For kind 0 the owner is a ClarificationForm:
 * when a finger lifts and needsReset is false, it collapses the panel, makes the fab transparent,
 * hides the title and stub views, and sets needsReset so the step does not repeat while the flag
 * stays set. For any other kind the owner is a ParentFragmentSupplier: a press inside the showing
 * popup's bounds schedules dismissRunnable on the anchor, and a lift cancels it. Both paths return
 * false, so no event is consumed.
 */
package app.callbacks3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.popup.ParentFragmentSupplier;

public final class PopupTouchListenerMerged implements View.OnTouchListener {

    public final Object owner;

    public final int kind;

    public PopupTouchListenerMerged(final Object owner, final int kind) {
        this.kind = kind;

        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        switch (kind) {
            case 0:
                if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
                    final ClarificationForm form = (ClarificationForm) owner;

                    if (!form.needsReset) {
                        form.panelLayout.collapse();
                        form.fab.setAlpha(0F);
                        form.titleView.setVisibility(View.GONE);
                        form.stubView.setVisibility(View.GONE);
                        form.needsReset = true;
                    }
                }
                break;

            default:
                final int action = event.getAction();
                // Coordinates are relative to the touched view and truncated toward zero, so x =
                // -0.5 becomes 0 and counts as inside.
                final int x = (int) event.getX();
                final int y = (int) event.getY();

                final ParentFragmentSupplier supplier = (ParentFragmentSupplier) owner;

                if (action == MotionEvent.ACTION_DOWN) {
                    final PopupWindow popupWindow = supplier.popupWindow;

                    // Touch lands inside the showing popup
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < supplier.popupWindow
                            .getWidth() && y >= 0 && y < supplier.popupWindow
                            .getHeight()) {

                        // The 250 ms delay leaves room for an ACTION_UP, which removes the same
                        // runnable below before it can run.
                        supplier.anchor.postDelayed(supplier.dismissRunnable, 250L);
                        // Returning false here leaves the press unconsumed, so other handlers
                        // still see it.
                        return false;
                    }
                }

                if (action == MotionEvent.ACTION_UP) {
                    supplier.anchor.removeCallbacks(supplier.dismissRunnable);
                }
                break;
        }

        return false;
    }
}

package app.callbacks3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Touch listener with two behaviours picked by kind. The owner must be a ClarificationForm for
 * kind 0. The other kind, appcompat's ListPopupWindow touch interceptor that R8 merged in, waits
 * in PopupTouchListenerMerged.java.
 */
public final class PopupTouchListener implements View.OnTouchListener {

    public final Object owner;

    public final int kind;

    public PopupTouchListener(final Object owner, final int kind) {
        this.kind = kind;

        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        switch (kind) {
            case 0:
                if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
                    final ClarificationForm form = (ClarificationForm) owner;

                    // needsReset makes the collapse run once. Later ACTION_UP events do nothing
                    // until it is cleared.
                    if (!form.needsReset) {
                        form.panelLayout.transitionToEnd();
                        form.fab.setAlpha(0F);
                        form.titleView.setVisibility(View.GONE);
                        form.stubView.setVisibility(View.GONE);
                        form.needsReset = true;
                    }
                }
                break;
        }

        // The event is never consumed, so the view still handles the touch itself.
        return false;
    }
}

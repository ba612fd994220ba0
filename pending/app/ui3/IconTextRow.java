/*
 * Provides a horizontal row that shows an icon and a text label. Both views are reached through
 * the binding field, and every setter does nothing while the binding or the target view is null.
 * Both lifecycle callbacks are empty.
 */
package app.ui3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.internal.measurement.e1_2;

import app.lifecycle.LifecycleListener;
import androidx.core.content.ContextCompat;
public final class IconTextRow extends LinearLayoutCompat implements LifecycleListener {
    public e1_2 binding;

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    public final void setIcon(int i) {
        AppCompatImageView appCompatImageView;
        // The binding's c member is cast to an image view, and its d member to a text view.
        e1_2 sessionInfo = this.binding;
        if (!(sessionInfo == null || (appCompatImageView = (AppCompatImageView) sessionInfo.c) == null)) {
            // Visibility 0 is View.VISIBLE. It is set before the drawable is applied, so a hidden
            // icon reappears.
            appCompatImageView.setVisibility(0);
        }
        if (!(sessionInfo == null || (appCompatImageView = (AppCompatImageView) sessionInfo.c) == null)) {
            // The resource is applied as the view's background, not as its image source.
            appCompatImageView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), i));
        }
    }

    public final void setText(int textResId) {
        TextView textView;
        e1_2 sessionInfo = this.binding;
        if (!(sessionInfo == null || (textView = (AppCompatTextView) sessionInfo.d) == null)) {
            // The string resource is resolved against this view's context before it is set.
            textView.setText(getContext().getString(textResId));
        }
    }

    /**
     * Only the three-argument constructor exists, so layout inflation that calls the two-argument
     * form is not supported.
     */
    public IconTextRow(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}

/*
 * Provides a text view that adds nothing to AppCompatTextView and exposes only its two-argument
 * inflation constructor.
 */
package app.ui3;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

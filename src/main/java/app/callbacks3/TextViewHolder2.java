/*
 * RecyclerView holder with public slots for a content view and a text view, both null until the
 * caller assigns them.
 */
package app.callbacks3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {

    public View contentView;

    public TextView textView;

    public TextViewHolder2(final View itemView) {
        super(itemView);
    }
}

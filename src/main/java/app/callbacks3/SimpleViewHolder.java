/*
 * RecyclerView holder with one public content view slot, left null until the caller assigns it.
 */
package app.callbacks3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public View contentView;

    public SimpleViewHolder(final View itemView) {
        super(itemView);
    }
}

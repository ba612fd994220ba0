/*
 * Holds one RecyclerView row and looks up its R.id.icon ImageView once, so later binding need not
 * search the view tree again.
 */
package app.text;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitevel.mitevel.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;

    public ImageViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.icon);
    }
}

/*
 * RecyclerView holder with public slots for a content view, a card and the controlling
 * StudentTutorInteractionFragment. The constructor only hands itemView to the superclass, so these
 * slots stay null until the caller fills them.
 */
package app.callbacks3;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public View contentView;

    public CardView cardView;

    public StudentTutorInteractionFragment controller;

    public CardViewHolder(final View itemView) {
        super(itemView);
    }
}

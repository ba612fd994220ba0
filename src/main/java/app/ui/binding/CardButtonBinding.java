/*
 * Binds a card layout whose root is a CardView and which contains a button with the actionButton
 * id; bind builds the binding from an inflated root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.util.CommonUtils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public final class CardButtonBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final Button actionButton;

    public CardButtonBinding(@NonNull CardView card, @NonNull Button actionButton) {
        this.card = card;
        this.actionButton = actionButton;
    }

    @NonNull
    public static CardButtonBinding bind(@NonNull View rootView) {
        // The root itself must be a CardView; any other type fails here with a ClassCastException,
        // before the button lookup.
        CardView card = (CardView) rootView;

        Button actionButton = (Button) CommonUtils.findViewInChildren(rootView, R.id.actionButton);
        // A missing button throws a NullPointerException that names the resource, so a layout
        // without it fails when bound.
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.actionButton));
        }

        return new CardButtonBinding(card, actionButton);
    }
}

/*
 * Binds the shared views of BaseCreditCardActivity from a root view: parent container, submit
 * button, payment icon and text, and method icon. It attaches CreditCardClickListener in mode 0 to
 * the submit button and mode 1 to the add-card view, and reads two colors and one string from the
 * view's context. unbind nulls the view fields and listeners but leaves the colors and string set.
 */
package com.mitevel.mitevel.Activities.QA;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;
import app.ui.listeners2.CreditCardClickListener;

import com.rey.material.widget.Button;

public class BaseCreditCardActivity_ViewBinding implements Unbinder
{
    private BaseCreditCardActivity target;
    private View submitButtonView, addCardView;
    
    public BaseCreditCardActivity_ViewBinding(final BaseCreditCardActivity baseCreditCardActivity) {
        this(baseCreditCardActivity, baseCreditCardActivity.getWindow().getDecorView());
    }
    
    public BaseCreditCardActivity_ViewBinding(final BaseCreditCardActivity target, final View view) {
        super();
        this.target = target;
        target.parent = Utils.findRequiredView(view, 2131362824, "field 'parent'");
        // The raw view is stored in submitButtonView before the cast to Button, so unbind can
        // clear its listener after the field is nulled.
        target.submitButton = Utils.castView(this.submitButtonView = Utils.findRequiredView(view, 2131362358, "field 'submitButton' and method 'onSubmit'"), 2131362358, "field 'submitButton'", Button.class);
        this.submitButtonView.setOnClickListener(new CreditCardClickListener(target, 0));
        target.paymentIcon = Utils.findRequiredViewAsType(view, 2131362837, "field 'paymentIcon'", TextView.class);
        target.paymentText = Utils.findRequiredViewAsType(view, 2131362838, "field 'paymentText'", TextView.class);
        target.methodIcon = Utils.findRequiredViewAsType(view, 2131361873, "field 'methodIcon'", TextView.class);
        this.addCardView = Utils.findRequiredView(view, 2131362836, "method 'onAddCard'");
        this.addCardView.setOnClickListener(new CreditCardClickListener(target, 1));
        // The colors and string are resolved once, from the root view's context and its resources;
        // unbind does not reset them.
        final Context context = view.getContext();
        final Resources resources = context.getResources();
        target.enabledWhite = ContextCompat.getColor(context, 2131100488);
        target.disabledWhite = ContextCompat.getColor(context, 2131099891);
        target.cardString = resources.getString(2131951883);
    }
    
    @Override
    public void unbind() {
        final BaseCreditCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as cleared, so any later call fails the check
        // above.
        this.target = null;
        target.parent = null;
        target.submitButton = null;
        target.paymentIcon = null;
        target.paymentText = null;
        target.methodIcon = null;
        this.submitButtonView.setOnClickListener(null);
        this.submitButtonView = null;
        this.addCardView.setOnClickListener(null);
        this.addCardView = null;
    }
}

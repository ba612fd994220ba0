/*
 * Extends the base credit card binding by also binding the toolbar. The superclass constructor
 * binds the shared views first, and unbind clears the toolbar before calling super.unbind to
 * release the rest.
 */
package com.mitevel.mitevel.Activities.QA;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

public class AddCreditCardActivity_ViewBinding extends BaseCreditCardActivity_ViewBinding
{
    private AddCreditCardActivity target;
    
    public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity addCreditCardActivity) {
        this(addCreditCardActivity, addCreditCardActivity.getWindow().getDecorView());
    }
    
    public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity target, final View view) {
        super(target, view);
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, 2131363088, "field 'toolbar'", Toolbar.class);
    }
    
    @Override
    public void unbind() {
        final AddCreditCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        // This class's own target is cleared first, so a repeated unbind throws above before
        // reaching the base class.
        super.unbind();
    }
}

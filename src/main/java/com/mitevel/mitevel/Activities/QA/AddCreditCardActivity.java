/*
 * Credit card payment screen for a question. It sets its screen name and question key, inflates
 * its layout, and binds its views. It installs the toolbar with up navigation, registers on the
 * default EventBus, and reads questionId from the intent, which defaults to 0 when absent.
 */
package com.mitevel.mitevel.Activities.QA;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

public class AddCreditCardActivity extends BaseCreditCardActivity
{
    @BindView(2131363088)
    Toolbar toolbar;
    public boolean injected;
    
    public AddCreditCardActivity() {
        super();
        this.injected = false;
        // Injection runs once a context is available; the injected flag turns repeat calls into
        // no-ops.
        this.addOnContextAvailableListener(context -> inject());
    }
    
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AddCreditCardActivity_GeneratedInjector) this.generatedComponent()).injectAddCreditCardActivity(this);
        }
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.screenName = "QA Card Payment Form";
        this.questionKey = "AddCreditCardActivity";
        this.setContentView(2131558440);
        ButterKnife.bind(this);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        EventBus.getDefault().register(this);
        this.questionId = this.getIntent().getLongExtra("questionId", 0L);
    }
}

/*
 * Forwards a view click to the stored DocumentActionHandler by calling its invoke method. Both
 * switch branches make the same call, so the caseId passed in never changes what happens.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.view.View;

public final class InvokingClickListener implements View.OnClickListener {
    public final DocumentActionHandler action;
    public final int caseId;

    public InvokingClickListener(DocumentActionHandler action, int i) {
        this.caseId = i;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}

/*
 * Debounced click handler for the option selection activity. Action 0 calls performQAAction.
 * Actions 1 to 4 and any other value all cast the clicked view to RadioButton and pass it to
 * onReasonClick, so every branch past 0 behaves the same.
 */
package app.ui.listeners2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.Activities.QA.SelectQAOptionActivity;
import com.rey.material.widget.RadioButton;

public final class SelectQAOptionClickListener extends DebouncingOnClickListener {
    public final int action; public final SelectQAOptionActivity activity;

    public SelectQAOptionClickListener(SelectQAOptionActivity selectQAOptionActivity, int action) {
        this.action = action; this.activity = selectQAOptionActivity; }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.performQAAction();
                return;
            case 1:
                // castParam checks that the clicked view is a RadioButton and names doClick and
                // onReasonClick in the error it raises otherwise, so binding this listener to any
                // other kind of view fails on click.
                RadioButton castParam = Utils.castParam(view, "doClick", 0, "onReasonClick", 0, RadioButton.class);
                this.activity.onReasonClick(castParam);
                return;
            case 2:
                RadioButton castParam2 = Utils.castParam(view, "doClick", 0, "onReasonClick", 0, RadioButton.class);
                this.activity.onReasonClick(castParam2);
                return;
            case 3:
                RadioButton castParam3 = Utils.castParam(view, "doClick", 0, "onReasonClick", 0, RadioButton.class);
                this.activity.onReasonClick(castParam3);
                return;
            case 4:
                RadioButton castParam4 = Utils.castParam(view, "doClick", 0, "onReasonClick", 0, RadioButton.class);
                this.activity.onReasonClick(castParam4);
                return;
            // Negative and larger action values land here and get the same reason handling.
            default:
                RadioButton castParam5 = Utils.castParam(view, "doClick", 0, "onReasonClick", 0, RadioButton.class);
                this.activity.onReasonClick(castParam5);
                return;
        }
    }
}

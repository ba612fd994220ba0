/*
 * Checkbox tied to a content id that reports user-initiated check changes to a
 * CheckboxMediatorInterface and accepts state from it without echoing it back. performClick raises
 * a flag, the resulting setChecked sends the state, and sendState clears the flag once a mediator
 * has received it.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mitevel.mitevel.Intefaces.CheckboxMediatorInterface;

public class ContentCheckbox extends AppCompatCheckBox implements CheckboxStatusListener {

    protected CheckboxMediatorInterface mediator;

    protected String type;
    protected int contentId;
    /**
     * Only performClick sets this, so programmatic setChecked calls such as receiveState don't
     * report back.
     */
    private boolean shouldNotify;

    public ContentCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentCheckbox(Context context) {
        super(context);
    }

    public boolean performClick() {
        shouldNotify = true;
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if(shouldNotify) {
            sendState(checked);
        }
    }

    public void sendState(boolean status) {
        if (mediator != null) {
            mediator.sendStatus(contentId, status);
            // With no mediator the flag stays set, so the next setChecked sends its state if a
            // mediator has been set by then.
            shouldNotify = false;
        }
    }

    public void receiveState(boolean status) {
        setChecked(status);
    }

    public void setMediator(CheckboxMediatorInterface mediator) {
        this.mediator = mediator;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getContentId() {
        return contentId;
    }

}

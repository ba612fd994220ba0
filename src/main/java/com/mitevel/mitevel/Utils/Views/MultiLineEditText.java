/*
 * EditText that always asks the soft keyboard for a Done action and reports back-key releases to a
 * Dismissible, leaving the key unconsumed.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import app.ui3.Dismissible;

public class MultiLineEditText extends EditText {
    public Dismissible backPressedListener;

    public MultiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Super fills outAttrs first; the assignment below replaces every imeOptions flag it set.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Show the Done action on the soft keyboard even though the field is multi-line
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;

        return connection;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Checking ACTION_UP runs dismiss once per press rather than on both down and up.
            if (backPressedListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                backPressedListener.dismiss();
            }

            // False leaves the back key unhandled, so normal dispatch still runs after the
            // callback.
            return false;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    public void setOnBackPressedListener(Dismissible dismissCallback) {
        backPressedListener = dismissCallback;
    }
}

package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that shows content only: it does not take touches, so a tap reaches the card or cell
 * that holds it.
 */
public class NonClickableWebview extends WebView {

    public NonClickableWebview(Context context) {
        super(context);
    }

    public NonClickableWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonClickableWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

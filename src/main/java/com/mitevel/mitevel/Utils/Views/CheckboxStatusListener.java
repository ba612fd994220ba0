/*
 * Callback pair for passing a checkbox's checked state out and back in.
 */
package com.mitevel.mitevel.Utils.Views;

public interface CheckboxStatusListener {
    void sendState(boolean state);
    void receiveState(boolean state);
}

/*
 * Callback contract with one method, attachPicture, which takes no arguments.
 */
package com.mitevel.mitevel.Intefaces;

public interface InterfaceEditorView {
    public void attachPicture();
}

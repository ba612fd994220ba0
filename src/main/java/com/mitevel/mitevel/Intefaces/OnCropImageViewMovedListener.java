/*
 * Listener contract that is notified, with no arguments, when a crop image view moves.
 */
package com.mitevel.mitevel.Intefaces;

public interface OnCropImageViewMovedListener {
    public void cropImageViewMoved();
}

/*
 * Single-method callback interface; implementers receive a no-argument notification.
 */
package com.mitevel.mitevel.Intefaces;

public interface RecyclerViewScrollingListener {
    void recyclerViewScrolled();
}

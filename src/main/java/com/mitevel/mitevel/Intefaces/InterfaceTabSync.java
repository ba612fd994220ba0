/*
 * Single-method contract that implementers use to react to a tab sync request.
 */
package com.mitevel.mitevel.Intefaces;

public interface InterfaceTabSync {
    public void syncTabs();
}

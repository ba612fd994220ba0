/*
 * Single-method contract that implementers use to release held resources on request.
 */
package com.mitevel.mitevel.Intefaces;

public interface MemoryUsageListener {
    public void releaseResources();
}

/*
 * Abstract base for chat-thread outcomes; ChatThreadEmpty and ChatThreadSuccess extend it.
 */
package com.mitevel.mitevel.ui.search;

public abstract class ChatThreadResult {
}

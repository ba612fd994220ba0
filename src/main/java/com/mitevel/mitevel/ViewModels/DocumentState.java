/*
 * Abstract base of the document states, including the progress-carrying download state.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class DocumentState {
}

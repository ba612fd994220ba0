/*
 * Two distinct stateless instances; with identity equality they are never equal to each other.
 */
package com.mitevel.mitevel.ViewModels;

public final class PlaceholderState extends DocumentQuestionsState {
    public static final PlaceholderState firstInstance = new PlaceholderState();
    public static final PlaceholderState secondInstance = new PlaceholderState();
}

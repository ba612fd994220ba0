/*
 * Abstract base for question UI states; it declares no members.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class QuestionUiState {}

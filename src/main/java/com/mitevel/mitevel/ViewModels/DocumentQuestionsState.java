/*
 * Abstract base for document question states; it declares no members.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class DocumentQuestionsState {}

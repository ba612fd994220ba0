/*
 * Abstract base for question screen states; it declares no members.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class QuestionScreenState {}

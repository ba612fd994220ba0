/*
 * Abstract base for typed states; it declares no members.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class TypedState {}

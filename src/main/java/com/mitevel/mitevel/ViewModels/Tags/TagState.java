/*
 * Abstract base for tag loading states; it declares no members.
 */
package com.mitevel.mitevel.ViewModels.Tags;

public abstract class TagState {}

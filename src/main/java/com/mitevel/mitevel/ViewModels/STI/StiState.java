/*
 * Abstract base for these states; it declares no members.
 */
package com.mitevel.mitevel.ViewModels.STI;

public abstract class StiState {}

/*
 * Abstract base for home screen states; it carries no fields or methods.
 */
package com.mitevel.mitevel.ViewModels.Home;

public abstract class HomeScreenState {}

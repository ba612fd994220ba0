/*
 * Abstract base for these events; it declares no members.
 */
package com.mitevel.mitevel.ViewModels.STI;

public abstract class StiEvent {}

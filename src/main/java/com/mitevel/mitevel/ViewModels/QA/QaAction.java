/*
 * Marker interface grouping the question screen's user actions.
 */
package com.mitevel.mitevel.ViewModels.QA;

public interface QaAction {}

/*
 * Empty abstract base type; LoadingState extends it as a singleton case.
 */
package com.mitevel.mitevel.ui.sms;

public abstract class UiState {
}

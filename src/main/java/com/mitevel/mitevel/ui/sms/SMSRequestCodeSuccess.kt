/*
 * UI state holding the code from a successful request; the code may be null.
 */
package com.mitevel.mitevel.ui.sms

data class SMSRequestCodeSuccess(val code: Long?) : UiState()

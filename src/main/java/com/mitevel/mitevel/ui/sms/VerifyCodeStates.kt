package com.mitevel.mitevel.ui.sms

// VerifyCodeViewModel's states besides LoadingState and SMSRequestCodeSuccess.

/** Sending the confirmation code failed. */
object CodeRequestError : UiState()

/** The code was verified and there is no question to pay for. */
object CodeVerified : UiState()

/** The code was not accepted. */
object CodeVerificationError : UiState()

/** Paying for the question failed. */
object PaymentError : UiState()

/** The question was paid for. */
object PaymentDone : UiState()

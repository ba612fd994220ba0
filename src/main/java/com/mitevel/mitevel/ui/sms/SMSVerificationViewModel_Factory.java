/*
 * Dagger factory for SMSVerificationViewModel. The constructor or create stores the request-code
 * and verify-code providers. Each get() resolves both, request first, and hands them to
 * newInstance, which calls the view model constructor. No instance is cached, so every get()
 * returns a new view model.
 */
package com.mitevel.mitevel.ui.sms;

import com.mitevel.mitevel.UseCase.sms.RequestConfirmationCodeUseCase;
import com.mitevel.mitevel.UseCase.sms.VerifyConfirmationCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SMSVerificationViewModel_Factory implements Factory<SMSVerificationViewModel> {
  private final Provider<RequestConfirmationCodeUseCase> requestConfirmationCodeUseCaseProvider;

  private final Provider<VerifyConfirmationCodeUseCase> verifyConfirmationCodeUseCaseProvider;

  /**
   * Only stores the two providers; neither is called until get().
   */
  public SMSVerificationViewModel_Factory(
      Provider<RequestConfirmationCodeUseCase> requestConfirmationCodeUseCaseProvider,
      Provider<VerifyConfirmationCodeUseCase> verifyConfirmationCodeUseCaseProvider) {
    this.requestConfirmationCodeUseCaseProvider = requestConfirmationCodeUseCaseProvider;
    this.verifyConfirmationCodeUseCaseProvider = verifyConfirmationCodeUseCaseProvider;
  }

  @Override
  public SMSVerificationViewModel get() {
    return newInstance(requestConfirmationCodeUseCaseProvider.get(), verifyConfirmationCodeUseCaseProvider.get());
  }

  public static SMSVerificationViewModel_Factory create(
      Provider<RequestConfirmationCodeUseCase> requestConfirmationCodeUseCaseProvider,
      Provider<VerifyConfirmationCodeUseCase> verifyConfirmationCodeUseCaseProvider) {
    return new SMSVerificationViewModel_Factory(requestConfirmationCodeUseCaseProvider, verifyConfirmationCodeUseCaseProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, bypassing the providers. The
   * argument order must match SMSVerificationViewModel's constructor.
   */
  public static SMSVerificationViewModel newInstance(
      RequestConfirmationCodeUseCase requestConfirmationCodeUseCase,
      VerifyConfirmationCodeUseCase verifyConfirmationCodeUseCase) {
    return new SMSVerificationViewModel(requestConfirmationCodeUseCase, verifyConfirmationCodeUseCase);
  }
}

/*
 * Builds a QAPaymentViewModel from a single use-case provider. The constructor or create() stores
 * the provider, and get() asks it once per call and passes the result through newInstance.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.QA.SendToConsumePaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QAPaymentViewModel_Factory implements Factory<QAPaymentViewModel> {
  private final Provider<SendToConsumePaymentUseCase> sendToConsumePaymentUseCaseProvider;

  public QAPaymentViewModel_Factory(
      Provider<SendToConsumePaymentUseCase> sendToConsumePaymentUseCaseProvider) {
    this.sendToConsumePaymentUseCaseProvider = sendToConsumePaymentUseCaseProvider;
  }

  @Override
  public QAPaymentViewModel get() {
    // A new view model is built per call. An exception from the provider propagates, and a null
    // provider fails here with a NullPointerException.
    return newInstance(sendToConsumePaymentUseCaseProvider.get());
  }

  public static QAPaymentViewModel_Factory create(
      Provider<SendToConsumePaymentUseCase> sendToConsumePaymentUseCaseProvider) {
    return new QAPaymentViewModel_Factory(sendToConsumePaymentUseCaseProvider);
  }

  public static QAPaymentViewModel newInstance(SendToConsumePaymentUseCase stcpuc) {
    return new QAPaymentViewModel(stcpuc);
  }
}

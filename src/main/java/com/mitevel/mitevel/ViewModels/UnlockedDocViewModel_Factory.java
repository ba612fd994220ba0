/*
 * Builds UnlockedDocViewModel objects for Dagger from three stored providers: fetching a
 * document's questions, asking a tutor for an answer or explanation, and obtaining one from
 * GetAnswerOrExplanationFromIA. get() resolves each provider and forwards the results to
 * newInstance, which calls the constructor. create() wraps the providers in a new factory without
 * resolving anything.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.Document.GetAnswerOrExplanationFromIA;
import com.mitevel.mitevel.UseCase.Document.GetDocumentQuestionsUseCase;
import com.mitevel.mitevel.UseCase.Document.RequestForAnswerAndOrExplanationFromTutorUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnlockedDocViewModel_Factory implements Factory<UnlockedDocViewModel> {
  private final Provider<GetDocumentQuestionsUseCase> getDocumentQuestionsUseCaseProvider;

  private final Provider<RequestForAnswerAndOrExplanationFromTutorUseCase> requestForAnswerAndOrExplanationFromTutorUseCaseProvider;

  private final Provider<GetAnswerOrExplanationFromIA> getAnswerOrExplanationFromIAProvider;

  public UnlockedDocViewModel_Factory(
      Provider<GetDocumentQuestionsUseCase> getDocumentQuestionsUseCaseProvider,
      Provider<RequestForAnswerAndOrExplanationFromTutorUseCase> requestForAnswerAndOrExplanationFromTutorUseCaseProvider,
      Provider<GetAnswerOrExplanationFromIA> getAnswerOrExplanationFromIAProvider) {
    this.getDocumentQuestionsUseCaseProvider = getDocumentQuestionsUseCaseProvider;
    this.requestForAnswerAndOrExplanationFromTutorUseCaseProvider = requestForAnswerAndOrExplanationFromTutorUseCaseProvider;
    this.getAnswerOrExplanationFromIAProvider = getAnswerOrExplanationFromIAProvider;
  }

  @Override
  public UnlockedDocViewModel get() {
    // Resolution happens on every call, so each get() returns its own view model. Whether the
    // three use cases are shared depends on their own bindings.
    return newInstance(getDocumentQuestionsUseCaseProvider.get(), requestForAnswerAndOrExplanationFromTutorUseCaseProvider.get(), getAnswerOrExplanationFromIAProvider.get());
  }

  public static UnlockedDocViewModel_Factory create(
      Provider<GetDocumentQuestionsUseCase> getDocumentQuestionsUseCaseProvider,
      Provider<RequestForAnswerAndOrExplanationFromTutorUseCase> requestForAnswerAndOrExplanationFromTutorUseCaseProvider,
      Provider<GetAnswerOrExplanationFromIA> getAnswerOrExplanationFromIAProvider) {
    return new UnlockedDocViewModel_Factory(getDocumentQuestionsUseCaseProvider, requestForAnswerAndOrExplanationFromTutorUseCaseProvider, getAnswerOrExplanationFromIAProvider);
  }

  /**
   * Parameters pass to the constructor in this order: questions use case, tutor request use case,
   * then GetAnswerOrExplanationFromIA. A new dependency must be added here, in the fields, in
   * get() and in create() alike.
   */
  public static UnlockedDocViewModel newInstance(GetDocumentQuestionsUseCase gdquc,
      RequestForAnswerAndOrExplanationFromTutorUseCase rfaaoeftuc,
      GetAnswerOrExplanationFromIA ia) {
    return new UnlockedDocViewModel(gdquc, rfaaoeftuc, ia);
  }
}

/*
 * Supplies GetAttachmentDownloadInfoUseCase instances. The stored QuestionRepository provider is
 * asked for a repository on each get call, and newInstance builds a new use case around it.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAttachmentDownloadInfoUseCase_Factory implements Factory<GetAttachmentDownloadInfoUseCase> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  public GetAttachmentDownloadInfoUseCase_Factory(
      Provider<QuestionRepository> questionRepositoryProvider) {
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override
  public GetAttachmentDownloadInfoUseCase get() {
    return newInstance(questionRepositoryProvider.get());
  }

  public static GetAttachmentDownloadInfoUseCase_Factory create(
      Provider<QuestionRepository> questionRepositoryProvider) {
    return new GetAttachmentDownloadInfoUseCase_Factory(questionRepositoryProvider);
  }

  /**
   * Can be called directly with a repository already in hand; get goes through here too, so both
   * paths construct the use case identically.
   */
  public static GetAttachmentDownloadInfoUseCase newInstance(
      QuestionRepository questionRepository) {
    return new GetAttachmentDownloadInfoUseCase(questionRepository);
  }
}

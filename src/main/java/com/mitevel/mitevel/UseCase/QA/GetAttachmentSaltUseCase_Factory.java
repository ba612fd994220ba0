/*
 * Supplies GetAttachmentSaltUseCase instances backed by a UserRepository that get pulls from the
 * stored provider at call time.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAttachmentSaltUseCase_Factory implements Factory<GetAttachmentSaltUseCase> {
  /**
   * Assigned once in the constructor and only read afterwards.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public GetAttachmentSaltUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetAttachmentSaltUseCase get() {
    // Each call constructs a separate use case object, and nothing is cached in this factory
    // between calls.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetAttachmentSaltUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetAttachmentSaltUseCase_Factory(userRepositoryProvider);
  }

  public static GetAttachmentSaltUseCase newInstance(UserRepository userRepository) {
    return new GetAttachmentSaltUseCase(userRepository);
  }
}

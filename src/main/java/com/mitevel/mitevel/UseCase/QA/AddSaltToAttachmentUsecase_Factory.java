/*
 * Supplies AddSaltToAttachmentUsecase instances built around a UserRepository, which get obtains
 * from the stored provider on every call before passing it to newInstance.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddSaltToAttachmentUsecase_Factory implements Factory<AddSaltToAttachmentUsecase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AddSaltToAttachmentUsecase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AddSaltToAttachmentUsecase get() {
    // A new use case object comes out of each call, and the repository behind it is whatever the
    // provider yields at that moment.
    return newInstance(userRepositoryProvider.get());
  }

  public static AddSaltToAttachmentUsecase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AddSaltToAttachmentUsecase_Factory(userRepositoryProvider);
  }

  public static AddSaltToAttachmentUsecase newInstance(UserRepository userRepository) {
    return new AddSaltToAttachmentUsecase(userRepository);
  }
}

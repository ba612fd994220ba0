/*
 * Builds RatingViewModel instances for dependency injection. get() takes one value from the
 * AAQRepository provider and one from the QuestionRepository provider and passes them to
 * newInstance, which calls the constructor. create() wraps the two providers into a factory.
 */
package com.mitevel.mitevel.ViewModels.STI;

import com.mitevel.mitevel.Repositories.AAQRepository;
import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  private final Provider<AAQRepository> aaqRepositoryProvider;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  public RatingViewModel_Factory(Provider<AAQRepository> aaqRepositoryProvider,
      Provider<QuestionRepository> questionRepositoryProvider) {
    this.aaqRepositoryProvider = aaqRepositoryProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  /**
   * Creates a new RatingViewModel on each call, with whatever repositories the providers return at
   * that moment. The AAQRepository is fetched first.
   */
  @Override
  public RatingViewModel get() {
    return newInstance(aaqRepositoryProvider.get(), questionRepositoryProvider.get());
  }

  public static RatingViewModel_Factory create(Provider<AAQRepository> aaqRepositoryProvider,
      Provider<QuestionRepository> questionRepositoryProvider) {
    return new RatingViewModel_Factory(aaqRepositoryProvider, questionRepositoryProvider);
  }

  public static RatingViewModel newInstance(AAQRepository aaqRepository,
      QuestionRepository questionRepository) {
    return new RatingViewModel(aaqRepository, questionRepository);
  }
}

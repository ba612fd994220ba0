/*
 * Dagger factory that builds a QuestionRepositoryImp around one QuestionRemoteDataSource from its
 * provider.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Remote.QuestionRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Keeps only the provider, so every get yields a new repository.
 */
public final class QuestionRepositoryImp_Factory implements Factory<QuestionRepositoryImp> {
  private final Provider<QuestionRemoteDataSource> questionRemoteDataSourceProvider;

  public QuestionRepositoryImp_Factory(
      Provider<QuestionRemoteDataSource> questionRemoteDataSourceProvider) {
    this.questionRemoteDataSourceProvider = questionRemoteDataSourceProvider;
  }

  @Override
  public QuestionRepositoryImp get() {
    return newInstance(questionRemoteDataSourceProvider.get());
  }

  public static QuestionRepositoryImp_Factory create(
      Provider<QuestionRemoteDataSource> questionRemoteDataSourceProvider) {
    return new QuestionRepositoryImp_Factory(questionRemoteDataSourceProvider);
  }

  /**
   * Builds the repository straight from a data source the caller already holds.
   */
  public static QuestionRepositoryImp newInstance(
      QuestionRemoteDataSource questionRemoteDataSource) {
    return new QuestionRepositoryImp(questionRemoteDataSource);
  }
}

/*
 * Dagger factory for QuestionRemoteDataSourceImp. A Provider of QAServiceKotlin is kept, and get()
 * takes a service from it and passes it to newInstance to build the data source.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.QAServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuestionRemoteDataSourceImp_Factory implements Factory<QuestionRemoteDataSourceImp> {
  private final Provider<QAServiceKotlin> qaServiceKotlinProvider;

  public QuestionRemoteDataSourceImp_Factory(Provider<QAServiceKotlin> qaServiceKotlinProvider) {
    this.qaServiceKotlinProvider = qaServiceKotlinProvider;
  }

  /**
   * The provider is queried on every call, so whether data sources share a service depends on what
   * it returns.
   */
  @Override
  public QuestionRemoteDataSourceImp get() {
    return newInstance(qaServiceKotlinProvider.get());
  }

  public static QuestionRemoteDataSourceImp_Factory create(
      Provider<QAServiceKotlin> qaServiceKotlinProvider) {
    return new QuestionRemoteDataSourceImp_Factory(qaServiceKotlinProvider);
  }

  /**
   * Constructs the data source from the given service directly, without the provider.
   */
  public static QuestionRemoteDataSourceImp newInstance(QAServiceKotlin qaServiceKotlin) {
    return new QuestionRemoteDataSourceImp(qaServiceKotlin);
  }
}

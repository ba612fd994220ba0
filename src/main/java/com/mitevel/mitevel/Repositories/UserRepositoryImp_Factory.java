/*
 * Supplies UserRepositoryImp objects to Dagger. The factory keeps providers for the local user
 * data source, the remote user data source and FileRepository. On each get() it takes one value
 * from every provider and passes them to the UserRepositoryImp constructor through newInstance.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Local.UserLocalDataSource;
import com.mitevel.mitevel.DataSource.Remote.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRepositoryImp_Factory implements Factory<UserRepositoryImp> {
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * The three providers are stored once and reused for every later get() call.
   */
  public UserRepositoryImp_Factory(
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public UserRepositoryImp get() {
    // Every call asks all three providers again and builds a new repository. Whether the data
    // sources are shared depends on how their providers are scoped; the argument order must match
    // the constructor's parameter order.
    return newInstance(userLocalDataSourceProvider.get(), userRemoteDataSourceProvider.get(), fileRepositoryProvider.get());
  }

  public static UserRepositoryImp_Factory create(
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new UserRepositoryImp_Factory(userLocalDataSourceProvider, userRemoteDataSourceProvider, fileRepositoryProvider);
  }

  /**
   * Builds the repository straight from dependencies the caller already holds, without going
   * through any provider.
   */
  public static UserRepositoryImp newInstance(UserLocalDataSource userLocalDataSource,
      UserRemoteDataSource userRemoteDataSource, FileRepository fileRepository) {
    return new UserRepositoryImp(userLocalDataSource, userRemoteDataSource, fileRepository);
  }
}

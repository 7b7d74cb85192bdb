/*
 * Supplies AdIdsRepository objects to Dagger by joining a local and a remote ad-id data source.
 * create keeps the two providers. get reads the local one, then the remote one, and passes both to
 * newInstance, which calls the repository constructor with local first.
 */
package com.meltedex.quizapp.data.repository;

import com.meltedex.quizapp.data.local.AdIdsLocalDataSource;
import com.meltedex.quizapp.data.remote.AdIdsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdIdsRepository_Factory implements Factory<AdIdsRepository> {
  private final Provider<AdIdsLocalDataSource> localProvider;

  private final Provider<AdIdsRemoteDataSource> remoteProvider;

  private AdIdsRepository_Factory(Provider<AdIdsLocalDataSource> localProvider,
      Provider<AdIdsRemoteDataSource> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public AdIdsRepository get() {
    return newInstance(localProvider.get(), remoteProvider.get());
  }

  public static AdIdsRepository_Factory create(Provider<AdIdsLocalDataSource> localProvider,
      Provider<AdIdsRemoteDataSource> remoteProvider) {
    return new AdIdsRepository_Factory(localProvider, remoteProvider);
  }

  /**
   * If the repository gains a dependency, this method, get and create must all change together, or
   * the factory will no longer match the constructor.
   */
  public static AdIdsRepository newInstance(AdIdsLocalDataSource local,
      AdIdsRemoteDataSource remote) {
    return new AdIdsRepository(local, remote);
  }
}

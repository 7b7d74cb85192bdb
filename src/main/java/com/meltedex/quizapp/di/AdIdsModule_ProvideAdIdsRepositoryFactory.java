/*
 * Assembles an AdIdsRepository from a local and a remote ad-ids data source. Each get() resolves
 * both providers and passes them to AdIdsModule.INSTANCE, and the static provide method rejects a
 * null repository. Nothing is cached here, so every get() asks the module for a repository again.
 */
package com.meltedex.quizapp.di;

import com.meltedex.quizapp.data.local.AdIdsLocalDataSource;
import com.meltedex.quizapp.data.remote.AdIdsRemoteDataSource;
import com.meltedex.quizapp.data.repository.AdIdsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdIdsModule_ProvideAdIdsRepositoryFactory implements Factory<AdIdsRepository> {
  private final Provider<AdIdsLocalDataSource> localProvider;

  private final Provider<AdIdsRemoteDataSource> remoteProvider;

  private AdIdsModule_ProvideAdIdsRepositoryFactory(Provider<AdIdsLocalDataSource> localProvider,
      Provider<AdIdsRemoteDataSource> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public AdIdsRepository get() {
    // Java evaluates arguments left to right, so the local source is resolved before the remote
    // one.
    return provideAdIdsRepository(localProvider.get(), remoteProvider.get());
  }

  public static AdIdsModule_ProvideAdIdsRepositoryFactory create(
      Provider<AdIdsLocalDataSource> localProvider, Provider<AdIdsRemoteDataSource> remoteProvider) {
    return new AdIdsModule_ProvideAdIdsRepositoryFactory(localProvider, remoteProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null instead of letting null reach
   * consumers.
   */
  public static AdIdsRepository provideAdIdsRepository(AdIdsLocalDataSource local,
      AdIdsRemoteDataSource remote) {
    return Preconditions.checkNotNullFromProvides(AdIdsModule.INSTANCE.provideAdIdsRepository(local, remote));
  }
}

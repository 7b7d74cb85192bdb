/*
 * Builds StartViewModel for Dagger. Each get call fetches an ad IDs repository from the provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.meltedex.quizapp.presentation.start;

import com.meltedex.quizapp.data.repository.AdIdsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private final Provider<AdIdsRepository> repoProvider;

  private StartViewModel_Factory(Provider<AdIdsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public StartViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static StartViewModel_Factory create(Provider<AdIdsRepository> repoProvider) {
    return new StartViewModel_Factory(repoProvider);
  }

  /**
   * Static, so code already holding the repository can build the view model without a provider.
   */
  public static StartViewModel newInstance(AdIdsRepository repo) {
    return new StartViewModel(repo);
  }
}

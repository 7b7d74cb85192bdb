/*
 * Builds PlayViewModel instances for Dagger. Each get call pulls a quiz repository, a progress
 * repository and an analytics tracker from the three providers, then hands them to newInstance.
 * newInstance calls the constructor in that same argument order.
 */
package com.meltedex.quizapp.presentation.play;

import com.meltedex.quizapp.core.analytics.AnalyticsTracker;
import com.meltedex.quizapp.domain.repository.ProgressRepository;
import com.meltedex.quizapp.domain.repository.QuizRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayViewModel_Factory implements Factory<PlayViewModel> {
  private final Provider<QuizRepository> repositoryProvider;

  private final Provider<ProgressRepository> progressRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Private, so instances come only through create.
   */
  private PlayViewModel_Factory(Provider<QuizRepository> repositoryProvider,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlayViewModel get() {
    // Every call asks each provider again, so whether dependencies are shared depends on how those
    // providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), progressRepositoryProvider.get(), analyticsProvider.get());
  }

  public static PlayViewModel_Factory create(Provider<QuizRepository> repositoryProvider,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new PlayViewModel_Factory(repositoryProvider, progressRepositoryProvider, analyticsProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without any
   * providers.
   */
  public static PlayViewModel newInstance(QuizRepository repository,
      ProgressRepository progressRepository, AnalyticsTracker analytics) {
    return new PlayViewModel(repository, progressRepository, analytics);
  }
}

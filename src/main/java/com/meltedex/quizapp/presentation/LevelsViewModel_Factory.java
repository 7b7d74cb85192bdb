/*
 * Constructs LevelsViewModel from a QuizRepository and a ProgressRepository. get() resolves both
 * providers, the quiz repository first, and passes them to newInstance, which calls the
 * constructor directly. There is no null check, unlike the module factories, because a constructor
 * cannot return null. Each get() yields a new view model.
 */
package com.meltedex.quizapp.presentation;

import com.meltedex.quizapp.domain.repository.ProgressRepository;
import com.meltedex.quizapp.domain.repository.QuizRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LevelsViewModel_Factory implements Factory<LevelsViewModel> {
  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<ProgressRepository> progressRepositoryProvider;

  private LevelsViewModel_Factory(Provider<QuizRepository> quizRepositoryProvider,
      Provider<ProgressRepository> progressRepositoryProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
  }

  @Override
  public LevelsViewModel get() {
    return newInstance(quizRepositoryProvider.get(), progressRepositoryProvider.get());
  }

  public static LevelsViewModel_Factory create(
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<ProgressRepository> progressRepositoryProvider) {
    return new LevelsViewModel_Factory(quizRepositoryProvider, progressRepositoryProvider);
  }

  /**
   * Public and static so callers that already hold both repositories can build the view model
   * without a factory.
   */
  public static LevelsViewModel newInstance(QuizRepository quizRepository,
      ProgressRepository progressRepository) {
    return new LevelsViewModel(quizRepository, progressRepository);
  }
}

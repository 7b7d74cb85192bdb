/*
 * Builds a QuizzesViewModel from a QuizRepository and a ProgressRepository. Both providers are
 * stored at construction but resolved only inside get(), the quiz repository first. Every get()
 * creates a fresh view model through newInstance, with no null check because the result comes
 * straight from a constructor.
 */
package com.meltedex.quizapp.presentation;

import com.meltedex.quizapp.domain.repository.ProgressRepository;
import com.meltedex.quizapp.domain.repository.QuizRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuizzesViewModel_Factory implements Factory<QuizzesViewModel> {
  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<ProgressRepository> progressRepositoryProvider;

  private QuizzesViewModel_Factory(Provider<QuizRepository> quizRepositoryProvider,
      Provider<ProgressRepository> progressRepositoryProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
  }

  @Override
  public QuizzesViewModel get() {
    return newInstance(quizRepositoryProvider.get(), progressRepositoryProvider.get());
  }

  public static QuizzesViewModel_Factory create(
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<ProgressRepository> progressRepositoryProvider) {
    return new QuizzesViewModel_Factory(quizRepositoryProvider, progressRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold both repositories and want the view model
   * without going through providers.
   */
  public static QuizzesViewModel newInstance(QuizRepository quizRepository,
      ProgressRepository progressRepository) {
    return new QuizzesViewModel(quizRepository, progressRepository);
  }
}

/*
 * Provides the QuizConfig, which needs no dependencies, so one factory instance is shared:
 * create() returns the holder's singleton. Every get() still asks QuizConfigModule.INSTANCE again
 * and null-checks the result.
 */
package com.meltedex.quizapp.di;

import com.meltedex.quizapp.domain.QuizConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizConfigModule_ProvideQuizConfigConfigFactory implements Factory<QuizConfig> {
  @Override
  public QuizConfig get() {
    return provideQuizConfigConfig();
  }

  public static QuizConfigModule_ProvideQuizConfigConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuizConfig provideQuizConfigConfig() {
    return Preconditions.checkNotNullFromProvides(QuizConfigModule.INSTANCE.provideQuizConfigConfig());
  }

  /**
   * Initialization-on-demand holder: the JVM creates INSTANCE on first access to this class,
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final QuizConfigModule_ProvideQuizConfigConfigFactory INSTANCE = new QuizConfigModule_ProvideQuizConfigConfigFactory();
  }
}

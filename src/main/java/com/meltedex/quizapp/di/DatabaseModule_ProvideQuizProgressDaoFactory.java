/*
 * Supplies a QuizProgressDao taken from the AppDatabase, following the same shape as the
 * level-progress DAO factory but for quiz progress.
 */
package com.meltedex.quizapp.di;

import com.meltedex.quizapp.data.local.progress.AppDatabase;
import com.meltedex.quizapp.data.local.progress.QuizProgressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideQuizProgressDaoFactory implements Factory<QuizProgressDao> {
  /**
   * The database is resolved on each get(), and DatabaseModule.INSTANCE then builds the DAO from
   * it.
   */
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideQuizProgressDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public QuizProgressDao get() {
    return provideQuizProgressDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideQuizProgressDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideQuizProgressDaoFactory(dbProvider);
  }

  /**
   * A null result from the module is turned into an exception here.
   */
  public static QuizProgressDao provideQuizProgressDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideQuizProgressDao(db));
  }
}

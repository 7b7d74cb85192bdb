/*
 * Obtains a LevelProgressDao from an AppDatabase for injection. get() resolves the database
 * through dbProvider and asks DatabaseModule.INSTANCE for the DAO. The static provide method then
 * throws if the module returned null, so consumers never receive a null DAO.
 */
package com.meltedex.quizapp.di;

import com.meltedex.quizapp.data.local.progress.AppDatabase;
import com.meltedex.quizapp.data.local.progress.LevelProgressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideLevelProgressDaoFactory implements Factory<LevelProgressDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideLevelProgressDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LevelProgressDao get() {
    return provideLevelProgressDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideLevelProgressDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideLevelProgressDaoFactory(dbProvider);
  }

  /**
   * Usable without a factory when the caller already holds the AppDatabase.
   */
  public static LevelProgressDao provideLevelProgressDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLevelProgressDao(db));
  }
}

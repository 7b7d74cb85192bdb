/*
 * Supplies ProgressRepositoryImpl objects to Dagger from two DAO providers, one for
 * QuizProgressDao and one for LevelProgressDao. create stores the providers. get draws one DAO
 * from each on every call, and newInstance passes them to the constructor with the quiz DAO first.
 */
package com.meltedex.quizapp.data.repository;

import com.meltedex.quizapp.data.local.progress.LevelProgressDao;
import com.meltedex.quizapp.data.local.progress.QuizProgressDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProgressRepositoryImpl_Factory implements Factory<ProgressRepositoryImpl> {
  private final Provider<QuizProgressDao> daoProvider;

  private final Provider<LevelProgressDao> levelDaoProvider;

  private ProgressRepositoryImpl_Factory(Provider<QuizProgressDao> daoProvider,
      Provider<LevelProgressDao> levelDaoProvider) {
    this.daoProvider = daoProvider;
    this.levelDaoProvider = levelDaoProvider;
  }

  @Override
  public ProgressRepositoryImpl get() {
    // A fresh ProgressRepositoryImpl is built on each call, and the DAOs are requested in the
    // order the constructor takes them.
    return newInstance(daoProvider.get(), levelDaoProvider.get());
  }

  public static ProgressRepositoryImpl_Factory create(Provider<QuizProgressDao> daoProvider,
      Provider<LevelProgressDao> levelDaoProvider) {
    return new ProgressRepositoryImpl_Factory(daoProvider, levelDaoProvider);
  }

  public static ProgressRepositoryImpl newInstance(QuizProgressDao dao, LevelProgressDao levelDao) {
    return new ProgressRepositoryImpl(dao, levelDao);
  }
}

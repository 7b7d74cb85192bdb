/*
 * Supplies QuizRepositoryImpl objects to Dagger: on each call, get takes a QuizRemoteDataSource
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.meltedex.quizapp.data.repository;

import com.meltedex.quizapp.data.remote.QuizRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuizRepositoryImpl_Factory implements Factory<QuizRepositoryImpl> {
  /**
   * Typed as QuizRemoteDataSource, so the binding behind this provider decides which remote source
   * object the repository receives.
   */
  private final Provider<QuizRemoteDataSource> remoteProvider;

  private QuizRepositoryImpl_Factory(Provider<QuizRemoteDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public QuizRepositoryImpl get() {
    return newInstance(remoteProvider.get());
  }

  public static QuizRepositoryImpl_Factory create(Provider<QuizRemoteDataSource> remoteProvider) {
    return new QuizRepositoryImpl_Factory(remoteProvider);
  }

  public static QuizRepositoryImpl newInstance(QuizRemoteDataSource remote) {
    return new QuizRepositoryImpl(remote);
  }
}

/*
 * Supplies AppDatabase to the graph by passing the Context from its provider to
 * DatabaseModule.provideDb. A null database throws rather than being injected. The factory keeps
 * no instance, so each get() calls provideDb again.
 */
package com.meltedex.quizapp.di;

import android.content.Context;

import com.meltedex.quizapp.data.local.progress.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the database from the application Context that its provider returns on each get().
 */
public final class DatabaseModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  /**
   * This constructor is private, so instances come only through create().
   */
  private DatabaseModule_ProvideDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDb(contextProvider.get());
  }

  public static DatabaseModule_ProvideDbFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDbFactory(contextProvider);
  }

  public static AppDatabase provideDb(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDb(context));
  }
}

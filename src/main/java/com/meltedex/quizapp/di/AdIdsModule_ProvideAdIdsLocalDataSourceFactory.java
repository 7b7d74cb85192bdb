/*
 * Supplies an AdIdsLocalDataSource to the dependency graph. get() pulls a Context from the stored
 * provider and passes it to AdIdsModule.INSTANCE through the static provide method.
 */
package com.meltedex.quizapp.di;

import android.content.Context;

import com.meltedex.quizapp.data.local.AdIdsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdIdsModule_ProvideAdIdsLocalDataSourceFactory implements Factory<AdIdsLocalDataSource> {
  /**
   * This provider is resolved on each get(), so a Context is fetched only when a data source is
   * requested.
   */
  private final Provider<Context> contextProvider;

  private AdIdsModule_ProvideAdIdsLocalDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdIdsLocalDataSource get() {
    return provideAdIdsLocalDataSource(contextProvider.get());
  }

  public static AdIdsModule_ProvideAdIdsLocalDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new AdIdsModule_ProvideAdIdsLocalDataSourceFactory(contextProvider);
  }

  /**
   * Callable without a factory instance; checkNotNullFromProvides throws if the module method
   * returns null.
   */
  public static AdIdsLocalDataSource provideAdIdsLocalDataSource(Context context) {
    return Preconditions.checkNotNullFromProvides(AdIdsModule.INSTANCE.provideAdIdsLocalDataSource(context));
  }
}

/*
 * Hands out the SharedPreferences used for analytics by passing a provider-resolved Context to
 * AppModule.INSTANCE.provideAnalyticsPrefs. Nothing is cached here; each get() repeats the module
 * call.
 */
package com.meltedex.quizapp.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAnalyticsPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideAnalyticsPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAnalyticsPrefs(contextProvider.get());
  }

  public static AppModule_ProvideAnalyticsPrefsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsPrefsFactory(contextProvider);
  }

  /**
   * A null SharedPreferences from the module is rejected by checkNotNullFromProvides rather than
   * being injected downstream.
   */
  public static SharedPreferences provideAnalyticsPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsPrefs(context));
  }
}

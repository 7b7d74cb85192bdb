/*
 * Creates the AnalyticsTracker from a SharedPreferences, its only dependency. get() resolves the
 * prefs and delegates to the static provide method, so both entry points share the null check on
 * the module's result.
 */
package com.meltedex.quizapp.di;

import android.content.SharedPreferences;

import com.meltedex.quizapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  /**
   * This provider is read once per get(); the factory holds no tracker of its own.
   */
  private final Provider<SharedPreferences> prefsProvider;

  private AppModule_ProvideAnalyticsTrackerFactory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsTracker(prefsProvider.get());
  }

  public static AppModule_ProvideAnalyticsTrackerFactory create(
      Provider<SharedPreferences> prefsProvider) {
    return new AppModule_ProvideAnalyticsTrackerFactory(prefsProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsTracker(prefs));
  }
}

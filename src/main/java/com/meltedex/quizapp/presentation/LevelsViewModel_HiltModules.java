/*
 * Registers LevelsViewModel with Hilt's view-model map. BindsModule maps the class key to the
 * injected instance typed as ViewModel. KeyModule contributes the same class key, paired with a
 * constant true, to the separate HiltViewModelMap.KeySet map.
 */
package com.meltedex.quizapp.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LevelsViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private LevelsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LevelsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LevelsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LevelsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

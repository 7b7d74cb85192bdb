/*
 * Declares two Dagger modules that register PlayViewModel with Hilt's view model maps, each keyed
 * lazily by the PlayViewModel class.
 */
package com.meltedex.quizapp.presentation.play;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlayViewModel_HiltModules {
  private PlayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry under this key to the key-set map, marking the class as available.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PlayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected PlayViewModel into the view model map as a ViewModel under the same key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayViewModel vm);
  }
}

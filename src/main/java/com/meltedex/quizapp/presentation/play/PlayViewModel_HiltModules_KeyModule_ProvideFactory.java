/*
 * Supplies Dagger with PlayViewModel's key-set flag; get and provide both delegate to
 * KeyModule.provide, which returns true.
 */
package com.meltedex.quizapp.presentation.play;

import dagger.internal.Factory;

public final class PlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single shared instance until create first reads it.
   */
  private static final class InstanceHolder {
    static final PlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

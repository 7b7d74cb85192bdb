/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns one shared instance from the
 * lazily loaded holder, and get() boxes the constant true that marks QuizzesViewModel in the key
 * set.
 */
package com.meltedex.quizapp.presentation;

import dagger.internal.Factory;

public final class QuizzesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuizzesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuizzesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuizzesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizzesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

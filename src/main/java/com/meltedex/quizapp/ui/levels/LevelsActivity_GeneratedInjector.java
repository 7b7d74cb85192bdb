/*
 * Declares the method Hilt calls to inject fields into a LevelsActivity.
 */
package com.meltedex.quizapp.ui.levels;

public interface LevelsActivity_GeneratedInjector {
  void injectLevelsActivity(LevelsActivity levelsActivity);
}

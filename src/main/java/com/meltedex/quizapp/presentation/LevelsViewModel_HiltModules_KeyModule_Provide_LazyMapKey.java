/*
 * Holds the same lazy key name, here for the KeyModule entry; keepFieldType keeps the type
 * referenced.
 */
package com.meltedex.quizapp.presentation;

public final class LevelsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.meltedex.quizapp.presentation.LevelsViewModel";

  static LevelsViewModel keepFieldType;
}

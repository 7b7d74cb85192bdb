/*
 * Holds the same lazy key name, here for the KeyModule entry; keepFieldType keeps QuizzesViewModel
 * referenced.
 */
package com.meltedex.quizapp.presentation;

public final class QuizzesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.meltedex.quizapp.presentation.QuizzesViewModel";

  static QuizzesViewModel keepFieldType;
}

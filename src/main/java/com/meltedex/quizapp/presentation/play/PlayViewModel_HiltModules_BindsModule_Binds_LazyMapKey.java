package com.meltedex.quizapp.presentation.play;

public final class PlayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  // Keeps a reference to the key class alongside its name for the lazy class-key map.
  static PlayViewModel keepFieldType;

  /**
   * Must stay equal to PlayViewModel's fully qualified name if the class moves.
   */
  public static String lazyClassKeyName =
      "com.meltedex.quizapp.presentation.play.PlayViewModel";
}

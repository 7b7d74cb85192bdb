package com.meltedex.quizapp.presentation.start;

public final class StartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  // Keeps a reference to the key class alongside its name for the lazy class-key map.
  static StartViewModel keepFieldType;

  /**
   * Must stay equal to StartViewModel's fully qualified name if the class moves.
   */
  public static String lazyClassKeyName =
      "com.meltedex.quizapp.presentation.start.StartViewModel";
}

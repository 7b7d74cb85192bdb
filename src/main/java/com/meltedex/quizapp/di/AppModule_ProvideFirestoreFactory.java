/*
 * Supplies the FirebaseFirestore from AppModule to the graph. Both get() and the static
 * provideFirestore() end in the same module call, and a null result throws at once instead of
 * being injected.
 */
package com.meltedex.quizapp.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies, so one shared factory instance serves every caller.
 */
public final class AppModule_ProvideFirestoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirestore();
  }

  public static AppModule_ProvideFirestoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirestore() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirestore());
  }

  /**
   * This holder is initialised on the first create() call, so exactly one factory instance is ever
   * built.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideFirestoreFactory INSTANCE = new AppModule_ProvideFirestoreFactory();
  }
}

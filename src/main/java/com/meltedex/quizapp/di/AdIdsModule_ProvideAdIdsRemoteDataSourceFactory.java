/*
 * Builds an AdIdsRemoteDataSource from a FirebaseFirestore instance for the dependency graph.
 * get() resolves Firestore from its provider on every call and delegates to AdIdsModule.INSTANCE
 * through the static provide method, which fails fast on a null return.
 */
package com.meltedex.quizapp.di;

import com.google.firebase.firestore.FirebaseFirestore;
import com.meltedex.quizapp.data.remote.AdIdsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdIdsModule_ProvideAdIdsRemoteDataSourceFactory implements Factory<AdIdsRemoteDataSource> {
  /**
   * This provider is not resolved at construction; the private constructor only stores it, and
   * instances come from create().
   */
  private final Provider<FirebaseFirestore> firestoreProvider;

  private AdIdsModule_ProvideAdIdsRemoteDataSourceFactory(
      Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public AdIdsRemoteDataSource get() {
    return provideAdIdsRemoteDataSource(firestoreProvider.get());
  }

  public static AdIdsModule_ProvideAdIdsRemoteDataSourceFactory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new AdIdsModule_ProvideAdIdsRemoteDataSourceFactory(firestoreProvider);
  }

  /**
   * Static so a caller can pass an already-resolved Firestore directly, without the factory
   * object.
   */
  public static AdIdsRemoteDataSource provideAdIdsRemoteDataSource(FirebaseFirestore firestore) {
    return Preconditions.checkNotNullFromProvides(AdIdsModule.INSTANCE.provideAdIdsRemoteDataSource(firestore));
  }
}

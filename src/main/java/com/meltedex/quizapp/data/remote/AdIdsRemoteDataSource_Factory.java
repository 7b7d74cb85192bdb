/*
 * Builds AdIdsRemoteDataSource objects for Dagger: create wraps a FirebaseFirestore provider, and
 * each get call pulls an instance from it and hands it to newInstance, which calls the constructor
 * directly.
 */
package com.meltedex.quizapp.data.remote;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdIdsRemoteDataSource_Factory implements Factory<AdIdsRemoteDataSource> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private AdIdsRemoteDataSource_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public AdIdsRemoteDataSource get() {
    // A new data source is built on every call, using whatever FirebaseFirestore the provider
    // returns at that moment.
    return newInstance(firestoreProvider.get());
  }

  public static AdIdsRemoteDataSource_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new AdIdsRemoteDataSource_Factory(firestoreProvider);
  }

  /**
   * Static, so code that already holds a FirebaseFirestore can build the object without any
   * Provider.
   */
  public static AdIdsRemoteDataSource newInstance(FirebaseFirestore firestore) {
    return new AdIdsRemoteDataSource(firestore);
  }
}

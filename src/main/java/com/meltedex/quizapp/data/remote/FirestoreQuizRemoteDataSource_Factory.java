/*
 * Supplies FirestoreQuizRemoteDataSource objects to Dagger from two providers, one for
 * FirebaseFirestore and one for QuizConfig. create only stores both. Each get reads both
 * providers, Firestore first, and passes the pair to newInstance, which calls the constructor in
 * that same argument order.
 */
package com.meltedex.quizapp.data.remote;

import com.google.firebase.firestore.FirebaseFirestore;
import com.meltedex.quizapp.domain.QuizConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirestoreQuizRemoteDataSource_Factory implements Factory<FirestoreQuizRemoteDataSource> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<QuizConfig> configProvider;

  private FirestoreQuizRemoteDataSource_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<QuizConfig> configProvider) {
    this.firestoreProvider = firestoreProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FirestoreQuizRemoteDataSource get() {
    // Both providers are queried on every call, so each result gets the instances they return at
    // that moment, not ones captured when the factory was created.
    return newInstance(firestoreProvider.get(), configProvider.get());
  }

  public static FirestoreQuizRemoteDataSource_Factory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<QuizConfig> configProvider) {
    return new FirestoreQuizRemoteDataSource_Factory(firestoreProvider, configProvider);
  }

  public static FirestoreQuizRemoteDataSource newInstance(FirebaseFirestore firestore,
      QuizConfig config) {
    return new FirestoreQuizRemoteDataSource(firestore, config);
  }
}

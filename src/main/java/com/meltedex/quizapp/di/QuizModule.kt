/*
 * Binds the quiz data interfaces to their implementations: QuizRemoteDataSource to the
 * Firestore-backed source and QuizRepository to QuizRepositoryImpl, each scoped to one instance
 * for the app process.
 */
package com.meltedex.quizapp.di

import com.meltedex.quizapp.data.remote.FirestoreQuizRemoteDataSource
import com.meltedex.quizapp.data.remote.QuizRemoteDataSource
import com.meltedex.quizapp.data.repository.QuizRepositoryImpl
import com.meltedex.quizapp.domain.repository.QuizRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class QuizModule {

    @Binds @Singleton
    abstract fun bindQuizRemoteDataSource(
        impl: FirestoreQuizRemoteDataSource
    ): QuizRemoteDataSource


    @Binds @Singleton
    abstract fun bindQuizRepository(
        impl: QuizRepositoryImpl
    ): QuizRepository
}

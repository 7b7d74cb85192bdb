/*
 * Maps the ProgressRepository interface to ProgressRepositoryImpl, so injecting the interface
 * yields one process-wide instance that Hilt constructs itself.
 */
package com.meltedex.quizapp.di

import com.meltedex.quizapp.data.repository.ProgressRepositoryImpl
import com.meltedex.quizapp.domain.repository.ProgressRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ProgressModule {
    @Binds @Singleton abstract fun bindProgressRepository(impl: ProgressRepositoryImpl): ProgressRepository
}

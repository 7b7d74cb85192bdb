/*
 * Supplies one QuizConfig built with its default values, so every injector sees the same
 * collection names.
 */
package com.meltedex.quizapp.di

import com.meltedex.quizapp.domain.QuizConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object QuizConfigModule {
    @Provides
    @Singleton
    fun provideQuizConfigConfig(): QuizConfig = QuizConfig()
}

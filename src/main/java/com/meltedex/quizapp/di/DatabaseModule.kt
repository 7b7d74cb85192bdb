package com.meltedex.quizapp.di

import android.content.Context
import androidx.room.Room
import com.meltedex.quizapp.data.local.progress.AppDatabase
import com.meltedex.quizapp.data.local.progress.LevelProgressDao
import com.meltedex.quizapp.data.local.progress.QuizProgressDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * No migrations or destructive fallback are registered, so Room throws when opening a file
     * whose stored schema version differs from AppDatabase's.
     */
    @Provides @Singleton
    fun provideDb(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "quizguru.db").build()

    @Provides @Singleton fun provideQuizProgressDao(db: AppDatabase): QuizProgressDao = db.quizProgressDao()
    @Provides @Singleton fun provideLevelProgressDao(db: AppDatabase): LevelProgressDao = db.levelProgressDao()
}

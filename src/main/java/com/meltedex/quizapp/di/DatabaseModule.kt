/*
 * Builds the Room database file quizguru.db once for the whole process and hands out its two
 * progress DAOs, so all quiz and level progress reads and writes go through the same database
 * instance.
 */
package com.meltedex.quizapp.di

import android.content.Context
import androidx.room.Room
import com.meltedex.quizapp.data.local.progress.AppDatabase
import com.meltedex.quizapp.data.local.progress.AppDatabaseMigrations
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
     * No destructive fallback is registered, so Room throws when opening a file whose stored schema
     * version has no registered migration to AppDatabase's.
     */
    @Provides @Singleton
    fun provideDb(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "quizguru.db")
            .addMigrations(AppDatabaseMigrations.MIGRATION_1_2)
            .build()

    /**
     * Both DAOs come from the single AppDatabase, so they share its underlying SQLite database and
     * its transactions.
     */
    @Provides @Singleton fun provideQuizProgressDao(db: AppDatabase): QuizProgressDao = db.quizProgressDao()
    @Provides @Singleton fun provideLevelProgressDao(db: AppDatabase): LevelProgressDao = db.levelProgressDao()
}

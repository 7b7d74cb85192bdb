/*
 * Hilt singleton bindings for ad identifiers: a local data source built on the application
 * context, a remote one built on the Firestore instance from AppModule, and a repository made of
 * both, so every injection shares one instance of each.
 */
package com.meltedex.quizapp.di

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import com.meltedex.quizapp.data.local.AdIdsLocalDataSource
import com.meltedex.quizapp.data.remote.AdIdsRemoteDataSource
import com.meltedex.quizapp.data.repository.AdIdsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AdIdsModule {
    @Provides
    @Singleton
    fun provideAdIdsLocalDataSource(
        @ApplicationContext context: Context
    ): AdIdsLocalDataSource = AdIdsLocalDataSource(context)

    @Provides
    @Singleton
    fun provideAdIdsRemoteDataSource(
        firestore: FirebaseFirestore
    ): AdIdsRemoteDataSource = AdIdsRemoteDataSource(firestore)

    /**
     * Dagger resolves both data sources before calling this, so the repository receives the same
     * singletons that other injectors get.
     */
    @Provides
    @Singleton
    fun provideAdIdsRepository(
        local: AdIdsLocalDataSource,
        remote: AdIdsRemoteDataSource
    ): AdIdsRepository = AdIdsRepository(local, remote)
}

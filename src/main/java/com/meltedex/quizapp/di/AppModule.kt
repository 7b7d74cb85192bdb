/*
 * Provides app-wide singletons: the default Firestore instance, a private SharedPreferences file
 * named analytics_prefs, and an AnalyticsTracker implemented by AppMetricaAnalyticsTracker on top
 * of that file.
 */
package com.meltedex.quizapp.di

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.firestore.FirebaseFirestore
import com.meltedex.quizapp.core.analytics.AnalyticsTracker
import com.meltedex.quizapp.data.analytics.AppMetricaAnalyticsTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * This binding has no qualifier, so any unqualified SharedPreferences injected from the
     * singleton graph resolves to analytics_prefs.
     */
    @Provides
    @Singleton
    fun provideAnalyticsPrefs(
        @ApplicationContext context: Context
    ): SharedPreferences =
        context.getSharedPreferences("analytics_prefs", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideAnalyticsTracker(
        prefs: SharedPreferences
    ): AnalyticsTracker = AppMetricaAnalyticsTracker(prefs)
}

/*
 * Activates AppMetrica analytics when the process starts, using the key from string resources,
 * after the Hilt-generated base class has run its onCreate.
 */
package com.meltedex.quizapp

import dagger.hilt.android.HiltAndroidApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

@HiltAndroidApp
class MyApplication : Hilt_MyApplication(){
     override fun onCreate() {
         super.onCreate()
         val config = AppMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_sdk_key)).build()
         AppMetrica.activate(this, config)
    }
}

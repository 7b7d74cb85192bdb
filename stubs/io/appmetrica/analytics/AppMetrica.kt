// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics), an analytics service that is not
// rebuilt here: activate keeps the config's key; reportEvent writes the event to logcat and to
// reportedEvents; sendEventsBuffer sends nothing over a network.
package io.appmetrica.analytics

import android.content.Context
import android.util.Log

object AppMetrica {
    var apiKey: String? = null
        private set

    /** Each reported event as (name, JSON payload), oldest first. */
    val reportedEvents: MutableList<Pair<String, String>> = mutableListOf()

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        apiKey = config.apiKey
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributesJson: String) {
        Log.i("AppMetrica", "$eventName $attributesJson")
        reportedEvents += eventName to attributesJson
    }

    @JvmStatic
    fun sendEventsBuffer() {}
}

class AppMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build(): AppMetricaConfig = AppMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String): Builder = Builder(apiKey)
    }
}

/*
 * Sends a level-completion event to AppMetrica at most once per level id, and only for a fixed set
 * of level numbers. Reported ids are saved in SharedPreferences, so the once-only rule still holds
 * after the app restarts.
 */
package com.meltedex.quizapp.data.analytics

import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltedex.quizapp.core.analytics.AnalyticsTracker
import io.appmetrica.analytics.AppMetrica
import org.json.JSONObject

class AppMetricaAnalyticsTracker(
    private val prefs: SharedPreferences
) : AnalyticsTracker {

    private val keyReported = "reported_level_ids"

    override fun reportLevelCompleted(
        levelId: String,
        levelNumber: Int,
        totalQuizzesInLevel: Int,
        score: Int
    ) {
        // Blank ids and non-positive numbers are ignored; level 4 passes this check but returns at
        // the next one because it is not in the set.
        if(levelId.isBlank() || levelNumber <= 0) return
        val majorLevels = setOf(1, 2, 3, 5, 7, 10, 12, 13, 14, 15, 18, 20, 22, 25, 28, 30, 35, 40)
        if(levelNumber !in majorLevels) return

        // The read and the write share one lock, so two calls on this instance cannot both find
        // the id missing; the id is saved before the event is sent.
        val alreadyReported = synchronized(this) {
            val set = prefs.getStringSet(keyReported, emptySet()) ?: emptySet()
            if(set.contains(levelId)) {
                true
            } else {
                prefs.edit{
                    putStringSet(keyReported, set + levelId)
                }
                false
            }
        }

        if(!alreadyReported) {
            val eventName = "Level $levelNumber completed"
            val payload = JSONObject()
                .put("level_id", levelId)
                .put("level_number", levelNumber)
                .put("total_quizzes", totalQuizzesInLevel)
                .put("score", score)
                .toString()

            AppMetrica.reportEvent(eventName, payload)
            AppMetrica.sendEventsBuffer()
        }
    }
}

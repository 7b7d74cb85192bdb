package com.meltedex.quizapp.core.analytics

/**
 * Reports analytics events to the backend analytics provider.
 */
interface AnalyticsTracker {

    /**
     * Reports one completed level with its quiz count and score.
     */
    fun reportLevelCompleted(
        levelId: String,
        levelNumber: Int,
        totalQuizzesInLevel: Int,
        score: Int
    )
}

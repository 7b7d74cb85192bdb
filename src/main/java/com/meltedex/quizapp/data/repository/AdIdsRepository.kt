/*
 * Supplies ad ids by fetching them remotely and caching the result locally. When the fetch throws,
 * it falls back to the copy that was cached before the call.
 */
package com.meltedex.quizapp.data.repository

import com.meltedex.quizapp.data.local.AdIdsLocalDataSource
import com.meltedex.quizapp.data.remote.AdIdsRemoteDataSource
import com.meltedex.quizapp.presentation.start.AdIds
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdIdsRepository @Inject constructor(
    private val local: AdIdsLocalDataSource,
    private val remote: AdIdsRemoteDataSource
) {
    suspend fun getAdIds(): AdIds? {
        // Read local cache first
        val cached = local.read()
        // Try remote; if success, update local
        return try {
            val fresh = remote.fetch()
            // If this write throws after a successful fetch, the catch returns the older cached
            // value, not the fresh one.
            local.write(fresh)
            fresh
        } catch (_: Exception) {
            // Fallback to cache
            cached
        }
    }
}

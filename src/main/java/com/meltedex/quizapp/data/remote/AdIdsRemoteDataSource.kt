/*
 * Loads the three ad unit IDs from a single Firestore document and returns them only if all of
 * them pass isValidAdUnitId.
 */
package com.meltedex.quizapp.data.remote

import com.google.firebase.firestore.FirebaseFirestore
import com.meltedex.quizapp.presentation.start.AdIds
import com.meltedex.quizapp.presentation.start.isValidAdUnitId

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.tasks.await

@Singleton
class AdIdsRemoteDataSource @Inject constructor(
    private val firestore: FirebaseFirestore
) {
    suspend fun fetch(): AdIds {
        val doc = firestore.collection("admob").document("adIDs").get().await()
        val inters = doc.getString("intersId").orEmpty().trim()
        val rewarded = doc.getString("rewardedId").orEmpty().trim()
        val banner = doc.getString("bannerId").orEmpty().trim()
        // Before this check, missing fields became empty strings and whitespace was trimmed. One
        // bad ID rejects the whole set, so callers never get a partial AdIds, and a failed fetch
        // also surfaces as an exception from await().
        if (!inters.isValidAdUnitId() || !rewarded.isValidAdUnitId() || !banner.isValidAdUnitId()) {
            throw IllegalStateException("Invalid ad IDs from Firestore")
        }
        return AdIds(interstitialId = inters, rewardedId = rewarded, bannerId = banner)
    }
}

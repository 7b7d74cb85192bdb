/*
 * Stores three ad unit ids in a private SharedPreferences file and reads them back as an AdIds.
 * read returns one only when all three keys exist and each passes isValidAdUnitId; otherwise it
 * returns null, so a partial or invalid set is treated as absent.
 */
package com.meltedex.quizapp.data.local

import android.content.Context
import android.content.SharedPreferences

import com.meltedex.quizapp.presentation.start.AdIds
import com.meltedex.quizapp.presentation.start.isValidAdUnitId

class AdIdsLocalDataSource(
    private val context: Context,
) {
    private val prefs: SharedPreferences = context.getSharedPreferences("ad_ids", Context.MODE_PRIVATE)

    fun read(): AdIds? {
        // A missing key ends the read with null straight away.
        val interstitialId = prefs.getString(KEY_INTERSTITIAL_ID, null) ?: return null
        val rewardedId = prefs.getString(KEY_REWARDED_ID, null) ?: return null
        val bannerId = prefs.getString(KEY_BANNER_ID, null) ?: return null

        // Validation runs on the stored text, and the returned values are trimmed.
        return if (interstitialId.isValidAdUnitId() && rewardedId.isValidAdUnitId() && bannerId.isValidAdUnitId()) {
            AdIds(
                interstitialId = interstitialId.trim(),
                rewardedId = rewardedId.trim(),
                bannerId = bannerId.trim(),
            )
        } else {
            null
        }
    }

    fun write(ids: AdIds) {
        // All three keys go in one edit, applied asynchronously.
        prefs.edit()
            .putString(KEY_INTERSTITIAL_ID, ids.interstitialId.trim())
            .putString(KEY_REWARDED_ID, ids.rewardedId.trim())
            .putString(KEY_BANNER_ID, ids.bannerId.trim())
            .apply()
    }

    private companion object {
        const val KEY_INTERSTITIAL_ID = "intersId"
        const val KEY_REWARDED_ID = "rewardedId"
        const val KEY_BANNER_ID = "bannerId"
    }
}

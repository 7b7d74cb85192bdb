/*
 * Holds three ad unit ID strings and checks an ID's prefix after trimming.
 */
package com.meltedex.quizapp.presentation.start

data class AdIds(
    val interstitialId: String,
    val rewardedId: String,
    val bannerId: String
)

fun String.isValidAdUnitId(): Boolean =
    isNotBlank() && trim().startsWith("ca-app-pub-")

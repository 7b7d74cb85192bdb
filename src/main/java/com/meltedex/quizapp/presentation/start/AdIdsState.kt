/*
 * Models ad ID loading: Loading first, then Ready with nullable IDs.
 */
package com.meltedex.quizapp.presentation.start

sealed class AdIdsState {
    data object Loading : AdIdsState()
    data class Ready(val ids: AdIds?) : AdIdsState()
}

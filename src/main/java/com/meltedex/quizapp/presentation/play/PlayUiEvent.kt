package com.meltedex.quizapp.presentation.play

/**
 * One time UI events that should NOT be stored in UI state.
 *
 * The screen collects these and triggers dialogs or messages.
 */
sealed class PlayUiEvent {

    /** User pressed Next too early for the current locked timer */
    data class NextBlockedTimerRunning(val remainingSeconds: Int) : PlayUiEvent()

    /** User tapped Next before answering this question */
    data object NextBlockedNoAnswer : PlayUiEvent()

    /** Ask the user to confirm exiting before finishing the quiz */
    data object RequestExitConfirmation : PlayUiEvent()

    /** No confirmation needed, exit immediately */
    data object ExitNow : PlayUiEvent()
}

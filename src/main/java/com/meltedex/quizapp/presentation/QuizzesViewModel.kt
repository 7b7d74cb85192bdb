/*
 * Builds the quiz list for a level by joining the level's quizzes with saved progress and giving
 * each quiz a lock state. loadQuizzes combines two repository flows, rebuilds the whole list on
 * each emission and publishes Loading, Failure or Success through itemsResponse. Each new call
 * cancels the previous collection, so only the latest level feeds the LiveData.
 */
package com.meltedex.quizapp.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltedex.quizapp.domain.model.Response
import com.meltedex.quizapp.domain.repository.ProgressRepository
import com.meltedex.quizapp.domain.repository.QuizRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class QuizzesViewModel @Inject constructor(
    private val quizRepository: QuizRepository,
    private val progressRepository: ProgressRepository,

    ) : ViewModel() {

    /**
     * Holds the running collection so the next loadQuizzes call can cancel it; without this, two
     * levels' flows could both keep writing to the same LiveData.
     */
    private var loadJob: Job? = null

    private val _itemsResponse = MutableLiveData<Response<List<QuizUiItem>>>()
    val itemsResponse: LiveData<Response<List<QuizUiItem>>> = _itemsResponse

    fun loadQuizzes(levelId: String) {
        loadJob?.cancel() // safe if nothing is running
        loadJob = viewModelScope.launch {
            val quizzesFlow = quizRepository.getQuizzes(levelId)   // Flow<Response<List<Quiz>>>
            val progressFlow = progressRepository.observeProgressForLevel(levelId) // Flow<List<QuizProgressEntity>>

            // combine emits only after both flows have emitted at least once, then again whenever
            // either one emits.
            quizzesFlow.combine(progressFlow) { quizzesResp, progList ->
                when (quizzesResp) {
                    is Response.Loading -> Response.Loading()
                    is Response.Failure -> Response.Failure(quizzesResp.errorMessage)
                    is Response.Success -> {
                        // If progress holds two entries with the same quizId, associateBy keeps
                        // the last one.
                        val progressMap = progList.associateBy { it.quizId }

                        // For example, if quiz 1 is completed and quiz 2 is not, quiz 2 is
                        // unlocked and quiz 3 and every later quiz are locked.
                        var prevCompleted = true // first quiz unlocked by default
                        val uiItems = quizzesResp.data.mapIndexed { index, q ->
                            val p = progressMap[q.id]
                            val isCompleted = p?.completed == true
                            val isOpenedOnce = p?.openedOnce == true
                            val bestScore = p?.bestScore ?: 0

                            val isUnlocked = prevCompleted
                            // Branch order matters: a quiz that is locked stays LOCKED even when
                            // its progress says it was completed.
                            val state = when {
                                !isUnlocked -> QuizUiState.LOCKED              // locked until the previous quiz is completed
                                isCompleted -> QuizUiState.COMPLETED           // completed
                                !isOpenedOnce -> QuizUiState.NEEDS_AD          // not opened yet
                                else -> QuizUiState.PLAYABLE                   // play
                            }

                            // prepare next loop: this quiz must be completed
                            prevCompleted = isCompleted

                            QuizUiItem(
                                quiz = q,
                                quizNumber = index + 1,
                                state = state,
                                bestScore = bestScore
                            )
                        }

                        Response.Success(uiItems)
                    }
                }
            }.collectLatest { _itemsResponse.value = it }
        }
    }

    /**
     * Returns the launched Job and only records the open. The list changes only when the progress
     * flow collected in loadQuizzes emits again.
     */
    fun unlockQuiz(levelId: String, quizId: String) = viewModelScope.launch {
        progressRepository.markOpenedOnce(levelId, quizId)
    }

}

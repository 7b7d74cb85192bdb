/*
 * Builds the level list screen's state by combining three flows: the repository's levels response,
 * the completed-quiz count per level, and the set of level ids already stored as completed. The
 * result is one Response of LevelUiItem values published through LiveData. Each level is locked
 * unless the level before it counts as completed. Levels whose quizzes are all done but not yet
 * stored are saved in a separate coroutine. loadLevels cancels its previous collection before
 * starting a new one, and the quiz-count check calls it again when the server count differs from
 * the local one.
 */
package com.meltedex.quizapp.presentation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltedex.quizapp.domain.model.Level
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
class LevelsViewModel @Inject constructor(
    private val quizRepository: QuizRepository,
    private val progressRepository: ProgressRepository
) : ViewModel() {

    /**
     * Set only by the collector in loadLevels, which runs on viewModelScope and so on the main
     * thread.
     */
    private val _itemsResponse = MutableLiveData<Response<List<LevelUiItem>>>()
    val itemsResponse: LiveData<Response<List<LevelUiItem>>> get() = _itemsResponse

    /**
     * Holds the current collection so that a reload replaces it rather than running beside it.
     */
    private var loadJob: Job? = null

    fun loadLevels() {
        // Without this cancel, each call would add another collector, and all of them would write
        // to itemsResponse.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // combine emits only after each of the three flows has emitted once, then again
            // whenever any of them emits, so any change in progress rebuilds the whole list.
            quizRepository.getLevels().combine(
                progressRepository.observeCompletedCountsByLevel()
            ) { levelsResponse: Response<List<Level>>, completedCountsMap: Map<String, Int> ->
                levelsResponse to completedCountsMap
            }.combine(
                progressRepository.observeCompletedLevelIds()
            ) { (levelsResponse, completedCountsMap): Pair<Response<List<Level>>, Map<String, Int>>, completedLevelIds: Set<String> ->
                Log.d("prtag", "completedLevelIds = $completedLevelIds")
                when (levelsResponse) {
                    is Response.Loading -> Response.Loading<List<LevelUiItem>>()
                    is Response.Failure -> Response.Failure<List<LevelUiItem>>(levelsResponse.errorMessage)
                    is Response.Success -> {
                        val levels: List<Level> = levelsResponse.data
                        val levelItems = ArrayList<LevelUiItem>(levels.size)
                        // Starts true so the first level is never locked.
                        var previousUnlocked = true
                        val levelsToMarkComplete = mutableListOf<Pair<String, Int>>()

                        levels.forEachIndexed { index, level ->
                            val completedCount = completedCountsMap[level.id] ?: 0
                            val levelQuizCount = level.quizCount.coerceAtLeast(0)
                            val isMarkedComplete = completedLevelIds.contains(level.id)
                            // Example: quizCount 5 with 5 completed gives true. quizCount 0 always
                            // gives false, so such a level counts as completed only once it is
                            // stored as completed.
                            val nowCompleted = levelQuizCount > 0 && completedCount >= levelQuizCount
                            val isLevelCompleted = isMarkedComplete || nowCompleted

                            // Level has all quizzes done but is not yet stored as completed.
                            if (nowCompleted && !isMarkedComplete) {
                                levelsToMarkComplete += level.id to levelQuizCount
                            }

                            // Locking is checked first, so a completed level that follows an
                            // uncompleted one still shows LOCKED. Example: A completed, B at 2/4,
                            // C anything gives A COMPLETED, B PLAYABLE with "2/4", and C LOCKED.
                            val state =  if (!previousUnlocked) {
                                LevelUiState.LOCKED
                            } else if (isLevelCompleted) {
                                LevelUiState.COMPLETED
                            } else {
                                LevelUiState.PLAYABLE
                            }
                            val statusText = when (state) {
                                LevelUiState.LOCKED -> "Locked"
                                LevelUiState.COMPLETED -> "Done"
                                LevelUiState.PLAYABLE -> if (levelQuizCount > 0) "$completedCount/$levelQuizCount" else "Play"
                            }
                            // levelNumber is the 1-based position in the returned list.
                            levelItems += LevelUiItem(levelNumber = index + 1, level = level, state = state, subtitle = statusText)
                            // The chain follows completion only, so a level that shows LOCKED but
                            // is completed still unlocks the next one.
                            previousUnlocked = isLevelCompleted
                        }

                        // Persist missing completions asynchronously.
                        if (levelsToMarkComplete.isNotEmpty()) {
                            // Runs outside the combine lambda so the list is returned without
                            // waiting for writes. Until the stored-ids set includes a level, every
                            // emission queues that level again.
                            viewModelScope.launch {
                                levelsToMarkComplete.forEach { (levelId, count) ->
                                    progressRepository.markLevelCompleted(levelId, count)
                                }
                            }
                        }
                        Response.Success<List<LevelUiItem>>(levelItems)
                    }
                }
            }.collectLatest { merged: Response<List<LevelUiItem>> ->
                _itemsResponse.value = merged
            }
        }
    }

    /**
     * Checks if level's quiz count changed and reloads levels if needed.
     * @param levelId The level ID to check
     * @param localQuizCount The quiz count stored locally for this level
     */
    fun checkAndReloadIfLevelQuizCountChanged(levelId: String, localQuizCount: Int) {
        // Blank ids are ignored before any repository call.
        if (levelId.isBlank()) return
        viewModelScope.launch {
            val serverQuizCount = quizRepository.getLevelQuizCount(levelId)
            // A null count leaves everything unchanged.
            if (serverQuizCount != null) {
                Log.d("counttag", "localQuizCount = $localQuizCount, serverCount = $serverQuizCount")
                if (serverQuizCount != localQuizCount) {
                    // Quiz count changed, reload levels
                    loadLevels()
                    Log.d("counttag", "levels refreshed")
                }
            }
        }
    }
}

/*
 * Runs one timed quiz session and keeps it in a single LiveData state that every step replaces
 * with a copy. loadQuiz collects the quiz from the repository and starts a per-question countdown.
 * selectOption records the first answer to each question and updates the score. onNextPressed
 * moves on only once the current question is answered and its countdown has reached zero. On the
 * last question it saves the completion through the progress repository and, using the values from
 * setLevelContext, can also mark the level done and report it to analytics. onUiStopped and
 * onUiStarted pause and resume the countdown.
 */
package com.meltedex.quizapp.presentation.play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltedex.quizapp.core.Event
import com.meltedex.quizapp.core.analytics.AnalyticsTracker
import com.meltedex.quizapp.domain.model.Response
import com.meltedex.quizapp.domain.repository.ProgressRepository
import com.meltedex.quizapp.domain.repository.QuizRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class PlayViewModel @Inject constructor(
    private val repository: QuizRepository,
    private val progressRepository: ProgressRepository,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    private val _state = MutableLiveData(PlayUiState(phase = PlayPhase.LOADING))
    val state: LiveData<PlayUiState> = _state

    /**
     * Each event is wrapped in Event and replaces the previous one, so only the latest event stays
     * in this LiveData.
     */
    private val _events = MutableLiveData<Event<PlayUiEvent>>()
    val events: LiveData<Event<PlayUiEvent>> = _events

    /**
     * A null timerJob means no countdown is running, and onUiStarted relies on that to decide
     * whether to resume.
     */
    private var timerJob: Job? = null
    private var loadJob: Job? = null

    /**
     * Each new question starts its countdown from this many seconds.
     */
    private val perQuestionSeconds = 6

    // Level/quiz context used for level completion and analytics.
    private var levelNumber: Int = 0
    private var quizNumber: Int = 0
    private var totalQuizzesInLevel: Int = 0

    /**
     * These values are read only when the last question finishes; if they stay at 0, level
     * completion and analytics are skipped.
     */
    fun setLevelContext(levelNumber: Int, quizNumber: Int, totalQuizzesInLevel: Int) {
        this.levelNumber = levelNumber
        this.quizNumber = quizNumber
        this.totalQuizzesInLevel = totalQuizzesInLevel
    }

    private var lastLevelId: String? = null
    private var lastQuizId: String? = null
    /**
     * Stops the same load from saving its completion twice; loadQuiz resets it.
     */
    private var completionCommitted: Boolean = false

    fun loadQuiz(levelId: String, quizId: String) {
        lastLevelId = levelId
        lastQuizId = quizId
        completionCommitted = false

        // The old countdown and the old load are cancelled so that a flow from an earlier quiz
        // cannot write over the new state.
        stopTimer()
        _state.value = PlayUiState(phase = PlayPhase.LOADING, timerRemainingSeconds = 0)

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Every Success emission restarts the quiz at index 0 with score 0 and no answers,
            // even if the player is partway through.
            repository.getQuiz(levelId, quizId).collectLatest { res ->
                when (res) {
                    is Response.Loading -> {
                        _state.value?.let { _state.value = it.copy(phase = PlayPhase.LOADING, errorMessage = null) }
                    }

                    is Response.Failure -> {
                        stopTimer()
                        _state.value?.let {
                            _state.value = it.copy(
                                phase = PlayPhase.ERROR,
                                errorMessage = res.errorMessage
                            )
                        }
                    }

                    is Response.Success -> {
                        val questions = res.data.questions
                        _state.value = PlayUiState(
                            phase = PlayPhase.PLAYING,
                            questions = questions,
                            currentIndex = 0,
                            score = 0,
                            answeredMap = emptyMap(),
                            canTapNext = false,
                            timerRemainingSeconds = perQuestionSeconds,
                            errorMessage = null
                        )
                        startTimer(perQuestionSeconds)
                    }
                }
            }
        }
    }

    /**
     * The flag is set before the save is launched, so later calls are ignored. Blank ids return
     * early without setting the flag.
     */
    private fun commitCompletionIfNeeded(score: Int) {
        if (completionCommitted) return
        val levelId = lastLevelId
        val quizId = lastQuizId
        if (levelId.isNullOrBlank() || quizId.isNullOrBlank()) return

        completionCommitted = true
        viewModelScope.launch {
            progressRepository.markCompleted(levelId = levelId, quizId = quizId, score = score)
        }
    }

    /**
     * Reloads the last requested quiz and does nothing if no quiz has been loaded yet.
     */
    fun retry() {
        val levelId = lastLevelId
        val quizId = lastQuizId
        if (!levelId.isNullOrBlank() && !quizId.isNullOrBlank()) {
            loadQuiz(levelId, quizId)
        }
    }

    /**
     * Exits at once only after the quiz is finished; in every other phase, including loading and
     * error, the UI must confirm first.
     */
    fun onBackPressed() {
        val st = _state.value
        if (st?.phase == PlayPhase.FINISHED) {
            _events.value = Event(PlayUiEvent.ExitNow)
        } else {
            _events.value = Event(PlayUiEvent.RequestExitConfirmation)
        }
    }

    /**
     * Returns null when the quiz is not in the playing phase, the index is out of range, or the
     * question already has an answer, so only the first choice counts. The index is checked
     * against the question list, not against currentIndex.
     */
    fun selectOption(questionIndex: Int, selectedIndex: Int): AnswerUi? {
        val st = _state.value ?: return null
        if (st.phase != PlayPhase.PLAYING) return null
        if (questionIndex !in st.questions.indices) return null

        if (st.answeredMap.containsKey(questionIndex)) return null

        val question = st.questions[questionIndex]
        val correctIndex = question.correctIndex
        // The answer is correct only when both indices are within 0..3 and equal; for example, a
        // correctIndex of 4 never matches any choice.
        val isCorrect = correctIndex in 0..3 && selectedIndex in 0..3 && selectedIndex == correctIndex
        val ui = AnswerUi(
            selectedIndex = selectedIndex,
            correctIndex = correctIndex,
            isCorrect = isCorrect
        )

        val updatedMap = st.answeredMap.toMutableMap()
        updatedMap[questionIndex] = ui

        // Each correct answer adds 20 points, so five correct answers give a score of 100.
        val score = if (isCorrect) st.score + 20 else st.score
        // While the countdown is above zero, this stays false even after an answer.
        val canTapNext = computeCanTapNext(
            currentIndex = st.currentIndex,
            answeredMap = updatedMap,
            timerRemainingSeconds = st.timerRemainingSeconds
        )

        _state.value = st.copy(
            score = score,
            answeredMap = updatedMap,
            canTapNext = canTapNext
        )
        return ui
    }

    fun onNextPressed() {
        val st = _state.value ?: return
        if (st.phase != PlayPhase.PLAYING) return

        val answered = st.answeredMap.containsKey(st.currentIndex)
        val timerDone = st.timerRemainingSeconds == 0

        // The answer must be given and the countdown must be at zero; otherwise the UI is told why
        // Next is blocked.
        if (!answered || !timerDone) {
            // Tell the UI why moving on is blocked.
            _events.value = Event(
                when {
                    // An unanswered question with time left reports that the timer is running and
                    // gives the seconds remaining, not the missing answer.
                    timerDone && !answered -> PlayUiEvent.NextBlockedNoAnswer
                    else -> PlayUiEvent.NextBlockedTimerRunning(st.timerRemainingSeconds)
                }
            )
            return
        }

        val lastIndex = st.questions.lastIndex
        // An empty question list never reaches the finished phase.
        if (lastIndex < 0) return
        if (st.currentIndex >= lastIndex) {
            stopTimer()
            // Persist quiz completion when entering the finished phase.
            commitCompletionIfNeeded(st.score)
            val levelId = lastLevelId
            // The level is marked done only when this quiz is the last one in its level, for
            // example quiz 3 of 3 with a level number above 0.
            if (!levelId.isNullOrBlank() && levelNumber > 0 && totalQuizzesInLevel > 0 && quizNumber == totalQuizzesInLevel) {
                viewModelScope.launch {
                    progressRepository.markLevelCompleted(levelId = levelId, completedAtQuizCount = totalQuizzesInLevel)
                }
                analytics.reportLevelCompleted(
                    levelId = levelId,
                    levelNumber = levelNumber,
                    totalQuizzesInLevel = totalQuizzesInLevel,
                    score = st.score
                )
            }
            _state.value = st.copy(phase = PlayPhase.FINISHED)
            return
        }

        // The countdown is reset in the state before the timer is restarted, so the UI shows the
        // full time right away.
        val nextIndex = st.currentIndex + 1
        _state.value = st.copy(
            currentIndex = nextIndex,
            canTapNext = false,
            timerRemainingSeconds = perQuestionSeconds
        )
        stopTimer()
        startTimer(perQuestionSeconds)
    }

    /**
     * Resumes from the seconds already remaining instead of a fresh countdown, and only if no
     * timer is running.
     */
    fun onUiStarted() {
        val st = _state.value ?: return
        if (st.phase == PlayPhase.PLAYING && st.timerRemainingSeconds > 0 && timerJob == null) {
            startTimer(st.timerRemainingSeconds)
        }
    }

    fun onUiStopped() {
        stopTimer()
    }

    /**
     * Starting from 6, the countdown sends 6, 5, 4, 3, 2 and 1 one second apart, then 0, which
     * allows Next.
     */
    private fun startTimer(fromSeconds: Int) {
        stopTimer()
        timerJob = viewModelScope.launch {
            var remaining = fromSeconds.coerceAtLeast(0)
            while (remaining > 0) {
                updateTimer(remaining)
                delay(1000)
                remaining -= 1
            }
            updateTimer(0)
        }
    }

    private fun updateTimer(remainingSeconds: Int) {
        val st = _state.value ?: return
        // Ticks that arrive after the quiz has finished or failed leave the state unchanged.
        if (st.phase != PlayPhase.PLAYING) return
        val canTapNext = computeCanTapNext(
            currentIndex = st.currentIndex,
            answeredMap = st.answeredMap,
            timerRemainingSeconds = remainingSeconds
        )
        _state.value = st.copy(
            timerRemainingSeconds = remainingSeconds,
            canTapNext = canTapNext
        )
    }

    private fun computeCanTapNext(
        currentIndex: Int,
        answeredMap: Map<Int, AnswerUi>,
        timerRemainingSeconds: Int
    ): Boolean {
        // Both conditions are needed, so answering early still waits for the timer, and an expired
        // timer still needs an answer.
        return answeredMap.containsKey(currentIndex) && timerRemainingSeconds == 0
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }
}

/*
 * Exposes the repository's ad IDs as LiveData, starting in Loading and publishing Ready with
 * whatever the repository returns, which may be null.
 */
package com.meltedex.quizapp.presentation.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltedex.quizapp.data.repository.AdIdsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class StartViewModel @Inject constructor(
    private val repo: AdIdsRepository
) : ViewModel() {

    private val _state = MutableLiveData<AdIdsState>(AdIdsState.Loading)
    val state: LiveData<AdIdsState> = _state

    /**
     * Each call resets to Loading before fetching, and returns the Job so callers can wait or
     * cancel; viewModelScope runs on the main dispatcher, so setting value directly is allowed.
     */
    fun loadAdIds(): Job = viewModelScope.launch {
        _state.value = AdIdsState.Loading
        val ids = repo.getAdIds()
        _state.value = AdIdsState.Ready(ids)
    }
}

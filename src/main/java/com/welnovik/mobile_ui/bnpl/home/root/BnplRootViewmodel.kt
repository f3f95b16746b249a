/*
 * Decides whether the BNPL entry screen should show the BNPL home or the announcement, and exposes
 * that as a DataState<Boolean> plus a one-shot navigate-to-login event. Each status check runs
 * home settings, then the whitelist check, then a fresh card fetch. Each step writes its outcome
 * into the shared _isUserWhitelisted flow. The check runs when collection of isUserWhitelisted
 * starts and again on refresh.
 */
package com.welnovik.mobile_ui.bnpl.home.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.usecase.bnpl.home.FetchCardsUseCase
import com.welnovik.domain.usecase.bnpl.home.FetchHomeSettingsUseCase
import com.welnovik.domain.usecase.bnpl.home.IsUserWhitelistedUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BnplRootViewmodel @Inject constructor(
    private val fetchHomeSettings: FetchHomeSettingsUseCase,
    private val fetchCards: FetchCardsUseCase,
    private val isUserWhitelistedUseCase: IsUserWhitelistedUseCase
) : ViewModel() {

    /**
     * Emitted only for unauthorized failures; a SharedFlow built with no arguments keeps no
     * replay, so only collectors active at emission time see it.
     */
    internal val _navigateToLogin = MutableSharedFlow<Unit>()
    val navigateToLogin = _navigateToLogin.asSharedFlow()

    internal val _isUserWhitelisted = MutableStateFlow<DataState<Boolean>>(DataState.Loading)

    /**
     * onStart reruns fetchUserStatus whenever upstream collection restarts, meaning on the first
     * subscriber or after all subscribers have been gone longer than 5000 ms.
     */
    private val isUserWhitelisted = _isUserWhitelisted
        .onStart {
            fetchUserStatus()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = DataState.Loading
        )


    fun isUserWhitelisted() = isUserWhitelisted


    /**
     * Reuses the same path as the initial load and writes its outcome to the same state.
     */
    fun refresh() {
        viewModelScope.launch {
            fetchUserStatus()
        }
    }


    // Whitelisted users with at least one card go to the BNPL home, everyone else to the announcement.
    private suspend fun fetchUserStatus() {

        fetchHomeSettings()

        isUserWhitelistedUseCase().onFailure { onApiCallFailure(it) }
            .onSuccess {

                if (!it) {
                    showAnnouncementScreen()
                    return
                }

                fetchCards.refresh()

                // Only the first emission of the card flow is read; a flow that completes without
                // emitting becomes the fallback error below.
                fetchCards().firstOrNull()?.also {

                    it.onSuccess {

                        if (it.isEmpty()) {

                            showAnnouncementScreen()
                        } else {
                            showBnplHomeScreen()
                        }

                    }

                    // Card failures set a fixed fallback error and never trigger login navigation,
                    // unlike failures of the whitelist check.
                    it.exceptionOrNull()?.let {
                        _isUserWhitelisted.update { DataState.Error("\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635") }

                    }


                } ?: run {
                    _isUserWhitelisted.update { DataState.Error("\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635") }

                }


            }


    }

    private fun showBnplHomeScreen() {
        _isUserWhitelisted.update { DataState.Success(true) }
    }

    private fun showAnnouncementScreen() {
        _isUserWhitelisted.update { DataState.Success(false) }
    }

    private fun onApiCallFailure(ex: Throwable) {


        viewModelScope.launch {

            // An unauthorized error only emits the login event and leaves the state unchanged; any
            // other error uses the exception message, or the fallback text when it is null.
            handleHttpException(ex, onUnauthorizedException = {
                _navigateToLogin.emit(Unit)
            }) {
                _isUserWhitelisted.update { DataState.Error(ex.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635") }
            }
        }


    }


}

/*
 * Drives the biometric enrollment screen: events come in through event, a loading flag goes out as
 * a StateFlow, and one-off actions go out as effects through a channel. Registering shows loading,
 * runs enrollment through BioAuthManager, stores the current time and sends NavigateBack. Any
 * Throwable caught during that sequence clears loading, sends an error effect and discards
 * enrollment data. The show-flag event only passes its value to the edit use case.
 */
package com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.usecase.bioAuth.GetOrSaveBioAuthEnrollTimeUseCase
import com.welnovik.domain.usecase.bioAuth.IsUserRedirectedToBioAuthEnrollmentBeforeUseCase
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase
import com.welnovik.mobile_ui.onBoarding.bioAuth.BioAuthManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BioAuthEnrollmentViewModel @Inject constructor(
    private val manageBioAuthEnrollment: ManageBioAuthEnrollmentUseCase,
    private val showBioAuthEnrollment: IsUserRedirectedToBioAuthEnrollmentBeforeUseCase,
    private val bioAuthManager: BioAuthManager,
    private val saveBioAuthEnrollTime: GetOrSaveBioAuthEnrollTimeUseCase,
) : ViewModel(), BioAuthEnrollmentContract {

    private val _state = MutableStateFlow(BioAuthEnrollmentContract.State.EMPTY)
    override val state: StateFlow<BioAuthEnrollmentContract.State> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the effect; each
     * effect is delivered once and never replayed, unlike state.
     */
    private val effectChannel = Channel<BioAuthEnrollmentContract.Effect>()
    override val effect: Flow<BioAuthEnrollmentContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: BioAuthEnrollmentContract.Event) {
        when (event) {
            is BioAuthEnrollmentContract.Event.RegisterBioAuthEnrollment -> submitBioAuthEnrollment()
            is BioAuthEnrollmentContract.Event.SetShowBioAuthEnrollment ->
                updateShowBioAuthEnrollment(event.show)
        }
    }

    private fun updateShowBioAuthEnrollment(show: Boolean) {
        viewModelScope.launch {
            showBioAuthEnrollment.edit(show)
        }
    }

    private fun submitBioAuthEnrollment(): Job = viewModelScope.launch {
        try {
            updateLoading(true)
            // Failures reported through either callback become ShowError effects carrying the
            // exception's message, which may be null.
            bioAuthManager.enrollInBioAuth({ exp ->
                showError(exp.message)
            }, { exp ->
                showError(exp.message)
            })
            // Stored as epoch milliseconds once enrollInBioAuth returns without throwing.
            saveBioAuthEnrollTime.save(System.currentTimeMillis())
            updateLoading(false)
            // Loading is cleared before this send because the send suspends until the screen
            // collects the effect.
            effectChannel.send(BioAuthEnrollmentContract.Effect.NavigateBack)
        } catch (exception: Throwable) {
            handleEnrollmentFailure(exception)
        }
    }

    private suspend fun showError(message: String? = null) {
        effectChannel.send(BioAuthEnrollmentContract.Effect.ShowError(message))
    }

    /**
     * Loading goes off first so the screen is not left spinning, then the error is shown, and the
     * stored enrollment data is discarded last.
     */
    private suspend fun handleEnrollmentFailure(exp: Throwable) {
        updateLoading(false)
        val message = exp.message
        showError(message)
        manageBioAuthEnrollment.discardData()
    }

    private fun updateLoading(loading: Boolean) {
        _state.update { it.copy(loading) }
    }
}

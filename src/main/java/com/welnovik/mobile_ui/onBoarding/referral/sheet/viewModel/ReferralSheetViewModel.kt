/*
 * Keeps the typed invitation code and submits it to the profile repository on request, exposing
 * the outcome through state and one-off effects. A text change only overwrites the code in state.
 * A submit marks the submission Loading, calls the repository, then stores Success or Error. On
 * failure the exception is also routed by type, sending either a login redirect or a display
 * message through the effect channel.
 */
package com.welnovik.mobile_ui.onBoarding.referral.sheet.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.ReferralActivateUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ReferralSheetViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : ViewModel(), ReferralSheetContract {

    /**
     * Default-capacity channel: each effect goes to one collector, and send suspends until
     * something receives it, so effects are not replayed to later collectors.
     */
    private val _effect = Channel<ReferralSheetContract.Effect>()
    override val effect: Flow<ReferralSheetContract.Effect> = _effect.receiveAsFlow()

    private val _state = MutableStateFlow(ReferralSheetContract.State.EMPTY)
    override val state: StateFlow<ReferralSheetContract.State> = _state.asStateFlow()

    override fun event(event: ReferralSheetContract.Event) {
        when (event) {
            is ReferralSheetContract.Event.OnSubmitInvitationCode -> submitInvitationCode()
            is ReferralSheetContract.Event.OnInvitationCodeChanged -> _state.update { it.copy(invitationCode = event.text) }
        }
    }

    private fun updateSubmitInvitationCode(submitInvitationCode: DataStateEmpty<ReferralActivateUiModel>) {
        _state.update {
            it.copy(
                submitInvitationCode = submitInvitationCode
            )
        }
    }

    private fun fetchSubmitInvitationCodeSuccess(referralStateUiModel: ReferralActivateUiModel) {
        updateSubmitInvitationCode(DataStateEmpty.Success(referralStateUiModel))
    }

    private fun fetchSubmitInvitationCodeFailure(throwable: Throwable) {
        // A failure with no message is stored as an empty error string.
        updateSubmitInvitationCode(DataStateEmpty.Error(throwable.message.orEmpty()))
        // Sending the effect can suspend, so it runs in its own coroutine after the Error state is
        // already set.
        viewModelScope.launch { onApiCallFailure(throwable) }
    }

    private fun submitInvitationCode() {
        viewModelScope.launch {
            // The code is read once here, so edits made while the request runs do not change what
            // is submitted.
            val code = state.value.invitationCode
            updateSubmitInvitationCode(DataStateEmpty.Loading)
            profileRepository.submitReferralCode(code)
                .onSuccess(::fetchSubmitInvitationCodeSuccess)
                .onFailure(::fetchSubmitInvitationCodeFailure)
        }
    }

    /**
     * Unauthorized failures send a login redirect, and any other failure sends its message for
     * display.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            exception = ex,
            onUnauthorizedException = {
                _effect.send(ReferralSheetContract.Effect.OnNavigateToLogin)
            },
            onOtherException = { message ->
                _effect.send(ReferralSheetContract.Effect.OnDisplayMessage(message))
            }
        )
    }
}

/*
 * A Hilt view model that turns screen events into repository calls and publishes their progress as
 * one immutable state plus one-off effects. Each event either edits state directly or launches a
 * coroutine in viewModelScope. That coroutine usually sets a Loading value, awaits a Result and
 * folds it into Success or Error on the matching state field. Failures also pass through
 * onApiCallFailure, which sends navigate-to-login or message effects over a channel. The OTP modal
 * is opened after a successful submit and closed by a hide event or a failed verify.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.RequestUpdateSejamUiModel
import com.welnovik.domain.repository.activation.model.VerifyUpdateSejamUiModel
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.NationalCodeUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileDetailViewModel @Inject constructor(
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val activationRepository: ActivationRepository,
    private val profileRepository: ProfileRepository
) : ViewModel(), ProfileDetailContract {

    /**
     * Every change goes through update, which applies the copy atomically, so coroutines writing
     * different fields at once do not overwrite each other.
     */
    private val _state = MutableStateFlow(ProfileDetailContract.State.EMPTY)
    override val state: StateFlow<ProfileDetailContract.State> = _state.asStateFlow()


    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the effect.
     * receiveAsFlow hands each effect to one collector and does not replay it after
     * resubscription.
     */
    private val effectChannel = Channel<ProfileDetailContract.Effect>()
    override val effect: Flow<ProfileDetailContract.Effect> =
        effectChannel.receiveAsFlow()

    override fun event(event: ProfileDetailContract.Event) {
        when (event) {
            ProfileDetailContract.Event.CollectProfileInfo -> fetchProfile()

            ProfileDetailContract.Event.SubmitUpdateSejamRequest -> submitUpdateSejamRequest()

            is ProfileDetailContract.Event.VerifyUpdateSejamRequest -> verifyUpdateSejamRequest(
                event.otpCode
            )

            ProfileDetailContract.Event.HideOtpModal -> updateOtpModalVisibility(false)

            is ProfileDetailContract.Event.UpdateOtpCode -> {
                _state.update { it.copy(otpCode = event.value) }
                // The code is stored on every change, but verification starts only when the event
                // is marked final.
                if (event.isFinal) {
                    verifyUpdateSejamRequest(otpCode = event.value)
                }
            }

            ProfileDetailContract.Event.FetchNationalCode -> fetchNationalCode()
        }
    }

    private fun updateOtpModalVisibility(show: Boolean) {
        _state.update { it.copy(showOtpModal = show) }
    }

    private fun fetchProfile() {
        viewModelScope.launch {
            // refreshProfile is awaited before collecting, so the first value seen follows the
            // refresh attempt. collectLatest keeps this coroutine running while the flow is
            // active, and each CollectProfileInfo event launches another one.
            fetchProfileUseCase.refreshProfile()

            fetchProfileUseCase.getProfileFlow().collectLatest { response ->
                response
                    .onSuccess { updateProfile(DataState.Success(it)) }

                // onApiCallFailure runs before the Error is stored. If it suspends while sending
                // an effect, the state change waits for it.
                response.onFailure { ex ->
                    onApiCallFailure(ex)
                    updateProfile(DataState.Error(ex.message.orEmpty()))
                }
            }
        }
    }

    private fun updateProfile(value: DataState<ProfileUiModel>) {
        _state.update { it.copy(profile = value) }
    }

    private fun updateSubmitSejam(value: DataStateEmpty<RequestUpdateSejamUiModel>) {
        _state.update { it.copy(updateSejam = value) }
    }

    private fun submitUpdateSejamRequest() {
        viewModelScope.launch {
            updateSubmitSejam(DataStateEmpty.Loading)
            // On success the result is stored before the modal is shown. On failure the effect is
            // sent from a new coroutine, so this one finishes without waiting for a collector.
            activationRepository.submitUpdateSejamRequest().fold(onSuccess = {
                updateSubmitSejam(DataStateEmpty.Success(it))
                updateOtpModalVisibility(true)
            }, onFailure = {
                updateSubmitSejam(DataStateEmpty.Error(it.message.orEmpty()))
                viewModelScope.launch { onApiCallFailure(it) }
            })

        }
    }

    private fun updateVerifySejam(value: DataStateEmpty<VerifyUpdateSejamUiModel>) {
        _state.update { it.copy(verifyUpdateSejam = value) }
    }

    private fun verifyUpdateSejamRequest(otpCode: String) {
        viewModelScope.launch {
            updateVerifySejam(DataStateEmpty.Loading)
            // A failed verify closes the modal. A successful one leaves its visibility unchanged.
            activationRepository.verifyUpdateSejam(otpCode).fold(onSuccess = {
                updateVerifySejam(DataStateEmpty.Success(it))
            }, onFailure = {
                updateVerifySejam(DataStateEmpty.Error(it.message.orEmpty()))
                updateOtpModalVisibility(false)
                viewModelScope.launch { onApiCallFailure(it) }
            })

        }
    }


    private fun updateNationalCode(value: DataStateEmpty<NationalCodeUiModel>) {
        _state.update { it.copy(nationalCode = value) }
    }

    /**
     * This follows the same Loading, then Success or Error, pattern as the Sejam requests, with
     * failure effects sent from a separate coroutine.
     */
    private fun fetchNationalCode() {
        viewModelScope.launch {
            updateNationalCode(DataStateEmpty.Loading)

            profileRepository.fetchNationalCode().fold(onSuccess = {
                updateNationalCode(DataStateEmpty.Success(it))
            }, onFailure = {
                updateNationalCode(DataStateEmpty.Error(it.message.orEmpty()))
                viewModelScope.launch { onApiCallFailure(it) }
            })
        }
    }

    /**
     * Unauthorized errors become OnNavigateToLogin. Any other error becomes OnDisplayMessage
     * carrying ex.message, which may be null.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            ex,
            onUnauthorizedException = {
                effectChannel.send(ProfileDetailContract.Effect.OnNavigateToLogin)
            },
            onOtherException = { message ->
                effectChannel.send(ProfileDetailContract.Effect.OnDisplayMessage(ex.message))
            }
        )
    }
}

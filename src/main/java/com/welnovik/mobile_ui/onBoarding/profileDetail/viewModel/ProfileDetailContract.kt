/*
 * Declares the state, incoming events and outgoing effects for the profile detail screen's
 * unidirectional view model. State gathers the results of four requests (profile, national code,
 * Sejam update request and its verification) plus the OTP modal flag and the typed code. The
 * screen sends Events, and Effects carry out messages or a move to login.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel

import com.welnovik.domain.repository.activation.model.RequestUpdateSejamUiModel
import com.welnovik.domain.repository.activation.model.VerifyUpdateSejamUiModel
import com.welnovik.domain.repository.profile.model.NationalCodeUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface ProfileDetailContract : UnidirectionalViewModel<ProfileDetailContract.Event, ProfileDetailContract.Effect, ProfileDetailContract.State> {

    data class State(
        val profile: DataState<ProfileUiModel>,
        val nationalCode: DataStateEmpty<NationalCodeUiModel>,
        val updateSejam: DataStateEmpty<RequestUpdateSejamUiModel>,
        val verifyUpdateSejam: DataStateEmpty<VerifyUpdateSejamUiModel>,

        val showOtpModal: Boolean,
        val otpCode: String,
    ) {
        companion object {
            /**
             * Starting state: only the profile begins as Loading, while the other requests start
             * Empty until their events are sent, and the OTP modal is hidden with no code.
             */
            val EMPTY: State = State(
                profile = DataState.Loading,
                nationalCode = DataStateEmpty.Empty,
                updateSejam = DataStateEmpty.Empty,
                verifyUpdateSejam = DataStateEmpty.Empty,
                showOtpModal = false,
                otpCode = ""
            )

            /**
             * Sample state for previews, with both Sejam requests shown as still loading.
             */
            val PREVIEW: State = State(
                profile = DataState.Success(data = ProfileUiModel.PREVIEW),
                nationalCode = DataStateEmpty.Success(data = NationalCodeUiModel.PREVIEW),
                updateSejam = DataStateEmpty.Loading,
                verifyUpdateSejam = DataStateEmpty.Loading,
                showOtpModal = false,
                otpCode = ""
            )
        }
    }


    sealed interface Event {
        data object CollectProfileInfo : Event
        data object FetchNationalCode : Event
        data object SubmitUpdateSejamRequest : Event
        data object HideOtpModal : Event
        /**
         * Carries the typed code together with the isFinal flag, so the view model can tell a
         * partial entry from a complete one.
         */
        data class UpdateOtpCode(val value: String, val isFinal: Boolean) : Event
        data class VerifyUpdateSejamRequest(val otpCode: String) : Event
    }

    sealed interface Effect {
        /**
         * The message may be null, so whoever handles this effect must cope with a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }
}

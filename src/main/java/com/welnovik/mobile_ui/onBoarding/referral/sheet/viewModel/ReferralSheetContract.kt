/*
 * Defines the one-way contract for the referral sheet: the screen sends Event values in, the view
 * model publishes State and emits one-off Effect values such as a message or a redirect to login.
 * State pairs the typed invitation code with the progress of its submission.
 */
package com.welnovik.mobile_ui.onBoarding.referral.sheet.viewModel

import com.welnovik.domain.repository.profile.model.ReferralActivateUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface ReferralSheetContract :
    UnidirectionalViewModel<ReferralSheetContract.Event, ReferralSheetContract.Effect, ReferralSheetContract.State> {

    sealed interface Event {
        data class OnInvitationCodeChanged(val text: String) : Event
        data object OnSubmitInvitationCode : Event
    }

    sealed interface Effect {
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }

    data class State(
        val invitationCode: String,
        val submitInvitationCode: DataStateEmpty<ReferralActivateUiModel>
    ) {
        companion object {
            /**
             * Starting state, with no code typed and no submission attempted yet.
             */
            val EMPTY = State(
                invitationCode = "",
                submitInvitationCode = DataStateEmpty.Empty
            )
        }
    }
}

/*
 * Defines the contract between the referral screen and its view model. The screen sends Event
 * values, renders State, and reacts to one-shot Effect values.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.viewModel

import com.welnovik.domain.repository.general.model.ReferralUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.repository.profile.model.ReferralStateUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface ReferralContract :
    UnidirectionalViewModel<ReferralContract.Event, ReferralContract.Effect, ReferralContract.State> {

    sealed interface Event {
        data object FetchInitialData : Event
        data object OnReferralCopyCodeClickEvent : Event
        data object OnReferralShareCodeClickEvent : Event
        data object OnReferralBannerClickEvent : Event
        data object OnReferralPrizeClickEvent : Event

        data object SubmitVisitEvent : Event
        /**
         * The show value carries the requested sheet visibility rather than flipping the current
         * one.
         */
        data class OnToggleReferralSheet(val show: Boolean) : Event

    }

    /**
     * Each data section has its own DataState, so referral, profile and invite count can be
     * loading or loaded separately.
     */
    data class State(
        val referral: DataState<ReferralUiModel>,
        val profile: DataState<ProfileUiModel>,
        val inviteCount: DataState<ReferralStateUiModel>,
        val showReferralSheet: Boolean,
    ) {
        companion object {
            /**
             * EMPTY is the starting state: all three sections are Loading and the sheet is hidden.
             */
            val EMPTY = State(
                referral = DataState.Loading,
                profile = DataState.Loading,
                inviteCount = DataState.Loading,
                showReferralSheet = false
            )
        }
    }

    sealed interface Effect {
        data object OnNavigateToLogin : Effect
        /**
         * The message is nullable, so a receiver must handle an effect with no text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
    }
}

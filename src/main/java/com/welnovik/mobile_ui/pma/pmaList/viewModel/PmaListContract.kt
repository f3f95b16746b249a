/*
 * Declares the contract for the PMA list view model: Event values go in, and State and Effect come
 * out through UnidirectionalViewModel. State holds five data sections, each wrapped in its own
 * DataState, so each section can be loading, loaded or failed independently of the others. Effect
 * carries outputs that are kept apart from State: a text message to display, or a signal to
 * navigate to login.
 */
package com.welnovik.mobile_ui.pma.pmaList.viewModel

import com.welnovik.domain.repository.general.model.PmaPlansSettingRootUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.domain.repository.pma.model.UserPmaInfoItemUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

import kotlinx.collections.immutable.ImmutableList

interface PmaListContract :
    UnidirectionalViewModel<PmaListContract.Event, PmaListContract.Effect, PmaListContract.State> {
    sealed interface Event {
        data object FetchInitialData : Event
        data object OnPmaPlayVideoButtonClickEvent : Event
        data object OnPmaDetailButtonClickEvent : Event

    }

    /**
     * The fields hold separate DataState values, so the screen can render loaded sections while
     * other sections still report Loading.
     */
    data class State(
        val pmaListItems: DataState<ImmutableList<PmaPlansSettingRootUiModel>>,
        val userPmaInfo: DataState<ImmutableList<UserPmaInfoItemUiModel>>,
        val pmaPlans: DataState<ImmutableList<PmaPlanItemUiModel>>,
        val profile: DataState<ProfileUiModel>,
        val videos: DataState<ImmutableList<VideoUiModel>>
    ) {
        companion object {
            /**
             * Serves as the starting state, with every section set to Loading until data replaces
             * it.
             */
            val EMPTY = State(
                pmaListItems = DataState.Loading,
                userPmaInfo = DataState.Loading,
                pmaPlans = DataState.Loading,
                profile = DataState.Loading,
                videos = DataState.Loading
            )
        }
    }

    sealed interface Effect {
        /**
         * The message is raw text, whereas the screen's onDisplayMessage callback takes a
         * SnackbarMessage, so a conversion happens elsewhere.
         */
        data class OnDisplayMessage(val message: String) : Effect
        data object OnNavigateToLogin : Effect
    }
}

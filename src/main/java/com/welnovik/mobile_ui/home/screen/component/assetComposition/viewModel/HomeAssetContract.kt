package com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel

import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface HomeAssetContract :
    UnidirectionalViewModel<HomeAssetContract.Event, HomeAssetContract.Effect, HomeAssetContract.State> {

    //State ist Immer in der Manchmal mit einem startwert wie hier 'EMPTY' befüllter data klasse.

    data class State(
        val userAsset: DataStateEmpty<UserAssetUiModel>,
        val cardInfo: UserAssetCardInfo,
    ) {
        companion object {
            /**
             * Starting state: no asset data yet, shown as Empty rather than loading, with blank
             * card info.
             */
            val EMPTY = State(
                DataStateEmpty.Empty, UserAssetCardInfo.EMPTY
            )
        }
    }

    // قرار پیش رویداد های از قبل تعریف شده رو صدا میزنند
    sealed interface Event {

        data class FetchUserAsset(val refreshing: Boolean) : Event

        data object OnStartInvestmentEvent : Event

        data object OnHomeEyeClickEvent : Event

        /**
         * Carries the wanted visibility as a value, unlike OnHomeEyeClickEvent, which has no
         * payload.
         */
        data class SetShowUserAsset(val show: Boolean) : Event

        data class OnPieChartClick(val item: PieChartItem) : Event
    }

    sealed interface Effect {

    }
}

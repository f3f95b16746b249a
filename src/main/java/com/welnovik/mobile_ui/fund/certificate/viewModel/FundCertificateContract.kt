/*
 * Defines the events, state and effects that the certificate view model exchanges with its screen.
 * The single event requests one fund's certificate, and the state carries that certificate's load
 * status.
 */
package com.welnovik.mobile_ui.fund.certificate.viewModel

import com.welnovik.domain.repository.fund.model.FundCertificateUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface FundCertificateContract : UnidirectionalViewModel<FundCertificateContract.Event, FundCertificateContract.Effect, FundCertificateContract.State> {

    interface Event {
        data class FetchFundCertificate(val fundId: String) : Event

    }

    data class State(
        val certificate: DataState<FundCertificateUiModel>
    ) {
        companion object {
            /**
             * The initial state is Loading, so the screen shows progress before any fetch result
             * arrives.
             */
            val EMPTY = State(
                certificate = DataState.Loading
            )

            /**
             * Wraps the model's PREVIEW value in Success, so previews draw a loaded certificate
             * without fetching.
             */
            val PREVIEW = State(
                certificate = DataState.Success(FundCertificateUiModel.PREVIEW)
            )
        }
    }

    interface Effect
}

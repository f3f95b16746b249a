/*
 * Declares the contract for a screen that confirms a user's address, binding its Event, Effect and
 * State types to UnidirectionalViewModel. The view sends Events for dropdown picks, address edits
 * and submit. State holds the address form together with the loading states of the province and
 * city lists. Effects carry one-shot outcomes: a message or navigation to login.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel

import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.domain.repository.general.model.CityUiModel
import com.welnovik.domain.repository.general.model.ProvinceUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface ConfirmUserInfoContract :
    UnidirectionalViewModel<ConfirmUserInfoContract.Event, ConfirmUserInfoContract.Effect, ConfirmUserInfoContract.State> {

    sealed interface Event {
        data class OnProvinceListItemClick(val item: DropDownItemModel) : Event
        data class OnCityListItemClick(val item: DropDownItemModel) : Event
        /**
         * Carries a complete NewAddress snapshot, so each edit replaces the whole form rather than
         * one field.
         */
        data class OnNewAddressChanged(val newAddress: State.NewAddress) : Event
        data object OnNewAddressSubmit : Event
    }

    data class State(
        val newAddress: NewAddress,
        val provinces: DataState<ProvinceUiModel>,
        val cities: DataStateEmpty<CityUiModel>
    ) {
        companion object {
            /**
             * Starting state: provinces begin as Loading, cities as Empty, and every address field
             * is blank.
             */
            val EMPTY = State(
                newAddress = NewAddress.EMPTY,
                provinces = DataState.Loading,
                cities = DataStateEmpty.Empty
            )
        }

        /**
         * Selected city and province ids are stored as plain strings beside their displayed
         * InputInfo; an empty string means nothing is selected, and addressId stays null in EMPTY.
         */
        data class NewAddress(
            val address: InputInfo,
            val addressId: Int?,
            val cityId: String,
            val city: InputInfo,
            val provinceId: String,
            val province: InputInfo,
            val plate: InputInfo,
            val unit: InputInfo,
            val postalCode: InputInfo,
            val email: InputInfo
        ) {
            companion object {
                val EMPTY = NewAddress(
                    address = InputInfo.Empty,
                    addressId = null,
                    cityId = "",
                    city = InputInfo.Empty,
                    provinceId = "",
                    province = InputInfo.Empty,
                    plate = InputInfo.Empty,
                    unit = InputInfo.Empty,
                    postalCode = InputInfo.Empty,
                    email = InputInfo.Empty
                )
            }
        }

        data class InputInfo(val value: String, val hasError: Boolean) {
            companion object {
                val Empty = InputInfo("", false)
            }

            /**
             * Turns blank input into null, e.g. value "" gives null, while "12" gives "12".
             */
            fun valueOrNull() = value.ifEmpty { null }
        }
    }

    sealed interface Effect {
        /**
         * The message is nullable, so consumers must handle a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }
}

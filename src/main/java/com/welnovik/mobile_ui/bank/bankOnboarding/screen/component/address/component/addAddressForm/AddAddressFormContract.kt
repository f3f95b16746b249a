/*
 * Defines the state, events and effects of a unidirectional view model for a form that adds an
 * address during bank onboarding. The screen sends Event values for dropdown picks, field edits
 * and submission. The view model answers with a new State and with one-off Effect values: showing
 * a message, closing the form with the new address, or going to login.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm

import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.domain.repository.activation.model.AddressUiModel
import com.welnovik.domain.repository.general.model.CityUiModel
import com.welnovik.domain.repository.general.model.ProvinceUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface AddAddressFormContract : UnidirectionalViewModel<AddAddressFormContract.Event, AddAddressFormContract.Effect,AddAddressFormContract.State> {
    data class State(
        // for adding new address
        val newAddress: NewAddress,

        val provinces: DataState<ProvinceUiModel>,
        val cities: DataStateEmpty<CityUiModel>,
        val submitNewAddress: DataStateEmpty<AddressUiModel.AddressItemUiModel>,

        ) {
        /**
         * Each text field pairs its value with an error flag, and city and province also keep a
         * separate id string next to their displayed InputInfo.
         */
        data class NewAddress(
            val address: InputInfo,
            val cityId: String,
            val city: InputInfo,
            val provinceId: String,
            val province: InputInfo,
            val plate: InputInfo,
            val unit: InputInfo,
            val postalCode: InputInfo,
        ){
            data class InputInfo(val value: String, val hasError: Boolean) {
                companion object {
                    /**
                     * A blank value with no error, so an untouched field shows no error before the
                     * user types.
                     */
                    val Empty = InputInfo("", false)
                }
            }
            companion object {
                val EMPTY = NewAddress(
                    address = InputInfo.Empty,
                    cityId = "",
                    city = InputInfo.Empty,
                    provinceId = "",
                    province = InputInfo.Empty,
                    plate = InputInfo.Empty,
                    unit = InputInfo.Empty,
                    postalCode = InputInfo.Empty,
                )

            }
        }

        companion object {
            /**
             * Provinces start as Loading, while cities and the submission start as Empty.
             */
            val EMPTY = State(
                newAddress = State.NewAddress.EMPTY,
                provinces = DataState.Loading,
                cities = DataStateEmpty.Empty,
                submitNewAddress = DataStateEmpty.Empty,
            )
        }

    }

    sealed interface Event {
        data class OnProvinceListItemClick(val item: DropDownItemModel): Event
        data class OnCityListItemClick(val item: DropDownItemModel): Event
        /**
         * Carries the whole NewAddress rather than a single field, so each edit sends a full copy
         * of the form.
         */
        data class OnNewAddressChanged(val newAddress: State.NewAddress): Event
        data object OnSubmitNewAddressClick: Event
    }

    sealed interface Effect {
        data class OnDisplayMessage(val message: String?): Effect
        /**
         * Carries the address item that was submitted when the form is asked to close.
         */
        data class RequestDismissingAddAddressForm(val newAddress : AddressUiModel.AddressItemUiModel) : Effect
        data object OnNavigateToLogin: Effect
    }
}

/*
 * Backs a form for entering a new address: it loads provinces at creation, reloads cities for each
 * chosen province, and validates and submits the address. All screen data lives in one
 * MutableStateFlow and is changed only through copy inside update, so each change replaces the
 * whole State. One-off effects such as navigating to login or showing a message go through a
 * Channel exposed as a Flow. Failed repository calls feed onApiCallFailure, which lets
 * handleHttpException pick which effect to send. A province must be chosen before its cities
 * arrive, and a successful submit stores the returned address id back into state.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.AddressBodyUiModel
import com.welnovik.domain.repository.activation.model.AddressUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.CityUiModel
import com.welnovik.domain.repository.general.model.ProvinceUiModel
import com.welnovik.domain.usecase.core.validation.PostalCodeValidationUseCase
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
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmUserInfoViewModel @Inject constructor(
    private val generalRepository: GeneralRepository,
    private val activationRepository: ActivationRepository,
    private val postalCodeValidationUseCase: PostalCodeValidationUseCase
) : ViewModel(), ConfirmUserInfoContract {
    //--------------------------------------------------------------------------
    //--------------------------------------------------------------------------

    private val _state: MutableStateFlow<ConfirmUserInfoContract.State> =
        MutableStateFlow(ConfirmUserInfoContract.State.EMPTY)
    override val state: StateFlow<ConfirmUserInfoContract.State> = _state.asStateFlow()
    /**
     * The Channel is created with no capacity, so send suspends until a collector receives.
     * receiveAsFlow hands each effect to exactly one collector.
     */
    private val effectChannel = Channel<ConfirmUserInfoContract.Effect>()
    override val effect: Flow<ConfirmUserInfoContract.Effect> = effectChannel.receiveAsFlow()

    init {
        // Starting the fetch here means provinces begin loading as soon as the view model is
        // created, before the screen sends any event.
        fetchProvinces()
    }

    //--------------------------------------------------------------------------
    //--------------------------------------------------------------------------
    override fun event(event: ConfirmUserInfoContract.Event) {
        when (event) {
            is ConfirmUserInfoContract.Event.OnNewAddressChanged -> updateNewAddress(event.newAddress)

            is ConfirmUserInfoContract.Event.OnProvinceListItemClick -> {
                // The order matters. provinceId is set first so the stale-result check in
                // fetchCities compares against this new id. The city is cleared next because the
                // previous one belongs to the old province.
                updateProvince(event.item)
                resetCity()
                fetchCities(event.item.id)
            }

            is ConfirmUserInfoContract.Event.OnCityListItemClick -> updateCity(event.item)

            is ConfirmUserInfoContract.Event.OnNewAddressSubmit -> submitNewAddress()
        }
    }

    private fun resetCity() {

        // Sets the city id and text from DropDownItemModel.EMPTY and clears the city's error flag
        // through updateCity.
        updateCity(DropDownItemModel.EMPTY)
    }

    //--------------------------------------------------------------------------
    private fun updateProvinces(provinces: DataState<ProvinceUiModel>) {
        _state.update {
            it.copy(provinces = provinces)
        }
    }

    //--------------------------------------------------------------------------
    private fun fetchProvincesSuccess(provinces: ProvinceUiModel) {

        updateProvinces(DataState.Success(provinces))
    }

    //--------------------------------------------------------------------------
    private fun fetchProvincesFailure(throwable: Throwable) {

        // A throwable with a null message becomes an empty error string. A coroutine is launched
        // because onApiCallFailure suspends on the channel send.
        updateProvinces(DataState.Error(throwable.message.orEmpty()))
        viewModelScope.launch { onApiCallFailure(throwable) }
    }

    //--------------------------------------------------------------------------
    private fun fetchProvinces() {
        viewModelScope.launch {

            // Loading is published before the request so the UI can show progress while it runs.
            updateProvinces(DataState.Loading)

            val result = generalRepository.fetchProvinces()

            result.onSuccess {
                    fetchProvincesSuccess(it)
                }
                .onFailure {
                    fetchProvincesFailure(it)
                }
        }
    }

    //--------------------------------------------------------------------------
    private fun updateCities(cities: DataStateEmpty<CityUiModel>) {
        _state.update {
            it.copy(cities = cities)
        }
    }

    //--------------------------------------------------------------------------
    private fun fetchCitiesSuccess(cities: CityUiModel) {

        updateCities(DataStateEmpty.Success(cities))
    }

    //--------------------------------------------------------------------------
    private fun fetchCitiesFailure(throwable: Throwable) {

        updateCities(DataStateEmpty.Error(throwable.message.orEmpty()))
        // As with provinces, the error is stored in state and also reported as an effect.
        viewModelScope.launch { onApiCallFailure(throwable) }
    }

    //--------------------------------------------------------------------------
    private fun fetchCities(provinceId: String) {
        viewModelScope.launch {

            // Loading is set even if a later province selection will make this request's result be
            // dropped.
            updateCities(DataStateEmpty.Loading)

            val result = generalRepository.fetchCities(provinceId)

            // A newer province selection replaced this one while the request was running.
            if (_state.value.newAddress.provinceId != provinceId) return@launch

            // Example: the user picks province A, then B before A's cities return. When A's result
            // arrives, provinceId is B, so A's cities are discarded and only B's request can
            // replace the Loading state.
            result.onSuccess {
                    fetchCitiesSuccess(it)
                }
                .onFailure {
                    fetchCitiesFailure(it)
                }
        }
    }

    //--------------------------------------------------------------------------
    private fun updateNewAddress(newAddress: ConfirmUserInfoContract.State.NewAddress) {
        _state.update {
            it.copy(newAddress = newAddress)
        }
    }

    //--------------------------------------------------------------------------
    private fun updateProvince(province: DropDownItemModel) {
        _state.update {
            it.copy(
                newAddress = it.newAddress.copy(
                    provinceId = province.id,
                    province = it.newAddress.province.copy(value = province.text, hasError = false)
                )
            )
        }
    }

    //--------------------------------------------------------------------------
    private fun updateCity(city: DropDownItemModel) {
        _state.update {
            it.copy(
                newAddress = it.newAddress.copy(
                    cityId = city.id,
                    city = it.newAddress.city.copy(value = city.text, hasError = false)
                )
            )
        }
    }

    //--------------------------------------------------------------------------
    private fun isNewAddressValid(newAddress: ConfirmUserInfoContract.State.NewAddress): Boolean {
        // Every field is checked without short-circuiting, so all invalid fields are flagged in
        // one pass. Example: a blank address and a rejected postal code set hasError on both and
        // return false. This method only sets flags to true. Address and postal code flags clear
        // only if a later OnNewAddressChanged payload clears them.
        var currentAddress = newAddress

        val isAddressValid = newAddress.address.value.isNotBlank()

        if (!isAddressValid)
            currentAddress = currentAddress.copy(address = newAddress.address.copy(hasError = true))

        // Province and city are judged by their displayed text, not by their ids.
        val isProvinceValid = newAddress.province.value.isNotBlank()

        if (!isProvinceValid)
            currentAddress = currentAddress.copy(province = newAddress.province.copy(hasError = true))

        val isCityValid = newAddress.city.value.isNotBlank()

        if (!isCityValid)
            currentAddress = currentAddress.copy(city = newAddress.city.copy(hasError = true))

        val isPostalCodeValid = postalCodeValidationUseCase.invoke(newAddress.postalCode.value)

        if (!isPostalCodeValid)
            currentAddress = currentAddress.copy(postalCode = newAddress.postalCode.copy(hasError = true))

        // State is written even when everything is valid, which replaces newAddress with the
        // snapshot taken when the submit started.
        updateNewAddress(currentAddress)

        return isAddressValid && isProvinceValid && isCityValid && isPostalCodeValid
    }
    //--------------------------------------------------------------------------

    private fun getNewAddressBody(newAddress: ConfirmUserInfoContract.State.NewAddress): AddressBodyUiModel {
        // The body carries the province and city ids rather than their displayed text.
        return AddressBodyUiModel(
            address = newAddress.address.value,
            cityId = newAddress.cityId,
            postalCode = newAddress.postalCode.value,
            provinceId = newAddress.provinceId
        )
    }

    //--------------------------------------------------------------------------
    private fun submitNewAddressSuccess(newAddress: AddressUiModel.AddressItemUiModel) {
        // Only addressId changes. The entered fields stay as they are.
        _state.update {
            it.copy(
                newAddress = it.newAddress.copy(addressId = newAddress.id)
            )
        }
    }

    //--------------------------------------------------------------------------
    private fun submitNewAddressFailure(throwable: Throwable) {
        // A failed submit leaves state unchanged apart from the flags set during validation. The
        // user is told only through the effect.
        viewModelScope.launch { onApiCallFailure(throwable) }
    }

    //--------------------------------------------------------------------------
    private fun submitNewAddress() {

        viewModelScope.launch {
            // The address is read once. Edits made while the request runs are not part of this
            // submission.
            val newAddress = _state.value.newAddress

            val isAddressValid = isNewAddressValid(newAddress)

            if (!isAddressValid) return@launch

            val newAddressBody = getNewAddressBody(newAddress)

            // mapCatching with requireNotNull turns a successful but null response into a failure.
            // That failure is then reported like any other API error instead of reaching
            // submitNewAddressSuccess.
            val result = activationRepository.submitNewAddress(
                body = newAddressBody
            ).mapCatching { requireNotNull(it) }

            result
                .onSuccess {
                    submitNewAddressSuccess(it)
                }
                .onFailure {
                    submitNewAddressFailure(it)
                }
        }
    }

    //--------------------------------------------------------------------------
    private suspend fun onApiCallFailure(ex: Throwable) {
        // The first block sends OnNavigateToLogin and the second sends OnDisplayMessage with the
        // exception message, which may be null. handleHttpException decides which block runs for a
        // given exception.
        handleHttpException(ex, {
            effectChannel.send(ConfirmUserInfoContract.Effect.OnNavigateToLogin)
        }) {
            effectChannel.send(ConfirmUserInfoContract.Effect.OnDisplayMessage(ex.message))
        }
    }

}

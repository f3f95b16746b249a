package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm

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

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Hilt view model behind the add-address form: state holds the form fields, province and city
 * lists and the submit status, while effect carries one-off navigation, message and dismiss
 * requests to the screen.
 */
@HiltViewModel
class AddAddressFormViewModel @Inject constructor(
    private val generalRepository: GeneralRepository,
    private val activationRepository: ActivationRepository,
    private val postalCodeValidationUseCase: PostalCodeValidationUseCase
) :
    ViewModel(),
    AddAddressFormContract {
    /**
     * All state changes go through _state.update, so each change copies the previous State and
     * replaces only the fields it touches.
     */
    private val _state = MutableStateFlow(AddAddressFormContract.State.EMPTY)
    override val state = _state.asStateFlow()

    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until a
     * collector takes the effect. Through receiveAsFlow each effect reaches only one collector.
     */
    private val effectChannel = Channel<AddAddressFormContract.Effect>()
    override val effect = effectChannel.receiveAsFlow()

    /**
     * Provinces load once, when the view model is created. Cities load only after a province is
     * picked.
     */
    init {
        fetchProvinces()
    }

    override fun event(event: AddAddressFormContract.Event) {
        when (event) {
            is AddAddressFormContract.Event.OnNewAddressChanged ->
                updateNewAddress(event.newAddress)

            is AddAddressFormContract.Event.OnProvinceListItemClick -> {
                // The order matters: the province is stored, then the city from the previous
                // province is cleared so it cannot stay paired with the new province, then the
                // cities for the new province id are fetched.
                updateProvince(event.item)
                resetCity()
                fetchCities(event.item.id)
            }

            is AddAddressFormContract.Event.OnCityListItemClick -> updateCity(event.item)
            // OnSubmitNewAddressClick is matched by equality rather than by `is`, since it takes
            // no data.
            AddAddressFormContract.Event.OnSubmitNewAddressClick -> submitNewAddress()
        }
    }

    private fun resetCity() {
        updateCity(DropDownItemModel.EMPTY)
    }

    private fun updateProvinces(provinces: DataState<ProvinceUiModel>) {
        _state.update {
            it.copy(provinces = provinces)
        }
    }

    private fun fetchProvincesSuccess(provinces: ProvinceUiModel) {
        updateProvinces(DataState.Success(provinces))
    }

    /**
     * A null exception message becomes an empty string in the Error state. The effect is sent in
     * its own coroutine because onApiCallFailure suspends until the effect is collected.
     */
    private fun fetchProvincesFailure(throwable: Throwable) {
        updateProvinces(DataState.Error(throwable.message.orEmpty()))
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private fun fetchProvinces() {
        viewModelScope.launch {
            // Loading is set before the request, so the screen can show progress while the
            // repository call suspends.
            updateProvinces(DataState.Loading)
            generalRepository.fetchProvinces().onSuccess {
                fetchProvincesSuccess(it)
            }.onFailure {
                fetchProvincesFailure(it)
            }
        }
    }

    /**
     * Cities use DataStateEmpty, whose Empty value marks "no province chosen yet" after
     * resetSubmittedAddressInfo.
     */
    private fun updateCities(cities: DataStateEmpty<CityUiModel>) {
        _state.update {
            it.copy(cities = cities)
        }
    }

    private fun fetchCitiesSuccess(cities: CityUiModel) {
        updateCities(DataStateEmpty.Success(cities))
    }

    /**
     * Mirrors fetchProvincesFailure: the cities list shows the error and the failure is also
     * reported as an effect.
     */
    private fun fetchCitiesFailure(throwable: Throwable) {
        updateCities(DataStateEmpty.Error(throwable.message.orEmpty()))
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private fun fetchCities(provinceId: String) {
        viewModelScope.launch {
            updateCities(DataStateEmpty.Loading)
            generalRepository.fetchCities(provinceId).onSuccess {
                fetchCitiesSuccess(it)
            }.onFailure {
                fetchCitiesFailure(it)
            }
        }
    }

    private fun updateNewAddress(address: AddAddressFormContract.State.NewAddress) {
        _state.update {
            it.copy(newAddress = address)
        }
    }

    /**
     * Stores the picked id and its display text together, and clears the province error flag so a
     * fresh choice removes an earlier validation error.
     */
    private fun updateProvince(item: DropDownItemModel) {
        _state.update { state ->
            state.copy(
                newAddress = _state.value.newAddress.copy(
                    provinceId = item.id,
                    province = _state.value.newAddress.province.copy(value = item.text, hasError = false)
                ),
            )
        }
    }

    /**
     * Also used by resetCity with DropDownItemModel.EMPTY to clear the city id and its text.
     */
    private fun updateCity(item: DropDownItemModel) {
        _state.update { state ->
            state.copy(
                newAddress = _state.value.newAddress.copy(
                    cityId = item.id,
                    city = _state.value.newAddress.city.copy(value = item.text, hasError = false)
                ),
            )
        }
    }

    /**
     * Checks all six fields. Five must be non-blank, and the postal code is judged by
     * postalCodeValidationUseCase. The result of every check is written back as a hasError flag so
     * the screen can mark each field. Example: with a blank address and the other fields valid,
     * only address.hasError becomes true and the method returns false.
     */
    private fun isNewAddressValid(newAddress: AddAddressFormContract.State.NewAddress): Boolean {
        val isAddressValid = newAddress.address.value.isNotBlank()
        val isProvinceValid = newAddress.province.value.isNotBlank()
        val isCityValid = newAddress.city.value.isNotBlank()
        val isPostalCodeValid = postalCodeValidationUseCase(newAddress.postalCode.value)
        val isPlateValid = newAddress.plate.value.isNotBlank()
        val isUnitValid = newAddress.unit.value.isNotBlank()

        updateNewAddress(
            address = newAddress.copy(
                address = newAddress.address.copy(hasError = !isAddressValid),
                province = newAddress.province.copy(hasError = !isProvinceValid),
                city = newAddress.city.copy(hasError = !isCityValid),
                postalCode = newAddress.postalCode.copy(hasError = !isPostalCodeValid),
                plate = newAddress.plate.copy(hasError = !isPlateValid),
                unit = newAddress.unit.copy(hasError = !isUnitValid)
            )
        )

        return isAddressValid && isProvinceValid && isCityValid && isPostalCodeValid && isPlateValid && isUnitValid
    }

    /**
     * The request body is built from four values only: the address text, the city id, the postal
     * code and the province id.
     */
    private fun getNewAddressBody(newAddress: AddAddressFormContract.State.NewAddress): AddressBodyUiModel {
        return AddressBodyUiModel(
            address = newAddress.address.value,
            cityId = newAddress.cityId,
            postalCode = newAddress.postalCode.value,
            provinceId = newAddress.provinceId
        )
    }

    private fun updateSubmitNewAddress(submit: DataStateEmpty<AddressUiModel.AddressItemUiModel>) {
        _state.update {
            it.copy(submitNewAddress = submit)
        }
    }

    /**
     * Clears the form, the city list and the submit status after a successful submit. Provinces
     * are kept, so the next form does not refetch them.
     */
    private fun resetSubmittedAddressInfo() {
        _state.update { state ->
            state.copy(
                newAddress = AddAddressFormContract.State.NewAddress.EMPTY,
                cities = DataStateEmpty.Empty,
                submitNewAddress = DataStateEmpty.Empty
            )
        }
    }

    /**
     * The form is reset at once. The dismiss effect, which carries the saved address, is sent 200
     * ms later.
     */
    private fun fetchSubmitNewAddressSuccess(address: AddressUiModel.AddressItemUiModel) {
        resetSubmittedAddressInfo()
        viewModelScope.launch {
            delay(ANIMATION_TIME_DELAY_MILLI_SEC)
            effectChannel.send(
                AddAddressFormContract.Effect.RequestDismissingAddAddressForm(address)
            )
        }

    }

    /**
     * The submit status becomes Error with the exception message, or an empty string if there is
     * none, and the failure is passed to onApiCallFailure.
     */
    private fun fetchSubmitNewAddressFailure(throwable: Throwable) {
        updateSubmitNewAddress(DataStateEmpty.Error(throwable.message.orEmpty()))
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private fun submitNewAddress() {
        viewModelScope.launch {
            // Works on the form as it was when the submit event arrived. A failed validation
            // returns before Loading, so submitNewAddress keeps its previous value.
            val newAddress = _state.value.newAddress
            val isAddressValid = isNewAddressValid(newAddress)
            if (!isAddressValid) return@launch
            val body = getNewAddressBody(newAddress)
            updateSubmitNewAddress(DataStateEmpty.Loading)
            // Only a non-null address from a successful call reaches the success handler.
            activationRepository.submitNewAddress(body).onSuccess {
                it?.let(::fetchSubmitNewAddressSuccess)
            }.onFailure {
                fetchSubmitNewAddressFailure(it)
            }
        }
    }

    /**
     * The two callbacks given to handleHttpException choose the effect. An unauthorized failure
     * sends navigation to login, and any other failure sends the exception's message, which may be
     * null.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(ex,
            onUnauthorizedException = {
                effectChannel.send(AddAddressFormContract.Effect.OnNavigateToLogin)
            },
            onOtherException = {
                effectChannel.send(
                    AddAddressFormContract.Effect.OnDisplayMessage(ex.message)
                )
            }
        )
    }

    companion object {
        /**
         * This delay sits between resetting the form and requesting its dismissal.
         */
        private const val ANIMATION_TIME_DELAY_MILLI_SEC = 200L
    }
}

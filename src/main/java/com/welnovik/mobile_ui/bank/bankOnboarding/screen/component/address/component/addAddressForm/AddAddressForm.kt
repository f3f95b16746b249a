/*
 * Renders a form for entering a new address: a free-text address, province and city pickers,
 * numeric plate and unit fields, a postal code and a submit button. The form holds no data of its
 * own. Each field reads its value and error flag from the view model's State and sends an edited
 * copy of the whole newAddress back as an event. One-off Effects from the view model are turned
 * into the caller's callbacks for dismissing, going to login and showing a snackbar. Four focus
 * requesters chain the keyboard's Next action from address to plate to unit to postal code, and
 * Done on the postal code clears focus.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikDropDownMenu
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.activation.model.AddressUiModel
import com.welnovik.domain.repository.general.model.CityUiModel
import com.welnovik.domain.repository.general.model.ProvinceUiModel
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm.AddAddressFormContract.Effect
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm.AddAddressFormContract.Event
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm.AddAddressFormContract.State
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Postal codes are capped at this many digits. The cap is applied after non-digits are removed, so
 * separators typed or pasted in do not count toward it.
 */
private const val POSTAL_CODE_MAX_LENGTH = 10

/**
 * Entry point that joins the view model to the caller's callbacks. The caller gets the new address
 * only through onDismissForm, and only when the view model emits RequestDismissingAddAddressForm.
 */
@Composable
fun AddAddressForm(
    viewModel: AddAddressFormViewModel = hiltViewModel(),
    onDismissForm: (newAddress: AddressUiModel.AddressItemUiModel) -> Unit,
    onRelaunchToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    // use splits the view model into the current state, a stream of one-off effects and a
    // dispatcher that sends events back to it.
    val (state, effect, dispatcher) = use(viewModel)

    // Each effect type is passed to exactly one callback. The message is wrapped in a
    // SnackbarMessage, so the caller never sees the view model's effect types.
    effect.collectInLaunchedEffect { eff ->
        when (eff) {
            is Effect.RequestDismissingAddAddressForm -> onDismissForm(eff.newAddress)
            is Effect.OnNavigateToLogin -> onRelaunchToLogin()
            is Effect.OnDisplayMessage -> onDisplayMessage(
                SnackbarMessage(eff.message)
            )
        }
    }

    // The focus manager is needed only by the postal code field, where Done clears focus and
    // leaves the field chain.
    val focusManager = LocalFocusManager.current
    // The four requesters are created once and kept across recompositions. Each one must be
    // attached to exactly one field through focusRequester before requestFocus is called on it.
    val (addressFocusRequester, plateFocusRequester, unitFocusRequester, postalCodeFocusRequester) = remember { FocusRequester.createRefs() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The address field hands focus to the plate field on Next. The dropdowns between them are
        // not part of the keyboard chain.
        AddressFields(
            state,
            dispatcher,
            addressFocusRequester,
            plateFocusRequester
        )
        // The dropdowns take no focus requesters. They are chosen by tapping and send selection
        // events instead of edited address copies.
        ProvinceCityDropdowns(
            state = state,
            dispatcher = dispatcher
        )
        // Plate and unit take the next two links of the chain. The third requester lets unit pass
        // focus on to the postal code.
        PlateUnitFields(
            state,
            dispatcher,
            plateFocusRequester,
            unitFocusRequester,
            postalCodeFocusRequester
        )

        // The postal code ends the chain, so it gets the focus manager rather than a next
        // requester.
        PostalCodeField(
            state,
            dispatcher,
            postalCodeFocusRequester,
            focusManager
        )

        // The button only dispatches the submit event. Validation and any change to error flags
        // are left to the view model, and the form closes only when a dismiss effect arrives.
        WelnovikButton(
            text = stringResource(id = R.string.bank_onboarding_address_add_new_address_buttontext),
            textColor = Color.White,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            size = WelnovikButtonSize.LARGE,
            onClick = remember(dispatcher) {
                { dispatcher(Event.OnSubmitNewAddressClick) }
            },
        )
    }
}

/**
 * Free-text address field. It is the only text field that keeps all characters, and it shows up to
 * three lines with its content aligned to the top.
 */
@Composable
private fun AddressFields(
    state: State,
    dispatcher: (Event) -> Unit,
    currentFocusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
) {
    // The change lambda is remembered with state as a key, so it is rebuilt on every new state. It
    // therefore copies the latest newAddress. A lambda keyed on dispatcher alone would keep a
    // stale copy and undo edits made to other fields since.
    WelnovikTextField(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .focusRequester(currentFocusRequester),
        value = state.newAddress.address.value,
        onValueChange = remember(dispatcher, state) {
            { newValue ->
                dispatcher(
                    Event.OnNewAddressChanged(
                        state.newAddress.copy(
                            address = state.newAddress.address.copy(
                                value = newValue,
                                hasError = false
                            )
                        )
                    )
                )
            }
        },
        textFieldModifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 76.dp),
        title = stringResource(id = R.string.bank_onboarding_address_add_new_address_field_address_title),
        placeholder = stringResource(id = R.string.bank_onboarding_address_add_new_address_field_address_placeholder),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = gray,
            fontFamily = numberFont
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                nextFocusRequester.requestFocus()
            }
        ),
        hasError = state.newAddress.address.hasError,
        messages = if (state.newAddress.address.hasError) errorMessage() else persistentListOf(),
        enabled = true,
        inputBackgroundColor = gray_2,
        maxLines = 3,
        contentAlignment = Alignment.Top,
    )
}

/**
 * Province and city pickers, shown side by side with equal weight. Each is driven by its own
 * loading state in State.
 */
@Composable
private fun ProvinceCityDropdowns(
    state: State,
    dispatcher: (Event) -> Unit
) {
    // The top alignment keeps both dropdowns level when only one of them shows an error message
    // below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The province list can be opened only once provinces have loaded successfully. While
        // loading, the dropdown shows its loading indicator. Tapping an item dispatches
        // OnProvinceListItemClick with the clicked value.
        WelnovikDropDownMenu(
            selectorModifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.bank_onboarding_address_add_new_address_field_province_title),
            placeHolderText = stringResource(R.string.bank_onboarding_address_add_new_address_field_province_placeholder),
            text = state.newAddress.province.value,
            iconId = R.drawable.ic_arrow_down,
            isLoading = state.provinces is DataState.Loading,
            dropDownList = if (state.provinces is DataState.Success) {
                (state.provinces as DataState.Success<ProvinceUiModel>).data.data.convertProvincesToDropDownList()
            } else {
                // Any state other than Success, such as loading or an error, gives an empty list,
                // so there is nothing to pick.
                persistentListOf()
            },
            onDropDownItemClick = remember(dispatcher) {
                { value -> dispatcher(Event.OnProvinceListItemClick(value)) }
            },
            hasError = state.newAddress.province.hasError,
            messages = if (state.newAddress.province.hasError) errorMessage() else persistentListOf(),
            enabled = state.provinces is DataState.Success
        )
        // A fixed 16 dp gap between the two weighted dropdowns. Each dropdown takes half of the
        // width that is left.
        Spacer(
            Modifier.size(16.dp)
        )
        // Cities come from a DataStateEmpty, not a DataState. Its loading and success checks must
        // use that type, or isLoading and enabled would always be false.
        WelnovikDropDownMenu(
            selectorModifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.bank_onboarding_address_add_new_address_field_city_title),
            placeHolderText = stringResource(R.string.bank_onboarding_address_add_new_address_field_province_placeholder),
            text = state.newAddress.city.value,
            iconId = R.drawable.ic_arrow_down,
            isLoading = state.cities is DataStateEmpty.Loading,
            dropDownList = if (state.cities is DataStateEmpty.Success) {
                (state.cities as DataStateEmpty.Success<CityUiModel>).data.cities.convertCitiesToDropDownList()
            } else {
                // As with provinces, the city list stays empty until the cities state is Success.
                persistentListOf()
            },
            onDropDownItemClick = remember(dispatcher) {
                { value -> dispatcher(Event.OnCityListItemClick(value)) }
            },
            hasError = state.newAddress.city.hasError,
            messages = if (state.newAddress.city.hasError) errorMessage() else persistentListOf(),
            enabled = state.cities is DataStateEmpty.Success
        )
    }
}

/**
 * Plate and unit fields side by side. Both accept digits only and each passes focus onward on
 * Next.
 */
@Composable
private fun PlateUnitFields(
    state: State,
    dispatcher: (Event) -> Unit,
    plateFocusRequester: FocusRequester,
    unitFocusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
) {
    // Top alignment keeps the two fields level when only one of them shows an error message.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Plate field, attached to the requester that the address field moves to on Next.
        WelnovikTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(plateFocusRequester),
            value = state.newAddress.plate.value,
            onValueChange = remember(dispatcher, state) {
                { newValue ->
                    val formattedValue = newValue.filter { it.isDigit() }
                    // Every character that is not a digit is removed before dispatch. For example,
                    // "12a" is stored as "12". Editing also clears this field's hasError, so the
                    // error goes away as soon as the user types.
                    dispatcher(
                        Event.OnNewAddressChanged(
                            state.newAddress.copy(
                                plate = state.newAddress.plate.copy(value = formattedValue, hasError = false)
                            )
                        )
                    )
                }
            },
            title = stringResource(id = R.string.bank_onboarding_address_add_new_address_field_plate_title),
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontFamily = numberFont
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    unitFocusRequester.requestFocus()
                }
            ),
            hasError = state.newAddress.plate.hasError,
            messages = if (state.newAddress.plate.hasError) errorMessage() else persistentListOf(),
            enabled = true,
            inputBackgroundColor = gray_2
        )
        // Same 16 dp gap as between the dropdowns, so both rows split their width the same way.
        Spacer(
            Modifier.size(16.dp)
        )
        // Unit field. It uses the same digit filter and key pattern as the plate field, but Next
        // moves focus to the postal code.
        WelnovikTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(unitFocusRequester),
            value = state.newAddress.unit.value,
            onValueChange = remember(dispatcher, state) {
                { newValue ->
                    val formattedValue = newValue.filter { it.isDigit() }
                    // Like the plate, this writes only the unit part of the copied newAddress and
                    // clears only its error flag.
                    dispatcher(
                        Event.OnNewAddressChanged(
                            state.newAddress.copy(
                                unit = state.newAddress.unit.copy(value = formattedValue, hasError = false)
                            )
                        )
                    )
                }
            },
            title = stringResource(id = R.string.bank_onboarding_address_add_new_address_field_unit_title),
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontFamily = numberFont
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    nextFocusRequester.requestFocus()
                }
            ),
            hasError = state.newAddress.unit.hasError,
            messages = if (state.newAddress.unit.hasError) errorMessage() else persistentListOf(),
            enabled = true,
            inputBackgroundColor = gray_2
        )
    }
}

/**
 * Postal code field, the last stop in the focus chain. Its requester is attached through
 * textFieldModifier instead of the outer modifier used by the other fields.
 */
@Composable
private fun PostalCodeField(
    state: State,
    dispatcher: (Event) -> Unit,
    currentFocusRequester: FocusRequester,
    focusManager: FocusManager
) {
    // The value shown is always the stored state. When an edit is dropped, the field keeps showing
    // its previous text.
    WelnovikTextField(
        value = state.newAddress.postalCode.value,
        onValueChange = remember(dispatcher, state) {
            { newValue ->
                val formattedValue = newValue.filter { it.isDigit() }
                // Input beyond the postal code length is ignored
                if (formattedValue.length <= POSTAL_CODE_MAX_LENGTH) {
                    // Only edits of at most POSTAL_CODE_MAX_LENGTH digits reach the view model.
                    // Pasting "12345-67890" becomes "1234567890", which has 10 digits and is
                    // accepted. Typing an 11th digit is dropped.
                    dispatcher(
                        Event.OnNewAddressChanged(
                            state.newAddress.copy(
                                postalCode = state.newAddress.postalCode.copy(value = formattedValue, hasError = false)
                            )
                        )
                    )
                }
            }
        },
        textFieldModifier = Modifier
            .focusRequester(currentFocusRequester),
        title = stringResource(id = R.string.bank_onboarding_address_add_new_address_field_postalcode_title),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = gray,
            fontFamily = numberFont
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        hasError = state.newAddress.postalCode.hasError,
        messages = if (state.newAddress.postalCode.hasError) errorMessage() else persistentListOf(),
        enabled = true,
        inputBackgroundColor = gray_2
    )
}

/**
 * Gives the single error entry shared by every field and dropdown. It is a composable because it
 * reads a string resource. Callers pass an empty list when a field has no error.
 */
@Composable
fun errorMessage(): ImmutableList<WelnovikTextFieldMessageItem> {
    // The error entry holds the localized text, a close-circle icon and the ERROR type.
    return persistentListOf(
        WelnovikTextFieldMessageItem(
            stringResource(id = R.string.bank_onboarding_address_add_new_address_field_error_message),
            R.drawable.ic_close_circle,
            TextFieldMessageType.ERROR
        )
    )
}

/**
 * Maps each province to a dropdown item, using its code as the id and its value as the visible
 * text. The order is kept, and an empty list gives an empty menu.
 */
fun List<ProvinceUiModel.ProvinceItemUiModel>.convertProvincesToDropDownList(): ImmutableList<DropDownItemModel> = map { province ->
    DropDownItemModel(
        id = province.code,
        text = province.value
    )
}.toImmutableList()

/**
 * Same mapping for cities, using code as the id and value as the text. The result is immutable so
 * it can be passed straight to WelnovikDropDownMenu.
 */
fun List<CityUiModel.CityItemUiModel>.convertCitiesToDropDownList(): ImmutableList<DropDownItemModel> = map { city ->
    DropDownItemModel(
        id = city.code,
        text = city.value
    )
}.toImmutableList()

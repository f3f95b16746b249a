/*
 * Runs a bottom-sheet flow where the user checks their owner name, email, address and postal code
 * before going on. A local stage value picks which of three bodies the sheet shows: the read-only
 * summary, the address editor or the email editor. Shared form data lives in the view model state,
 * which the editors change by dispatching contract events. Each edit is also forwarded straight to
 * the caller through onAddressUpdated. The summary shows the caller's own strings rather than the
 * view model state, so edited values appear there only if the caller passes them back in.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.MessageRow
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Blue
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.designSystem.ui.theme.NumberFont
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent.AddressFields
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent.EmailField
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent.PlateUnitFields
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent.PostalCodeField
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent.ProvinceCityDropdowns
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent.isValidEmail
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract.State.NewAddress
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Hosts the whole flow in one sheet; both the title and the dismiss behaviour depend on
 * currentStage, so changing the stage swaps the header and the body together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmUserInfo(
    viewModel: ConfirmUserInfoViewModel = hiltViewModel<ConfirmUserInfoViewModel>(),
    sheetState: SheetState,
    userName: String,
    email: String,
    postalCode: String,
    address: String,
    addressId: Int?,
    onDismiss: () -> Unit,
    onAddressUpdated: (NewAddress) -> Unit,
    onConfirmInfo: () -> Unit
) {
    // use returns a triple of state, an ignored second value and the dispatch function; state is
    // read again on each recomposition.
    val (state, _, dispatch) = use(viewModel = viewModel)

    // Held with remember, so the stage survives recomposition but goes back to BasicInfo whenever
    // this composable leaves composition and is added again.
    var currentStage by remember { mutableStateOf<EditStages>(EditStages.BasicInfo) }

    // seed the new address with the given address id and email once
    LaunchedEffect(Unit) {
        // Because the key is Unit, this runs only on first composition; it copies whatever
        // state.newAddress holds at that moment. Later changes to the addressId or email arguments
        // are not reapplied. The email error flag starts out false.
        dispatch(
            ConfirmUserInfoContract.Event.OnNewAddressChanged(
                state.newAddress.copy(
                    addressId = addressId,
                    email = ConfirmUserInfoContract.State.InputInfo(
                        value = email, hasError = false
                    )
                )
            )
        )
    }

    WelnovikBottomSheet(
        sheetState = sheetState,
        title = when (currentStage) {
            EditStages.BasicInfo -> stringResource(R.string.pma_onboarding_title_base_info)
            EditStages.EditAddress -> stringResource(R.string.pma_onboarding_title_base_info_edit_address)
            EditStages.EditEmail -> stringResource(R.string.pma_onboarding_title_base_info_edit_email)
        },
        onDismiss = {
            when (currentStage) {
                // Only the summary stage closes the sheet through the caller. The two edit stages
                // treat a dismiss as "back" and return to the summary, so swiping the sheet down
                // while editing does not throw away the flow.
                EditStages.BasicInfo -> onDismiss()
                EditStages.EditAddress -> currentStage = EditStages.BasicInfo
                EditStages.EditEmail -> currentStage = EditStages.BasicInfo
            }
        }
    ) {
        // The stages have different heights; the 300 ms content-size animation eases the sheet
        // between them instead of letting it jump.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .animateContentSize(animationSpec = tween(300, easing = FastOutSlowInEasing))
        ) {
            when (currentStage) {
                EditStages.BasicInfo -> {
                    // The confirm order matters to the caller: the sheet is dismissed first, then
                    // the current state.newAddress is handed over, then onConfirmInfo fires. A
                    // caller acting in onConfirmInfo therefore already has the latest address.
                    UserInfoContent(
                        userName = userName,
                        email = email,
                        postalCode = postalCode,
                        address = address,
                        onUpdateStage = { currentStage = it },
                        onConfirmInfo = {
                            onDismiss()
                            onAddressUpdated(state.newAddress)
                            onConfirmInfo()
                        }
                    )
                }

                EditStages.EditAddress -> {
                    // Each province or city pick and each field change becomes a view model event.
                    // Field changes are also passed to the caller at once, so the caller sees
                    // every intermediate value and not only the confirmed one. Confirming
                    // dispatches OnNewAddressSubmit before returning to the summary.
                    EditAddressContent(
                        state = state,
                        onProvinceSelected = {
                            dispatch(ConfirmUserInfoContract.Event.OnProvinceListItemClick(it))
                        },
                        onCitySelected = {
                            dispatch(ConfirmUserInfoContract.Event.OnCityListItemClick(it))
                        },
                        onAddressUpdated = {
                            dispatch(ConfirmUserInfoContract.Event.OnNewAddressChanged(it))
                            onAddressUpdated(it)
                        },
                        onConfirmInfo = {
                            dispatch(ConfirmUserInfoContract.Event.OnNewAddressSubmit)
                            currentStage = EditStages.BasicInfo
                        },
                    )
                }

                EditStages.EditEmail -> {
                    // The email editor shares the NewAddress model, with the email stored inside
                    // it. Unlike the address editor, confirming here dispatches no submit event
                    // and only returns to the summary.
                    EditEmailContent(
                        state = state,
                        onAddressUpdated = {
                            dispatch(ConfirmUserInfoContract.Event.OnNewAddressChanged(it))
                            onAddressUpdated(it)
                        },
                        onConfirmInfo = { currentStage = EditStages.BasicInfo },
                    )
                }
            }
        }
    }
}

/**
 * Read-only summary: every field is disabled, and only the email and address rows offer an edit
 * link, which calls onUpdateStage with the matching stage. The postal code is changed only through
 * the address editor.
 */
@Composable
fun UserInfoContent(
    userName: String,
    email: String,
    postalCode: String,
    address: String,
    onConfirmInfo: () -> Unit,
    onUpdateStage: (EditStages) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
        ) {
            // asset owner
            Text(
                text = stringResource(R.string.pma_onboarding_base_info_asset_owner),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Gray4,
                    fontWeight = FontWeight.Bold
                )
            )

            WelnovikTextField(
                modifier = Modifier.padding(top = 4.dp),
                value = userName,
                enabled = false,
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = Gray,
                    fontFamily = NumberFont
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            // email
            BaseInfoTitleRow(
                title = stringResource(R.string.pma_onboarding_base_info_email),
                isEditable = true,
                onEditClicked = { onUpdateStage(EditStages.EditEmail) }
            )

            WelnovikTextField(
                modifier = Modifier.padding(top = 4.dp),
                value = email,
                enabled = false,
                readOnly = true,
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = Gray,
                    fontFamily = NumberFont
                )
            )

            // The warning shows whenever the email is empty or fails isValidEmail. For example, ""
            // or "name@" shows it, while a value that passes isValidEmail hides it.
            if (!(email.isNotEmpty() && email.isValidEmail())) {
                MessageRow(
                    modifier = Modifier.padding(top = 4.dp),
                    msg = stringResource(R.string.pma_onboarding_base_info_empty_email_warning)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // address
            BaseInfoTitleRow(
                title = stringResource(R.string.pma_onboarding_base_info_address),
                isEditable = true,
                onEditClicked = { onUpdateStage(EditStages.EditAddress) }
            )

            // The address can run long, so this field allows up to four lines inside a fixed 64 dp
            // height, unlike the single-line fields around it.
            WelnovikTextField(
                modifier = Modifier.padding(top = 4.dp),
                value = address,
                textFieldModifier = Modifier.height(64.dp),
                enabled = false,
                readOnly = true,
                singleLine = false,
                maxLines = 4,
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = Gray,
                    fontFamily = NumberFont
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            // postal code
            BaseInfoTitleRow(
                title = stringResource(R.string.pma_onboarding_base_info_postal_code)
            )

            WelnovikTextField(
                modifier = Modifier.padding(top = 4.dp),
                value = postalCode,
                enabled = false,
                readOnly = true,
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = Gray,
                    fontFamily = NumberFont
                )
            )
        }

        // Confirming needs a valid email plus a non-empty address and postal code. For example, a
        // valid email with an empty postal code keeps the button disabled until the address editor
        // fills it in.
        WelnovikBottomButton(
            text = stringResource(R.string.pma_onboarding_button_text_base_info_confirm),
            onClick = { onConfirmInfo() },
            type = WelnovikButtonType.Fill,
            textColor = Color.White,
            enabled = email.isValidEmail() && address.isNotEmpty() && postalCode.isNotEmpty(),
        )
    }
}

/**
 * Address editor. Its focus requesters form a chain from address to plate to unit to postal code,
 * so the keyboard action on each field can move to the next. The postal code field gets the focus
 * manager, which lets the last field act on focus itself.
 */
@Composable
fun EditAddressContent(
    state: ConfirmUserInfoContract.State,
    onProvinceSelected: (DropDownItemModel) -> Unit,
    onCitySelected: (DropDownItemModel) -> Unit,
    onAddressUpdated: (NewAddress) -> Unit,
    onConfirmInfo: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // createRefs is destructured into four requesters. remember keeps the same instances across
    // recompositions, so the fields and the focus moves keep pointing at the same nodes.
    val (addressRef, plateRef, unitRef, postalCodeRef) = remember { FocusRequester.createRefs() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProvinceCityDropdowns(
            modifier = Modifier.padding(horizontal = 20.dp),
            state = state,
            onProvinceSelected = onProvinceSelected,
            onCitySelected = onCitySelected
        )

        AddressFields(
            modifier = Modifier.padding(horizontal = 20.dp),
            state = state,
            currentFocusRequester = addressRef,
            nextFocusRequester = plateRef,
            onAddressUpdated = onAddressUpdated
        )

        PlateUnitFields(
            modifier = Modifier.padding(horizontal = 20.dp),
            state = state,
            plateFocusRequester = plateRef,
            unitFocusRequester = unitRef,
            nextFocusRequester = postalCodeRef,
            onAddressUpdated = onAddressUpdated,
        )

        PostalCodeField(
            modifier = Modifier.padding(horizontal = 20.dp),
            state = state,
            currentFocusRequester = postalCodeRef,
            focusManager = focusManager,
            onAddressUpdated = onAddressUpdated
        )

        // Enabled only when province and city ids are chosen, plate and unit are filled in, and
        // the postal code is exactly 10 characters. For example, a 9-character postal code keeps
        // the button disabled even if every other check passes.
        WelnovikBottomButton(
            text = stringResource(R.string.pma_onboarding_button_text_base_info_confirm),
            onClick = { onConfirmInfo() },
            type = WelnovikButtonType.Fill,
            textColor = Color.White,
            enabled = state.newAddress.provinceId.isNotEmpty() &&
                    state.newAddress.cityId.isNotEmpty() &&
                    state.newAddress.plate.value.isNotEmpty() &&
                    state.newAddress.unit.value.isNotEmpty() &&
                    state.newAddress.postalCode.value.isNotEmpty() &&
                    state.newAddress.postalCode.value.length == 10,
        )
    }
}

/**
 * Email editor with one field. The button checks the email held in the view model state, not the
 * email argument shown in the summary.
 */
@Composable
fun EditEmailContent(
    state: ConfirmUserInfoContract.State,
    onAddressUpdated: (NewAddress) -> Unit,
    onConfirmInfo: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Only the first requester from createRefs is taken; it is remembered so that EmailField keeps
    // the same requester across recompositions.
    val (emailCodeRef) = remember { FocusRequester.createRefs() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EmailField(
            modifier = Modifier.padding(horizontal = 20.dp),
            state = state,
            currentFocusRequester = emailCodeRef,
            focusManager = focusManager,
            onAddressUpdated = onAddressUpdated,
        )

        // Enabled only while the state's email passes isValidEmail, so an empty or malformed value
        // cannot be confirmed.
        WelnovikBottomButton(
            text = stringResource(R.string.pma_onboarding_button_text_base_info_confirm),
            onClick = { onConfirmInfo() },
            type = WelnovikButtonType.Fill,
            textColor = Color.White,
            enabled = state.newAddress.email.value.isValidEmail(),
        )
    }
}

/**
 * Draws a field label with an optional blue edit link at the far end. With the defaults, the row
 * shows only the title and the callback is a no-op, as used for the postal code row.
 */
@Composable
private fun BaseInfoTitleRow(
    title: String,
    isEditable: Boolean = false,
    onEditClicked: () -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Gray4,
                fontWeight = FontWeight.Bold
            ),
        )

        // The edit link is composed only when isEditable is true; otherwise onEditClicked is never
        // wired to anything.
        if (isEditable) {
            Text(
                modifier = Modifier.debounceClickable(onClick = onEditClicked),
                text = stringResource(R.string.pma_onboarding_base_info_edit),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Blue,
                    fontWeight = FontWeight.Bold
                ),
            )
        }
    }
}

/**
 * Builds a one-item error message list for text fields, using the close-circle icon and the ERROR
 * type. It is composable because stringResource needs a composition. It returns a persistent list,
 * so it can be passed as an ImmutableList parameter.
 */
@Composable
fun errorMessage(): ImmutableList<WelnovikTextFieldMessageItem> {
    return persistentListOf(
        WelnovikTextFieldMessageItem(
            text = stringResource(R.string.bank_onboarding_address_add_new_address_field_error_message),
            iconId = R.drawable.ic_close_circle,
            type = TextFieldMessageType.ERROR
        )
    )
}

@Preview()
@Composable
fun UserInfoContentPrev() {
    PreviewWrapper {
    }
}


@Preview
@Composable
fun EditAddressContentPrev() {
    PreviewWrapper {
    }
}

@Preview
@Composable
fun EditEmailContentPrev() {
    PreviewWrapper {
    }
}

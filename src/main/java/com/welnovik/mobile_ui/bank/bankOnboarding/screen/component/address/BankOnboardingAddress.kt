/*
 * Renders the address step of bank onboarding: a title, an illustration, a description, the
 * address list from the view model's state and a bottom button that is enabled only while an
 * address is selected. User actions go to the view model as events through dispatch. One-off
 * effects come back and are routed to the caller's login-relaunch and snackbar callbacks. A visit
 * event is dispatched once when the screen enters composition. The add-address dialog's form, when
 * it closes, selects the new address, hides the dialog and asks for a list refresh, in that order.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.AddressList
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm.AddAddressForm
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel.BankOnboardingAddressContract
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel.BankOnboardingAddressViewModel
import com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.ScreenProp
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use

@Composable
fun BankOnboardingAddress(
    viewModel: BankOnboardingAddressViewModel = hiltViewModel(),
    step: StageUiModel,
    onSetScreenProp: (ScreenProp) -> Unit,
    onRelaunchToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNextStepButtonClick: (String, String?, String?) -> Unit,
    modifier: Modifier
) {

    // This call sits directly in the composable body rather than in an effect, so it runs again on
    // every recomposition of this function.
    onSetScreenProp(ScreenProp(stringResource(R.string.bank_onboarding_screen_title_address), true))

    // The state read here drives the list contents, the button's enabled flag and whether the
    // dialog is shown. dispatch is the only path for events back to the view model.
    val (state, effect, dispatch) = use(viewModel)

    // The scroll state is remembered here, so the list keeps its scroll position across
    // recompositions.
    val addressListScrollState: ScrollState = rememberScrollState()

    // One lambda serves both opening the dialog from the list's add button and closing it on
    // dismiss.
    val onToggleAddAddressDialog = { open: Boolean ->
        dispatch(BankOnboardingAddressContract.Event.OnToggleAddAddressDialog(show = open))
    }

    // Each effect maps to exactly one caller callback. A message effect is wrapped into a
    // SnackbarMessage with only its message set.
    effect.collectInLaunchedEffect {
        when (it) {
            is BankOnboardingAddressContract.Effect.OnNavigateToLogin -> onRelaunchToLogin()
            is BankOnboardingAddressContract.Effect.OnDisplayMessage -> onDisplayMessage(
                SnackbarMessage(
                    message = it.message
                )
            )
        }
    }

    // Keying on Unit makes this run once per entry into composition, not on recomposition. Leaving
    // the composition and coming back sends the visit event again.
    LaunchedEffect(Unit) {
        dispatch(BankOnboardingAddressContract.Event.SubmitVisitEvent)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_bank_onb_address),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .padding(bottom = 24.dp)
            )
            Text(
                text = stringResource(R.string.bank_onboarding_address_description),
                modifier = Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.bodyMedium
            )

            // A tap only dispatches the clicked item. The selection comes back through
            // state.selectedAddress, which is what enables the bottom button.
            AddressList(
                addresses = state.addresses,
                onItemsClick = {
                    dispatch(BankOnboardingAddressContract.Event.OnAddressListItemClick(it))
                },
                onAddNewAddressButtonClick = { onToggleAddAddressDialog(true) },
                scrollState = addressListScrollState
            )
        }

        // The confirm event is dispatched even when no address is selected. The button's enabled
        // flag is what keeps that case from being reached by a tap.
        WelnovikBottomButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(R.string.bank_onboarding_screen_button_text_base_info),
            onClick = {
                state.selectedAddress?.let {
                    // The address id is passed as a string along with the step key and the first
                    // field's key. For example, id 42 with an empty fields list gives ("42",
                    // step.key, null).
                    onNextStepButtonClick(
                        it.id.toString(),
                        step.key,
                        step.fields.firstOrNull()?.key
                    )
                }
                dispatch(BankOnboardingAddressContract.Event.OnBankAddressConfirmClickEvent)
            },
            type = WelnovikButtonType.Fill,
            textColor = Color.White,
            enabled = state.selectedAddress != null,
            backgroundColor = gray_12,
            elevation = 0.dp,
        )
    }


    // The dialog is composed only while the state flag is true. Its own button is turned off
    // (hasButton = false), so the empty onButtonClick is never needed and the form below supplies
    // its own actions.
    if (state.showAddAddressDialog) {
        WelnovikDialog(
            title = stringResource(R.string.bank_onboarding_address_add_new_address_sheet_title),
            onDismiss = { onToggleAddAddressDialog(false) },
            buttonText = stringResource(R.string.bank_onboarding_address_add_new_address_buttontext),
            buttonLoading = false,
            hasButton = false,
            onButtonClick = {},
            secondButtonText = null,
            setCancelable = false
        ) {
            // Selection is set before the dialog closes and the list is refreshed, so the new
            // address is already selected when the refreshed list arrives.
            AddAddressForm(
                onDismissForm = { address ->
                    dispatch(BankOnboardingAddressContract.Event.UpdateSelectedAddress(address))
                    dispatch(BankOnboardingAddressContract.Event.OnToggleAddAddressDialog(show = false))
                    dispatch(BankOnboardingAddressContract.Event.RefreshAddressList)
                },
                onDisplayMessage = onDisplayMessage,
                onRelaunchToLogin = onRelaunchToLogin
            )
        }
    }
}

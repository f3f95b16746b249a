/*
 * Shows a bottom sheet where the user types an invitation code and submits it. ReferralSheet links
 * the view model to the screen: text edits and the submit tap go to the dispatcher as events, and
 * one-off effects are passed to the caller's navigation and message callbacks. The state's
 * submitInvitationCode value sets the button's spinner and the error line under the field, and a
 * successful referral closes the sheet. ReferralSheetContent holds no state of its own; it only
 * renders the values and callbacks it is given.
 */
package com.welnovik.mobile_ui.onBoarding.referral.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.profile.model.ReferralActivateUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.referral.sheet.viewModel.ReferralSheetContract
import com.welnovik.mobile_ui.onBoarding.referral.sheet.viewModel.ReferralSheetViewModel
import com.welnovik.app.R

import kotlinx.collections.immutable.toImmutableList

@Composable
fun ReferralSheet(
    viewModel: ReferralSheetViewModel = hiltViewModel(),
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onRelaunchToLogin: () -> Unit,
    onDisplayMessage: (String) -> Unit
) {
    // use splits the view model into the current state, a stream of one-off effects and a
    // dispatcher that accepts contract events.
    val (state, effect, dispatcher) = use(viewModel)

    // The string is resolved here during composition because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutine below.
    val referralSuccessMessage = stringResource(id = R.string.referral_success_message)
    val submitInvitationCode = state.submitInvitationCode

    // Each effect is handled once as it arrives; a null message is shown as an empty string rather
    // than skipped.
    effect.collectInLaunchedEffect {
        when (it) {
            is ReferralSheetContract.Effect.OnNavigateToLogin -> onRelaunchToLogin()
            is ReferralSheetContract.Effect.OnDisplayMessage ->
                onDisplayMessage(it.message ?: "")
        }
    }

    // Confirm and close the sheet once the referral code has been accepted
    LaunchedEffect(key1 = submitInvitationCode) {
        // Success alone is not enough. The returned data must also have referral set to true. A
        // Success with referral false leaves the sheet open and shows nothing. Because the effect
        // is keyed on submitInvitationCode, it runs again only when that value changes.
        if (submitInvitationCode is DataStateEmpty.Success &&
            submitInvitationCode.data.referral
        ) {
            // The confirmation is sent before onDismiss so the caller still gets it while the
            // sheet closes.
            onDisplayMessage(referralSuccessMessage)
            onDismiss()
        }
    }

    // The sheet's own dismiss gesture and the success path both call the same onDismiss.
    WelnovikBottomSheet(
        sheetState = sheetState,
        title = stringResource(id = R.string.referral_sheet_title),
        onDismiss = onDismiss,
        showTopBar = true
    ) { modifier ->
        ReferralSheetContent(
            modifier = modifier,
            invitationCodeText = state.invitationCode,
            submitInvitationCode = submitInvitationCode,
            onInvitationCodeChanged = {
                dispatcher(ReferralSheetContract.Event.OnInvitationCodeChanged(it))
            },
            onSubmitInvitationCode = {
                dispatcher(ReferralSheetContract.Event.OnSubmitInvitationCode)
            }
        )
    }
}

/**
 * Stateless body of the sheet. It draws the field, the helper and error lines and the submit
 * button from the values passed in.
 */
@Composable
internal fun ReferralSheetContent(
    modifier: Modifier,
    invitationCodeText: String,
    submitInvitationCode: DataStateEmpty<ReferralActivateUiModel>,
    onInvitationCodeChanged: (String) -> Unit,
    onSubmitInvitationCode: () -> Unit
) {
    val focusManager = LocalFocusManager.current

    // The list is rebuilt on every recomposition. The helper message is always its first entry.
    val messages = mutableListOf(
        WelnovikTextFieldMessageItem(
            text = stringResource(id = R.string.referral_sheet_input_message),
            iconId = R.drawable.ic_warning_filled,
            type = TextFieldMessageType.MESSAGE
        )
    )

    // Only the Error state adds a second, error-styled line. Empty, Loading and Success show the
    // helper line alone.
    if (submitInvitationCode is DataStateEmpty.Error) {
        messages.add(
            WelnovikTextFieldMessageItem(
                text = submitInvitationCode.errorMessage,
                iconId = R.drawable.ic_warning_filled_2,
                type = TextFieldMessageType.ERROR
            )
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .imePadding()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer and inner modifiers are both 80dp, so the top and bottom padding shrink the
        // drawn icon instead of adding to its size.
        WelnovikIcon(
            modifier = Modifier
                .size(80.dp)
                .padding(top = 20.dp),
            iconModifier = Modifier
                .size(80.dp)
                .padding(bottom = 16.dp),
            icon = R.drawable.ic_add_person
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            text = stringResource(id = R.string.referral_sheet_message),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium.copy(color = gray)
        )

        // The field is at least 140dp tall. The Done key only clears focus and hides the keyboard;
        // it does not submit the code.
        WelnovikTextField(
            modifier = Modifier.heightIn(min = 140.dp),
            value = invitationCodeText,
            onValueChange = onInvitationCodeChanged,
            inputContainerModifier = Modifier.onFocusEvent { },
            title = stringResource(id = R.string.referral_sheet_input_title),
            placeholder = "",
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontFamily = numberFont
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            messages = messages.toImmutableList()
        )

        // The button is enabled only when the text is not blank, so a whitespace-only code keeps
        // it disabled. It shows a spinner while submitInvitationCode is Loading. Enabling does not
        // check the loading state.
        WelnovikBottomButton(
            text = stringResource(id = R.string.referral_sheet_button_text),
            onClick = onSubmitInvitationCode,
            type = WelnovikButtonType.Fill,
            textColor = Color.White,
            enabled = invitationCodeText.isNotBlank(),
            isLoading = submitInvitationCode is DataStateEmpty.Loading,
        )
    }
}

@Preview
@Composable
fun ReferralSheetContentPrev() {
    PreviewWrapper {
        // With no text and the Empty state, the preview shows the disabled button and the helper
        // line only.
        ReferralSheetContent(
            modifier = Modifier,
            invitationCodeText = "",
            onInvitationCodeChanged = { },
            onSubmitInvitationCode = { },
            submitInvitationCode = DataStateEmpty.Empty
        )
    }
}

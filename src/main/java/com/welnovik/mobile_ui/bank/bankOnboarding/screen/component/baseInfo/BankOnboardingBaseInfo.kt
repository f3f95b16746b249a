/*
 * Renders the base-information step of bank onboarding: a serial-number input bound to a view
 * model, the stage's info card, an optional support call row and a bottom submit button. Data
 * flows one way. The view model exposes the serial number, error messages and support phone as
 * flows that the screen collects. Edits go back through onUpdateSerialNumber. On submit, the view
 * model classifies the serial number, and the screen either hands it to the caller through
 * onNextStepButtonClick or pushes an error that the field then shows. The previews at the end
 * render the pieces with preview stage data.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.activation.model.FieldUiModel
import com.welnovik.domain.repository.activation.model.PageInfoItemUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo.model.SerialNumberValidation
import com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.ScreenProp

import kotlinx.collections.immutable.persistentListOf

/**
 * Entry composable for the step. It reads three view-model flows as lifecycle-aware state, so each
 * emission recomposes the screen. Only the first entry of step.fields is used: it supplies the
 * input's title and the field key sent on submit. When fields is empty, no input is drawn and that
 * key is null.
 */
@Composable
fun BankOnboardingBaseInfo(
    viewModel: BankOnboardingBaseInfoViewModel = hiltViewModel(),
    step: StageUiModel,
    isButtonLoading: Boolean,
    onSetScreenProp: (ScreenProp) -> Unit,
    modifier: Modifier,
    onNextStepButtonClick: (serialNumber: String, stepKey: String,fieldKey:String?) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onDialPhoneNumber: (String) -> Unit
) {

    // Used to dismiss the keyboard both on the IME Done action and before the submit logic runs.
    val focusManager = LocalFocusManager.current
    // Drives the input's value and the button's enabled flag; a blank value (empty or whitespace
    // only) keeps the button disabled.
    val serialNumber by viewModel.serialNumber.collectAsStateWithLifecycle()
    // A non-empty list both supplies the field's messages and switches it into its error state.
    val errorMessages by viewModel.errorMessages.collectAsStateWithLifecycle()
    // A null value hides the support row entirely.
    val supportPhoneNumber by viewModel.supportPhoneNumber.collectAsStateWithLifecycle()

    // set top bar prop
    onSetScreenProp(
        ScreenProp(
            title = stringResource(R.string.bank_onboarding_screen_title_base_info),
            enableIcon = true
        )
    )

    // Keyed on Unit, so the visit event fires once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.submitVisitEvent()
    }

    // The Box lets the button be aligned to the bottom independently of the scrolling-free column
    // stacked from the top.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.padding(20.dp)) {
            BaseInfoHeader()
            // The input is enabled only when infoStatus matches "open" case-insensitively, so
            // "OPEN" or "Open" enable it and a null status disables it.
            step.fields.firstOrNull()?.let { field->
                WelnovikTextField(
                    value = serialNumber,
                    title = field.title,
                    placeholder = stringResource(R.string.bank_onboarding_screen_base_info_place_holder),
                    enabled = step.infoStatus?.lowercase() == "OPEN".lowercase(),
                    onValueChange = viewModel::onUpdateSerialNumber,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        color = gray,
                        fontFamily = numberFont
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    messages = errorMessages,
                    hasError = errorMessages.isNotEmpty()
                )
            }

            // Separates the input area from the stage information below it.
            HorizontalDivider(modifier = Modifier.padding(vertical = 20.dp), color = gray_7)

            // BaseInfo emits nothing when the stage has no page info, so this bottom padding then
            // has no effect.
            BaseInfo(step = step, modifier = Modifier.padding(bottom = 12.dp))

            // The tap handler passes the same number shown in the label to onDialPhoneNumber.
            supportPhoneNumber?.let { phoneNumber ->
                BaseInfoCallSupport(
                    phoneNumber = phoneNumber,
                    onCallSupportClick = {
                        onDialPhoneNumber(phoneNumber)
                    },
                    modifier = Modifier.padding(12.dp)
                )
            }
        }

        // submit button
        val isSerialNumberNotValidMessage =
            stringResource(R.string.bank_onboarding_screen_base_info_wrong_serial_number)
        // Both messages are resolved here in composable scope because the onClick lambda below is
        // not composable and cannot call stringResource.
        val isSerialNumberEqualToNationalCodeMessage =
            stringResource(R.string.bank_onboarding_screen_base_info_serial_number_is_equal_national_code)
        // On click, the order is: clear focus, record the start event, then validate. As a result,
        // the start event is recorded even when validation fails.
        WelnovikBottomButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(R.string.bank_onboarding_screen_button_text_base_info),
            type = WelnovikButtonType.Fill,
            textColor = Color.White,
            enabled = !serialNumber.isBlank(),
            isLoading = isButtonLoading,
            onClick = {
                focusManager.clearFocus()
                viewModel.onStartBankOnboardingClickEvent()
                val isSerialNumberEqualNationalCode =
                    viewModel.isSerialNumberValid(serialNumber)
                when (isSerialNumberEqualNationalCode) {

                    // Valid input goes to the caller with the step key and the first field's key,
                    // and the video-verification event is recorded after that callback returns.
                    SerialNumberValidation.VALID -> {
                        onNextStepButtonClick(serialNumber, step.key, step.fields.firstOrNull()?.key)
                        viewModel.onVideoVerificationClickEvent()
                    }

                    // The serial number matched the national code; the field shows this error with
                    // a close-circle icon and the caller is not called.
                    SerialNumberValidation.IS_EQUAL_TO_NATIONAL_CODE -> {
                        viewModel.updateErrorMessages(
                            message = WelnovikTextFieldMessageItem(
                                text = isSerialNumberEqualToNationalCodeMessage,
                                iconId = R.drawable.ic_close_circle,
                                type = TextFieldMessageType.ERROR
                            )
                        )
                    }

                    // Any other invalid input gets the generic wrong-serial message with the same
                    // icon and error type.
                    SerialNumberValidation.NOT_VALID -> {
                        viewModel.updateErrorMessages(
                            message = WelnovikTextFieldMessageItem(
                                text = isSerialNumberNotValidMessage,
                                iconId = R.drawable.ic_close_circle,
                                type = TextFieldMessageType.ERROR
                            )
                        )
                    }
                }
            }
        )
    }
}

/**
 * Makes the whole row the click target, so tapping either the icon or the text calls
 * onCallSupportClick. The icon has no content description, so the text carries the meaning for
 * accessibility.
 */
@Composable
fun BaseInfoCallSupport(
    phoneNumber: String,
    onCallSupportClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .debounceClickable(onClick = onCallSupportClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_support),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(turquoise)
        )
        Spacer(modifier = Modifier.size(8.dp))
        // Shows the localized call-support label followed by a single space and the raw phone
        // number, drawn in the number font.
        Text(
            text = "${stringResource(R.string.bank_onboarding_screen_base_info_call_support)} $phoneNumber",
            style = MaterialTheme.typography.labelMedium.copy(
                color = turquoise,
                fontWeight = FontWeight.Medium,
                fontFamily = numberFont
            )
        )
    }
}

/**
 * Shows only the infos of the first pageInfo entry. If pageInfo is null or empty, or that entry's
 * infos are null or empty, it returns before drawing anything, which hides the stage title and
 * description as well.
 */
@Composable
private fun BaseInfo(step: StageUiModel, modifier: Modifier) {
    val pageInfo = step.pageInfo?.firstOrNull()?.infos
    if (pageInfo.isNullOrEmpty()) return
    Column(modifier = modifier) {
        // A null title or description is simply skipped; the card still renders.
        step.title?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        step.description?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray
                ),
                modifier = Modifier.padding(bottom = 12.dp)
            )
        }
        // Groups the info rows in a thin bordered card with small rounded corners.
        WelnovikCard(
            borderWidth = 0.5.dp,
            borderColor = gray_12,
            cornerRadius = 4.dp
        ) {
            Column {
                pageInfo.forEachIndexed { index, pageInfoItem ->
                    BaseInfoItem(pageInfoItem)
                    // Dividers go only between rows. With three items, lastIndex is 2, so dividers
                    // follow indexes 0 and 1 and none follows the last row.
                    if (index < pageInfo.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            color = gray_7
                        )
                    }
                }
            }
        }
    }

}

/**
 * Lays out one info row at a fixed 56dp height with 16dp padding on every side: icon, gap, label,
 * value.
 */
@Composable
fun BaseInfoItem(item: PageInfoItemUiModel.PageInfoItemInfoUiModel) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        WelnovikIcon(icon = item.icon, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.size(8.dp))
        // The label takes weight 1f, which pushes the value to the row's end. A null label leaves
        // no weighted child, so the value sits right after the icon.
        item.label?.let {
            Text(
                text = it,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    textAlign = TextAlign.Start
                )
            )
        }
        // The value is rendered through toString, so any non-null type displays; a null value
        // leaves only the icon and label.
        item.value?.let {
            Text(
                text = it.toString(),
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont
                )
            )
        }
    }
}

/**
 * Emits the image and the text as two sibling nodes without its own container, so the caller's
 * layout stacks them; inside the screen's Column they appear one above the other.
 */
@Composable
private fun BaseInfoHeader() {
    Image(
        painter = painterResource(R.drawable.img_serial_code),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
    // Three segments: a medium-weight first message, a plain single-space separator, and a gray
    // second message.
    MultiStyleText(
        texts = persistentListOf(
            MultiStyleTextItem(
                text =stringResource(R.string.bank_onboarding_screen_base_info_message_1),
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.Medium
                )
            ),MultiStyleTextItem(
                text =" ",
                style = MaterialTheme.typography.labelMedium
            ) ,MultiStyleTextItem(
                text =stringResource(R.string.bank_onboarding_screen_base_info_message_2),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = gray
                )
            )
        ),
        modifier = Modifier.padding(vertical = 12.dp),
    )
}

/**
 * Preview of the full screen with an empty fields list, so no input is drawn and the layout shows
 * header, card and button only.
 */
@Preview(showBackground = true)
@Composable
fun BaseInfoCallSupportPrev() {
    PreviewWrapper {
        BankOnboardingBaseInfo(
            step = StageUiModel.PREVIEW.copy(
                key = "",
                infoStatus = "OPEN",
                fields = persistentListOf(),
            ),
            isButtonLoading = false,
            onSetScreenProp = {},
            modifier = Modifier.fillMaxSize(),
            onNextStepButtonClick = { _, _,_ -> },
            onDisplayMessage = {},
            onDialPhoneNumber = {}
        )

    }
}

/**
 * Preview of the info card with one pageInfo entry holding two items, which yields two rows
 * separated by one divider under the sample title and description.
 */
@Preview(showBackground = true)
@Composable
fun BaseInfoPrev() {
    PreviewWrapper {
        BaseInfo(
            modifier = Modifier,
            step = StageUiModel.PREVIEW.copy(
                key = "",
                infoStatus = "OPEN",
                title = "عنوان",
                description = "توضیحات",
                pageInfo = persistentListOf(
                    PageInfoItemUiModel(
                        componentName = "",
                        priority = 1,
                        title = "",
                        description = null,
                        infos = persistentListOf(
                            PageInfoItemUiModel.PageInfoItemInfoUiModel("STRING", "عنوان", null, null, "مقدار"),
                            PageInfoItemUiModel.PageInfoItemInfoUiModel("STRING", "عنوان", null, null, "مقدار"),
                        )
                    )
                ),
                fields = persistentListOf(
                    FieldUiModel(
                        title = "جستجوی شعبه/منطقه",
                        type = "str",
                        key = "",
                        isRequired = false,
                        sort = 0
                    )
                )
            )

        )
    }
}

/**
 * Preview of the header image and two-part message in isolation.
 */
@Preview(showBackground = true)
@Composable
fun BaseInfoHeaderPrev() {
    PreviewWrapper {
        BaseInfoHeader()
    }
}

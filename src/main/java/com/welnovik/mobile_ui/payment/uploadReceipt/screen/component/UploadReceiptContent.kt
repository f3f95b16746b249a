/*
 * Renders a receipt-upload form made of a bank account chooser with its sheet, an upload button
 * with an error line and a progress row, a deposit date chooser with a date picker, and a tracking
 * number field. UploadReceiptContent keeps no state of its own. Every value comes from the
 * ReceiptInfo and the flags passed in, and each user action goes back through a callback, so the
 * caller must update receiptInfo, uploading and the flags before anything changes on screen. Each
 * field shows the error held in its ReceiptInfo entry, turned into text by translateToPersian.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.screen.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikDatePicker
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageItem
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.success_7
import com.welnovik.designsystem.R as DesignSystemR
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.mobile_ui.common.component.sheet.fundBankAccounts.FundBankAccountSheet
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.payment.uploadReceipt.viewModel.ReceiptInfo
import com.welnovik.mobile_ui.payment.uploadReceipt.viewModel.ReceiptInfoErrorType

import ir.huri.jcal.JalaliCalendar

import kotlinx.collections.immutable.persistentListOf

/**
 * Emits its pieces as siblings with no wrapping layout, so the layout the caller puts it in
 * decides how they are stacked.
 */
@Composable
fun UploadReceiptContent(
    title: String,
    bankAccounts: List<FundBankAccountItemUiModel>,
    receiptInfo: ReceiptInfo,
    sheetState: SheetState,
    showBankAccountSheet: Boolean,
    onToggleBankAccountSheet: (Boolean) -> Unit,
    onSelectBankAccount: (FundBankAccountItemUiModel) -> Unit,
    showDatePicker: MutableState<Boolean>,
    onToggleDatePicker: (Boolean) -> Unit,
    onConfirmSelectedDate: (JalaliCalendar) -> Unit,
    onLaunchPhotoPicker: () -> Unit,
    onTrackingNumberChanged: (String) -> Unit,
    uploading: DataStateEmpty<Unit>,
    onDismissUploadedReceiptPhoto: () -> Unit,
) {
    // With no account selected, item is null, run is skipped and orEmpty gives an empty string.
    // Otherwise bankName "A" and accountNumber "1234" give "A | 1234".
    val destinationBankAccountText =
        receiptInfo.destinationBankAccount.item?.run {
            "$bankName | $accountNumber"
        }.orEmpty()

    // The title joins the bank-accounts string and the title parameter with a space. Tapping only
    // asks for the sheet, which appears once the caller sets showBankAccountSheet to true.
    WelnovikSelectionButton(
        modifier = Modifier
            .padding(bottom = 20.dp),
        title = "${stringResource(id = R.string.fund_asset_fund_bank_accounts)} $title",
        selectedText = destinationBankAccountText,
        placeHolderText = stringResource(id = R.string.choose_bank_account),
        iconId = R.drawable.ic_arrow_down,
        onClick = {
            onToggleBankAccountSheet(true)
        },
        error = receiptInfo.destinationBankAccount.error?.translateToPersian()
    )

    // The sheet is composed only while the flag is true. It closes itself by calling
    // onToggleBankAccountSheet with false.
    if (showBankAccountSheet) {
        // The list shown is bankAccounts exactly as given. The tapped item goes straight to
        // onSelectBankAccount.
        FundBankAccountSheet(
            bankAccounts = bankAccounts,
            sheetState = sheetState,
            onToggleBankAccountSheet = onToggleBankAccountSheet,
            onSelectBankAccountItem = onSelectBankAccount,
        )
    }

    // The button is disabled only while uploading is Loading, so a second pick cannot start
    // mid-upload. In every other state, success included, a new photo can be picked.
    WelnovikButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        text = stringResource(id = R.string.upload_receipt),
        textColor = gray4,
        rightIconId = R.drawable.ic_upload,
        type = WelnovikButtonType.OUTLINE,
        enabled = uploading !is DataStateEmpty.Loading,
        onClick = onLaunchPhotoPicker
    )

    // Both conditions must hold, so a receipt error is hidden while an upload is running. For
    // example, an UPLOAD_RECEIPT error during Loading stays hidden, and the same error after
    // Success is shown.
    AnimatedVisibility(
        visible = receiptInfo.imageUri.error != null && uploading !is DataStateEmpty.Loading
    ) {
        TextFieldMessageItem(
            item = WelnovikTextFieldMessageItem(
                text = receiptInfo.imageUri.error?.translateToPersian().orEmpty(),
                iconId = R.drawable.ic_close_circle,
                type = TextFieldMessageType.ERROR,
            ),
            modifier = Modifier.padding(top = 4.dp, bottom = 20.dp)
        )
    }

    // The row stays visible through Loading and Success. Any other DataStateEmpty state hides it,
    // and the loading flag picks spinner or icon inside it.
    AnimatedVisibility(
        visible = uploading is DataStateEmpty.Loading
                || uploading is DataStateEmpty.Success,
    ) {
        UploadedReceiptRow(
            onDismissUploadedReceiptPhoto = onDismissUploadedReceiptPhoto,
            loading = uploading is DataStateEmpty.Loading,
            modifier = Modifier.padding(bottom = 20.dp),
        )
    }

    // Numbers are joined without zero padding, so month 5 and day 3 end the text in "/5/3". With
    // no date set, the text is empty.
    val selectedDate =
        receiptInfo.date.item?.run {
            "$year/$month/$day"
        }.orEmpty()

    // Unlike the bank account button, this one passes no icon. Tapping only calls
    // onToggleDatePicker with true.
    WelnovikSelectionButton(
        modifier = Modifier
            .padding(bottom = 20.dp),
        title = stringResource(id = R.string.deposit_date),
        selectedText = selectedDate,
        placeHolderText = stringResource(id = R.string.enter_date_on_receipt),
        iconId = null,
        onClick = {
            onToggleDatePicker(true)
        },
        error = receiptInfo.date.error?.translateToPersian(),
    )

    // Visibility is read from the showDatePicker MutableState itself, not from onToggleDatePicker.
    // The picker therefore opens only if that callback writes to this same state. A confirmed
    // choice arrives as a JalaliCalendar in onConfirmSelectedDate.
    WelnovikDatePicker(
        show = showDatePicker,
        onConfirmButtonClick = onConfirmSelectedDate
    )

    // The focus manager is read during composition so the keyboard's Done action can clear focus
    // from the tracking number field.
    val focusManager = LocalFocusManager.current
    // The text shown is always receiptInfo.trackingNumber. Typed text appears only after the
    // caller stores what onTrackingNumberChanged receives. KeyboardType.Number only asks for a
    // numeric keyboard and does not filter input.
    WelnovikTextField(
        title = stringResource(id = R.string.payment_receipt_input_title_tracking_number),
        value = receiptInfo.trackingNumber.item.orEmpty(),
        onValueChange = onTrackingNumberChanged,
        placeholder = stringResource(id = R.string.receipt_id_example),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            fontFamily = numberFont,
            color = gray,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
        ),
        messages = receiptInfo.trackingNumber.error?.let {
            // A set error becomes one ERROR message. Without an error, an empty persistent list is
            // passed so the field shows no messages.
            persistentListOf(
                WelnovikTextFieldMessageItem(
                    text = it.translateToPersian(),
                    iconId = R.drawable.ic_close_circle,
                    type = TextFieldMessageType.ERROR,
                )
            )
        } ?: persistentListOf(),
    )
}

/**
 * The modifier has no default and is applied before the background, so padding from the caller,
 * such as the 20 dp bottom padding above, sits outside the green rounded area.
 */
@Composable
fun UploadedReceiptRow(
    onDismissUploadedReceiptPhoto: () -> Unit,
    loading: Boolean = false,
    modifier: Modifier,
) {
    // SpaceBetween pushes the icon and label group to the start and the close icon to the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = success_7,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The attach icon and the spinner are both 18 dp, so switching between them does not
            // move the label.
            if (!loading) {
                Image(
                    painter = painterResource(id = R.drawable.ic_attach_square),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(18.dp),
                    color = gray,
                    strokeWidth = 1.5.dp,
                )
            }
            Spacer(modifier = Modifier.size(8.dp))

            // The label follows the same loading flag as the icon, showing the uploading text
            // during Loading and the receipt text otherwise.
            Text(
                text = stringResource(
                    id = if (loading) {
                        R.string.uploading
                    } else {
                        R.string.bank_receipt
                    }
                ),
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium
                )
            )
        }

        // The close icon stays clickable while loading too, so onDismissUploadedReceiptPhoto can
        // fire during an upload. Clicks go through debounceClickable with a 400 ms delay argument.
        Image(
            painter = painterResource(id = DesignSystemR.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .debounceClickable(delayMillis = 400L) {
                    onDismissUploadedReceiptPhoto.invoke()
                }
        )
    }
}

/**
 * Maps each of the four ReceiptInfoErrorType values to a string resource. Because the when has no
 * else branch, a new enum value stops compilation until it is mapped. It is Composable because
 * stringResource needs composition, so it can only be called from composable code.
 */
@Composable
fun ReceiptInfoErrorType.translateToPersian(): String {
    return when (this) {
        ReceiptInfoErrorType.BANK_ACCOUNT -> stringResource(id = R.string.upload_receipt_error_bank_account)
        ReceiptInfoErrorType.UPLOAD_RECEIPT -> stringResource(id = R.string.upload_receipt_error_upload_receipt)
        ReceiptInfoErrorType.DATE -> stringResource(id = R.string.upload_receipt_error_date)
        ReceiptInfoErrorType.TRACK_NUMBER -> stringResource(id = R.string.upload_receipt_error_track_number)
    }
}

/**
 * Preview entry point that renders UploadReceiptContentPreview inside PreviewWrapper.
 */
@Preview
@Composable
fun UploadReceiptContentPrev() {
    PreviewWrapper {
        UploadReceiptContentPreview()
    }
}

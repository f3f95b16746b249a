/*
 * Shows one fund transaction as a receipt inside a dismissable dialog and lets the user share that
 * receipt as an image. The transaction status picks the icon, its tint, its container color and
 * the status label, while the amount, date, fund name, trace number and payment method fill the
 * rows below. Only the content inside the capturable box becomes the bitmap, so the share button
 * is left out of the shared image. Sharing runs on a coroutine scope tied to the composition, and
 * capture or share errors are caught and dropped.
 */
package com.welnovik.mobile_ui.fund.transation.screen.component

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikInfoRowValueType
import com.welnovik.designSystem.common.DashedDivider
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.TransactionItemUiModel
import com.welnovik.mobile_ui.bank.common.helper.onCaptureAndShareImage
import com.welnovik.mobile_ui.fund.transation.screen.util.getTransactionContainerColor
import com.welnovik.mobile_ui.fund.transation.screen.util.getTransactionIcon
import com.welnovik.mobile_ui.fund.transation.screen.util.getTransactionTintColor
import com.welnovik.mobile_ui.fund.transation.screen.util.translatePaymentMethod
import com.welnovik.mobile_ui.fund.transation.screen.util.translateTransactionStatus

import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController

import kotlinx.coroutines.launch

@Composable
fun TransactionDialog(transaction: TransactionItemUiModel, onDismiss: () -> Unit) {
    // Coroutines launched here are cancelled when the dialog leaves the composition, so dismissing
    // it during a capture stops the share.
    val scope = rememberCoroutineScope()
    // The context is read during composition because the share helper needs it later, inside a
    // coroutine where composition locals cannot be read.
    val context = LocalContext.current
    // This is a plain local rather than Compose state, so assigning it never triggers
    // recomposition. It is set back to null each time the function recomposes.
    var bitmap: Bitmap? = null

    // The same controller is attached to the box through the capturable modifier and is called by
    // the share lambda. That link decides which content ends up in the image.
    val captureController = rememberCaptureController()
    // The title is resolved here because stringResource is composable and cannot be called from
    // the coroutine below.
    val shareReceiptModalTitle =
        stringResource(R.string.bank_receipt_modal_title)

    // On click, this captures the box, converts the result to a platform bitmap and hands it to
    // the share helper, all without blocking the UI thread.
    val onShareReceiptImage: () -> Unit = {
        scope.launch {
            // captureAsync returns a deferred result at once. The actual image is only available
            // after await suspends until drawing finishes.
            val bitmapAsync = captureController.captureAsync()
            try {
                // The capture produces a Compose ImageBitmap. The share helper takes an
                // android.graphics.Bitmap, so it is converted here.
                bitmap = bitmapAsync.await().asAndroidBitmap()
                bitmap?.let {
                    onCaptureAndShareImage(it, context, shareReceiptModalTitle)
                }
            } catch (error: Throwable) {
                // capture or share failures are ignored
            }
        }
    }

    // Both a back press and a tap outside call onDismiss. The dialog only closes if the caller
    // stops composing it in response.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true, dismissOnClickOutside = true
        )
    ) {
        // This outer column holds both the captured receipt and the share button, so the clip and
        // background apply to both.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(ScallopedShape())
                .background(Color.White, RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Everything inside this box, and nothing outside it, is drawn into the shared bitmap.
            Box(
                modifier = Modifier.capturable(captureController),
                contentAlignment = Alignment.TopStart
            ) {
                // The white background sits inside the capturable area, so the shared image gets
                // an opaque white backdrop.
                Column(
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(vertical = 18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // All three visual values come from the status alone, so a status with a new
                    // icon or color only needs changes in the util mappings.
                    val icon = transaction.status.getTransactionIcon()
                    val tintColor = transaction.status.getTransactionTintColor()
                    val containerColor =
                        transaction.status.getTransactionContainerColor()

                    // A 60dp box with a 30dp corner radius is a full circle. Its 8dp padding
                    // leaves 60 − 16 = 44dp, which fits the 40dp icon.
                    WelnovikIcon(
                        icon = icon,
                        iconModifier = Modifier.size(40.dp),
                        modifier = Modifier
                            .size(60.dp)
                            .background(containerColor, RoundedCornerShape(30.dp))
                            .padding(8.dp),
                        tint = tintColor
                    )
                    // translateTransactionStatus returns a string resource id, which is resolved
                    // here for the current locale.
                    Text(
                        stringResource(transaction.status.translateTransactionStatus()),
                        modifier = Modifier.padding(vertical = 6.dp),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The amount is turned into a string, passed through formatNumber, and then
                    // the rial label is appended after a space.
                    Text(
                        "${transaction.amount.toString().formatNumber()} ${
                            stringResource(
                                R.string.rial
                            )
                        }",
                        modifier = Modifier.padding(bottom = 6.dp),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.Bold,
                            fontFamily = numberFont
                        ),
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 24.dp),
                        color = gray_7
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp, horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The row shows updatedAt when present and falls back to createdAt
                        // otherwise. The raw string is shown without reformatting.
                        WelnovikInfoRow(
                            title = stringResource(R.string.date).collen(),
                            value = transaction.updatedAt ?: transaction.createdAt,
                            valueType = WelnovikInfoRowValueType.Text,
                            valueStyle = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        // Padding on an empty Spacer adds 8dp above and 8dp below, giving a 16dp
                        // gap between rows.
                        Spacer(Modifier.padding(vertical = 8.dp))
                        WelnovikInfoRow(
                            title = stringResource(R.string.regard).collen(),
                            value = transaction.fundName,
                            valueType = WelnovikInfoRowValueType.Text,
                            valueStyle = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Spacer(Modifier.padding(vertical = 8.dp))
                        // A missing trace number is shown as "-" so the row still appears.
                        WelnovikInfoRow(
                            title = stringResource(R.string.tracking_code).collen(),
                            value = transaction.traceNo ?: "-",
                            valueType = WelnovikInfoRowValueType.Text,
                            valueStyle = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                    // The dashed line splits the date, fund and tracking details from the payment
                    // section, and it is included in the captured image.
                    DashedDivider(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 24.dp)
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // When paymentMethod is null, the lonely_dash resource is used. Otherwise
                        // translatePaymentMethod supplies the resource id, so both paths go
                        // through stringResource.
                        WelnovikInfoRow(
                            title = stringResource(R.string.transaction_dialog_payment_type).collen(),
                            value = stringResource(
                                transaction.paymentMethod?.translatePaymentMethod() ?: R.string.lonely_dash
                            ),
                            valueType = WelnovikInfoRowValueType.Text,
                            valueStyle = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }

            // The button sits outside the capturable box, so it does not appear in the shared
            // receipt. Each tap starts a separate capture and share.
            WelnovikButton(
                modifier = Modifier.padding(bottom = 32.dp),
                text = stringResource(R.string.transaction_dialog_share_button_text),
                leftIconId = R.drawable.ic_share_fill,
                textColor = gray4,
                type = WelnovikButtonType.TEXT,
                color = Color.White,
                onClick = onShareReceiptImage
            )
        }
    }
}

/**
 * The preview only renders the empty wrapper, so the dialog itself is not shown here.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun TransactionDialogPrev() {
    PreviewWrapper {
    }
}

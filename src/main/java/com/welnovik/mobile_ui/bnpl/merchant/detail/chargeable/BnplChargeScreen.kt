/*
 * Shows a full-screen panel where the user enters a purchase amount for a merchant, checks it
 * against a minimum, and passes the digits to onChargeWallet. BnplChargeScreen owns the saved
 * amount string and derives hasError and the hint message from it. ChargeTextField only renders
 * these and reports edits and the keyboard Done action back. The amount reaches onChargeWallet
 * either from Done or from the bottom button, and each path applies its own check of the same
 * bounds. PhoneNumberNoticeRow measures the first line of its text and uses that height to place
 * the warning icon.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.text.isDigitsOnly

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.helper.toPrice
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_8
import com.welnovik.mobile_ui.common.util.MeasuredText
import com.welnovik.mobile_ui.common.util.rememberImageYOffset

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Sizes the notice icon and is also passed into its offset calculation, so both use the same size.
 */
private val warningIconSizeDp: Dp = 18.dp

/**
 * visible drives the enter and exit animation. onDismiss is shared by the system back action and
 * the close icon. onChargeWallet receives the amount as the typed digit string, not as a parsed
 * number.
 */
@Composable
fun BnplChargeScreen(
    modifier: Modifier = Modifier,
    visible: Boolean,
    backgroundColor: Color = Color.White,
    merchantLogoUrl: String?,
    minChargeLimit: Long,
    merchantName: String,
    phoneNumber: String,
    onDismiss: () -> Unit,
    onChargeWallet: (String) -> Unit,
) {
    // Expands in from the end edge and shrinks back toward it. The content stays in composition
    // only while visible or while the exit animation runs.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = expandHorizontally(expandFrom = Alignment.End),
        exit = shrinkHorizontally(shrinkTowards = Alignment.End)
    ) {
        // Because it is registered inside the animated content, back is intercepted only while
        // that content is composed.
        BackHandler(onBack = onDismiss)

        // rememberSaveable keeps the typed amount across configuration changes. Destructuring
        // splits it into the current value and its setter.
        val (value, setValue) = rememberSaveable { mutableStateOf("") }
        val hasError by remember(value) {
            derivedStateOf {
                // Non-empty text is an error if it is not all digits or if it parses below
                // minChargeLimit. With minChargeLimit 100000, "50000" is an error and "150000" is
                // not. A digit string too long for Long parses to null, falls back to
                // Long.MAX_VALUE, and so is not flagged.
                value.isNotEmpty() && (!value.isDigitsOnly() || (value.isDigitsOnly() && (value.toLongOrNull() ?: Long.MAX_VALUE) < minChargeLimit))
            }
        }
        // Keyed on hasError, so the list is rebuilt only when the error state flips.
        val messages by remember(hasError) {
            derivedStateOf {
                // Exactly one message is always shown, stating the minimum amount. Only its icon
                // and message type switch between the neutral hint and the error.
                persistentListOf(
                    WelnovikTextFieldMessageItem(
                        text = "حداقل مبلغ ${minChargeLimit.toPrice()} ریال است.",
                        iconId = if (hasError) {
                            R.drawable.ic_warning_filled_2
                        } else {
                            R.drawable.ic_warning_filled
                        },
                        type = if (hasError) {
                            TextFieldMessageType.ERROR
                        } else {
                            TextFieldMessageType.MESSAGE
                        }
                    )
                )
            }
        }

        Column(
            modifier = Modifier.background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The close icon calls the same onDismiss as back, so both exits behave alike.
            WelnovikTopBar(
                title = "مبلغ خرید",
                rightIconId = R.drawable.ic_close_black,
                onRightIconClick = onDismiss,
                backgroundColor = backgroundColor,
                iconBackgroundColor = backgroundColor
            )

            // Fills the remaining height and scrolls when its content is taller than the space
            // left.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(48.dp))
                // Without a URL the logo is skipped, but both 48 dp spacers around it remain.
                if (merchantLogoUrl != null) {
                    NetworkImage(
                        modifier = Modifier.size(120.dp),
                        url = merchantLogoUrl
                    )
                }
                Spacer(Modifier.height(48.dp))
                ChargeTextField(
                    value = value,
                    // Only digit input is accepted
                    setValue = { input ->
                        if (input.isDigitsOnly()) {
                            // Any edit containing a non-digit is dropped and the previous value
                            // stays. Pasted text with separators is therefore rejected as a whole.
                            setValue(input)
                        }
                    },
                    onDone = {
                        if (value.isNotEmpty() && !hasError) {
                            // Done charges only for non-empty, error-free input. In every other
                            // case the keyboard action does nothing.
                            onChargeWallet(value)
                        }
                    },
                    merchantName = merchantName,
                    hasError = hasError,
                    messages = messages
                )
                Spacer(modifier = Modifier.weight(1f))
                PhoneNumberNoticeRow(
                    merchantName = merchantName,
                    phoneNumber = phoneNumber
                )
                HorizontalDivider()
                // Checked here directly rather than through hasError, and it also requires
                // non-empty text. Empty input has no error, yet the button stays disabled.
                val isButtonEnabled = value.isNotEmpty() && value.isDigitsOnly() && (value.toLongOrNull() ?: Long.MAX_VALUE) >= minChargeLimit
                // imePadding lifts the button above the on-screen keyboard. The click sends the
                // current value without re-checking it, relying on enabled.
                WelnovikButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp)
                        .imePadding(),
                    text = "ورود به درگاه",
                    onClick = { onChargeWallet(value) },
                    enabled = isButtonEnabled,
                    type = WelnovikButtonType.Fill,
                    size = WelnovikButtonSize.XLARGE
                )
            }
        }

    }
}

/**
 * Builds a warning-styled note from merchantName and a bold phoneNumber, with an icon placed
 * beside the first line.
 */
@Composable
private fun PhoneNumberNoticeRow(
    merchantName: String,
    phoneNumber: String
) {
    // The first padding is an outer margin outside the rounded background. The second padding
    // insets the content within it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .background(
                warning_8,
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Starts at 0 until MeasuredText reports the first line height. It is saved, so a restored
        // screen keeps the last measured value.
        var firstLineHeightPx by rememberSaveable { mutableFloatStateOf(0f) }
        // Recomputed from the measured first-line height and the icon size, so the icon's vertical
        // position follows the text's first line.
        val imageYOffset = firstLineHeightPx.rememberImageYOffset(warningIconSizeDp)

        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_warning_filled),
            contentDescription = null,
            colorFilter = ColorFilter.tint(warning),
            modifier = Modifier
                .size(warningIconSizeDp)
                .offset(y = imageYOffset)
        )

        // onFirstLineMeasured writes the state above, which recomposes the row and moves the icon.
        MeasuredText(
            annotatedString = buildAnnotatedString {
                withStyle(bodyStyle) {
                    append("اعتبار فیروزه به حساب کاربری ")

                    append(merchantName)

                    append(" با شماره ")

                    // Copies the body style with bold weight. The nested withStyle applies it only
                    // to the phone number.
                    val boldStyle = bodyStyle.copy(fontWeight = FontWeight.Bold)
                    withStyle(boldStyle) {
                        append(phoneNumber)
                    }

                    append(" اضافه خواهد شد.")
                }
            },
            onFirstLineMeasured = { height ->
                firstLineHeightPx = height
            }
        )

    }
}

/**
 * Stateless wrapper: it shows the value, hasError and messages computed by the caller, and
 * forwards edits and Done unchanged.
 */
@Composable
private fun ChargeTextField(
    value: String,
    setValue: (String) -> Unit,
    onDone: () -> Unit,
    merchantName: String,
    hasError: Boolean,
    messages: PersistentList<WelnovikTextFieldMessageItem>
) {
    // The Number keyboard with ImeAction.Done routes the keyboard's Done key to onDone. The PRICE
    // entry type and the rial trailing text are set here for amount display.
    WelnovikTextField(
        modifier = Modifier.padding(horizontal = 20.dp),
        value = value,
        onValueChange = setValue,
        title = "مبلغ خرید از $merchantName",
        placeholder = "مبلغ خرید را وارد کنید",
        textStyle = getTextFieldTextStyle(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onDone.invoke()
            }
        ),
        trailingTextId = R.string.rial,
        messages = messages,
        hasError = hasError,
        entryType = WelnovikTextFieldInputType.PRICE,
        borderColor = gray_2,
        inputBackgroundColor = gray_12
    )
}

/**
 * Composable because it reads MaterialTheme. It renders the amount in the number font with a fixed
 * 24 sp line height.
 */
@Composable
private fun getTextFieldTextStyle(): TextStyle {
    return MaterialTheme.typography.bodyMedium.copy(
        lineHeight = 24.sp,
        fontFamily = numberFont,
        letterSpacing = 0.01.em,
        color = gray4
    )
}

/**
 * A composable getter, so the theme typography is read on each access instead of once when the
 * file loads.
 */
private val bodyStyle: SpanStyle
    @Composable get() = MaterialTheme.typography.bodyMedium.copy(
        lineHeight = 24.sp,
        fontFamily = numberFont,
        fontWeight = FontWeight.Normal
    ).toSpanStyle()

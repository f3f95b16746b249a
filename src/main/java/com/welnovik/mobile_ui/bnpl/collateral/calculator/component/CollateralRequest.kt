/*
 * Renders a stateless card in which the user picks a requested credit amount with a slider or a
 * numeric price field, and sees how many collateral units that amount requires. When the request
 * is chargeable, it also shows how many units are missing and a button that leads to buying more.
 * Every value comes from the caller, and every edit goes back out through setSelectedAmount,
 * setSliderValue and onSliderValueChangeFinished. Nothing here links the slider to the text field,
 * so the caller must keep the two in step. Two private composable getters build the shared text
 * styles from the current MaterialTheme typography.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray1
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise_7

import kotlinx.collections.immutable.persistentListOf

/**
 * Draws the whole calculator from hoisted state. minSelectableAmount and maxSelectableAmount go
 * unchanged to the slider as its bounds, and selectedAmount is the raw text of the field.
 * isChargeable decides whether the missing-funds row and its button are drawn at all.
 */
@Composable
fun CreditRequest(
    modifier: Modifier = Modifier,
    isChargeable: Boolean,
    increaseAssetButtonText: String,
    requiredFundUnit: Long,
    missingFundUnit: Long,
    minSelectableAmount: Long,
    maxSelectableAmount: Long,
    textFieldHasError: Boolean,
    textFieldHint: String?,
    selectedAmount: String,
    setSelectedAmount: (String) -> Unit,
    sliderValue: Float,
    setSliderValue: (Float) -> Unit,
    onSliderValueChangeFinished: () -> Unit,
    navigateToBuyFundsScreen: () -> Unit,
) {
    // The outer card uses a gray background and a 3dp border, so the white-free header row reads
    // as a frame around the inner card.
    WelnovikCard(
        modifier = modifier,
        backgroundColor = gray_12,
        borderWidth = 3.dp,
        cornerRadius = 12.dp,
    ) {
        Column(
            modifier = Modifier.padding(
                start = 4.dp,
                top = 16.dp,
                end = 4.dp,
                bottom = 4.dp
            )
        ) {
            // The header row sits 16dp above the inner card. It pairs a fixed 18dp calculator icon
            // with the caller's title text, and the icon is decorative, with no content
            // description.
            Row(
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 8.dp,
                    top = 0.dp,
                    bottom = 16.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.calculator_outline),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Text(
                    text = increaseAssetButtonText,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.1.em,
                        color = gray,
                        lineHeight = 24.sp,
                    )
                )
            }
            WelnovikCard(
                cornerRadius = 12.dp,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                ) {
                    // The slider writes through setSliderValue while dragging.
                    // onSliderValueChangeFinished fires once a drag ends, which gives the caller
                    // one point at which to settle the amount.
                    CollateralCalculatorSlider(
                        min = minSelectableAmount,
                        max = maxSelectableAmount,
                        sliderValue = sliderValue,
                        setSliderValue = setSliderValue,
                        onSliderValueChangeFinished = onSliderValueChangeFinished,
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                    // The hint becomes a single ERROR-type message only when it is non-null and
                    // non-empty. hasError is passed separately, so the field can show error
                    // styling with no message text. The rial suffix appears only once the text is
                    // non-empty, so an empty field shows just the placeholder.
                    WelnovikTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 20.dp),
                        value = selectedAmount,
                        onValueChange = setSelectedAmount,
                        placeholder = "مبلغ اعتبار درخواستی را وارد کنید",
                        textStyle = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Medium,
                            fontFamily = numberFont,
                            letterSpacing = 0.1.em,
                            color = gray4,
                            lineHeight = 24.sp,
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        messages = if (!textFieldHint.isNullOrEmpty()) persistentListOf(
                            WelnovikTextFieldMessageItem(
                                text = textFieldHint,
                                iconId = null,
                                type = TextFieldMessageType.ERROR
                            )
                        ) else persistentListOf(),
                        hasError = textFieldHasError,
                        trailingTextId = if (selectedAmount.isNotEmpty()) R.string.rial else null,
                        entryType = WelnovikTextFieldInputType.PRICE,
                        placeHolderTextStyle = MaterialTheme.typography.bodyMedium.copy(color = gray_2)
                    )
                    // The first padding comes before the background and acts as an outer margin;
                    // the second comes after it and pads the content. The bottom margin is 12dp
                    // only when the chargeable row follows, and 0dp otherwise, so no gap is left
                    // at the bottom.
                    Row(
                        modifier = Modifier
                            .padding(bottom = if (isChargeable) 12.dp else 0.dp)
                            .fillMaxWidth()
                            .background(
                                color = turquoise_7,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label reads "required collateral" and sits on the left, with the
                        // amount pushed to the far end by SpaceBetween.
                        Text(
                            text = "وثیقه مورد نیاز",
                            style = requiredFundRequestTextStyle
                        )
                        // The count is drawn semi-bold in the number font, followed by a units
                        // word in the plain style. For example, requiredFundUnit = 5 renders as
                        // "5" plus " واحد".
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = requiredFundRequestTextStyle.copy(
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = numberFont
                                    ).toSpanStyle(),
                                ) {
                                    append(requiredFundUnit.toString())
                                }
                                withStyle(
                                    style = requiredFundRequestTextStyle.toSpanStyle()
                                ) {
                                    append(" واحد")
                                }
                            }
                        )
                    }
                    // This row is composed only for chargeable requests. Non-chargeable ones show
                    // no shortfall text and no buy button.
                    if (isChargeable) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = buildAnnotatedString {
                                    // A positive shortfall builds "you need N more units", with N
                                    // in bold. For example, missingFundUnit = 3 gives "نیاز به " +
                                    // "3 واحد " + "بیشتر دارید". Zero or any negative value falls
                                    // to the "your assets are enough" message instead.
                                    if (missingFundUnit > 0) {
                                        withStyle(missingFundsTextStyle) {
                                            append("نیاز به ")
                                        }
                                        withStyle(missingFundsTextStyle.copy(fontWeight = FontWeight.SemiBold)) {
                                            append("$missingFundUnit واحد ")
                                        }
                                        withStyle(missingFundsTextStyle) {
                                            append("بیشتر دارید")
                                        }
                                    } else {
                                        withStyle(missingFundsTextStyle) {
                                            append("دارایی شما برای ضمانت کافی است")
                                        }
                                    }
                                },
                                modifier = Modifier.padding(end = 4.dp)
                            )
                            // The button is enabled on the same missingFundUnit > 0 test as the
                            // message. It is therefore active only when a shortfall is shown, and
                            // greyed out when the assets already cover the requirement.
                            WelnovikButton(
                                onClick = navigateToBuyFundsScreen,
                                text = "افزایش دارایی",
                                type = WelnovikButtonType.OUTLINE,
                                textColor = gray4,
                                size = WelnovikButtonSize.SMALL,
                                radius = 12.dp,
                                height = 30.dp,
                                enabled = missingFundUnit > 0,
                            )
                        }
                    }
                }
                // Adds 12dp of height after the content column inside the inner card.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * The getter is composable because it reads MaterialTheme, and it rebuilds the style on every read
 * during composition. The label uses it whole, and the amount spans use it through toSpanStyle.
 */
private val requiredFundRequestTextStyle: TextStyle
    @Composable get() = MaterialTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.1.em,
        color = gray4,
        lineHeight = 24.sp
    )

/**
 * The getter is exposed as a SpanStyle because it is only used inside withStyle blocks of
 * annotated strings. Its fixed 12sp size overrides whatever size labelMedium defines.
 */
private val missingFundsTextStyle: SpanStyle
    @Composable get() = MaterialTheme.typography.labelMedium.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        color = gray1,
        fontFamily = numberFont,
        lineHeight = 22.sp
    ).toSpanStyle()

/*
 * Draws a bottom action bar: a shadowed, padded column that can show a warning message, then a
 * rules-confirmation control, then a row of one or two buttons. WelnovikBottomButton first merges
 * its alias parameters into one set of values and passes them to ButtonsRow, which lays out the
 * primary button and, when second text is given, a second one beside it. MessageRow draws the
 * warning icon and text. No state is kept between recompositions, so every value comes from the
 * parameters of the current call.
 */
package com.welnovik.designSystem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designsystem.R

@Composable
fun WelnovikBottomButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    type: WelnovikButtonType = WelnovikButtonType.Fill,
    textColor: Color = gray4,
    enabled: Boolean = true,
    iconId: Int? = null,
    rightIconId: Int? = null,
    secondButtonText: String? = null,
    onSecondButtonClick: () -> Unit = {},
    secondButtonType: WelnovikButtonType = WelnovikButtonType.OUTLINE,
    secondTextColor: Color = gray4,
    secondIconId: Int? = null,
    isLoading: Boolean = false,
    isRuleConfirmed: Boolean? = null,
    onDisplayRules: (() -> Unit)? = null,
    onConfirmRule: ((Boolean) -> Unit)? = null,
    message: String? = null,
    messageColor: Color = gray,
    backgroundColor: Color = Color.White,
    elevation: Dp = 4.dp,
    buttonText: String? = null,
    title: String? = null,
    onButtonClick: (() -> Unit)? = null,
    onButtonClicked: (() -> Unit)? = null,
    buttonType: WelnovikButtonType? = null,
    isEnable: Boolean? = null,
    isEnabled: Boolean? = null,
    enable: Boolean? = null,
    loading: Boolean? = null,
    containerColor: Color? = null,
    contentColor: Color? = null,
    horizontalPadding: Dp = 20.dp,
) {
    // The other names callers give the first button's settings; containerColor is the bar's
    // colour and contentColor the first button's text colour.
    val text = buttonText ?: title ?: text
    // onButtonClick wins over onButtonClicked, which wins over onClick, so passing both
    // onButtonClick and onClick runs only onButtonClick.
    val onClick = onButtonClick ?: onButtonClicked ?: onClick
    val type = buttonType ?: type
    // The first non-null of isEnable, isEnabled and enable decides, and enabled applies only when
    // all three are null; for example isEnable null, isEnabled false and enabled true gives false.
    val enabled = isEnable ?: isEnabled ?: enable ?: enabled
    val isLoading = loading ?: isLoading
    val backgroundColor = containerColor ?: backgroundColor
    val textColor = contentColor ?: textColor
    // Because background comes before padding, the colour also fills the 20dp padding, and the
    // shadow is drawn around the whole full-width bar.
    Column(
        modifier = modifier
            .shadow(elevation = elevation)
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = horizontalPadding, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The content lambda still sees the nullable message, so the let is needed to pass
        // MessageRow a non-null string; the row shows only while message is non-null.
        AnimatedVisibility(visible = message != null) {
            message?.let {
                MessageRow(
                    it,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    messageColor
                )
            }
        }

        // Null hides the rules control entirely, while true and false both show it in that state;
        // missing callbacks become empty lambdas so taps do nothing instead of failing.
        if (isRuleConfirmed != null) {
            WelnovikConfirmRules(
                isRuleConfirmed = isRuleConfirmed,
                modifier = Modifier.padding(bottom = 16.dp),
                onRuleClick = onDisplayRules ?: {},
                onConfirmRule = onConfirmRule ?: {}
            )
        }

        // The merged values are passed here, not the raw parameters, so the aliases take effect
        // for the first button.
        ButtonsRow(
            text,
            onClick,
            type,
            textColor,
            enabled,
            iconId,
            rightIconId,
            secondButtonText,
            onSecondButtonClick,
            secondButtonType,
            secondTextColor,
            secondIconId,
            isLoading
        )

    }
}

@Composable
fun ButtonsRow(
    buttonText: String,
    onClick: () -> Unit,
    buttonType: WelnovikButtonType = WelnovikButtonType.Fill,
    textColor: Color = gray4,
    enabled: Boolean = true,
    iconId: Int? = null,
    rightIconId: Int? = null,
    secondButtonText: String? = null,
    onSecondButtonClick: () -> Unit = {},
    secondButtonType: WelnovikButtonType = WelnovikButtonType.OUTLINE,
    secondTextColor: Color = gray4,
    secondIconId: Int? = null,
    loading: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons carry weight(1f), so with a second button they split the width left after
        // the 12dp spacer equally, and alone the first button fills the row.
        WelnovikButton(
            modifier = Modifier.weight(1f),
            onClick = onClick,
            text = buttonText,
            leftIconId = iconId,
            rightIconId = rightIconId,
            iconModifier = Modifier.size(20.dp),
            enabled = enabled,
            isLoading = loading,
            textColor = textColor,
            type = buttonType
        )
        if (secondButtonText != null) {
            Spacer(modifier = Modifier.size(12.dp))
            // The second button reuses the first button's enabled flag, never shows a loading
            // state and takes no right icon.
            WelnovikButton(
                modifier = Modifier.weight(1f),
                onClick = onSecondButtonClick,
                text = secondButtonText,
                leftIconId = secondIconId,
                iconModifier = Modifier.size(20.dp),
                enabled = enabled,
                textColor = secondTextColor,
                type = secondButtonType
            )
        }
    }

}

/**
 * Shows a 14dp warning icon followed by the text, both in the same colour, so the icon always
 * matches the message.
 */
@Composable
fun MessageRow(msg: String, modifier: Modifier, color: Color = gray) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description marks the icon as decorative, leaving the text to carry the
        // meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_warning_filled_round),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(color)
        )
        Spacer(modifier = Modifier.size(4.dp))
        // The colour is merged into a copy of labelMedium so the text keeps the theme's size while
        // matching the icon tint.
        Text(
            text = msg,
            modifier = Modifier,
            style = MaterialTheme.typography.labelMedium.copy(
                color = color,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Left
            )
        )
    }

}

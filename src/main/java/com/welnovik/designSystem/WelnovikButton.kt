/*
 * Draws a design-system button as a clipped, bordered, clickable Surface that shows either a
 * progress spinner or a row of an optional icon, the text and another optional icon. The
 * composable first resolves each alias parameter against its primary one, with the alias winning
 * when set. It then derives border, background and content colours from the type and enabled
 * state, and picks text style and height from the size. The preview renders the button once for
 * each parameter set supplied by its provider.
 */
package com.welnovik.designSystem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_2
import com.welnovik.designSystem.ui.theme.Gray_3
import com.welnovik.designSystem.ui.theme.Gray_6
import com.welnovik.designSystem.ui.theme.NumberFont

@Composable
fun WelnovikButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    text: String = "",
    @DrawableRes rightIconId: Int? = null,
    @DrawableRes leftIconId: Int? = null,
    iconModifier: Modifier = Modifier.size(16.dp),
    enabled: Boolean = true,
    isLoading: Boolean = false,
    color: Color = Gray4,
    textColor: Color = Color.White,
    type: WelnovikButtonType = WelnovikButtonType.Fill,
    size: WelnovikButtonSize = WelnovikButtonSize.LARGE,
    bgColor: Color = Color.White,
    horizontalPadding: Dp = 16.dp,
    radius: Dp = 8.dp,
    height: Dp? = null,
    title: String? = null,
    label: String? = null,
    onButtonClick: (() -> Unit)? = null,
    buttonType: WelnovikButtonType? = null,
    buttonSize: WelnovikButtonSize? = null,
    enable: Boolean? = null,
    @DrawableRes icon: Int? = null,
    @DrawableRes iconId: Int? = null,
    @DrawableRes iconRes: Int? = null,
    containerColor: Color? = null,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    borderColor: Color? = null,
) {
    // The other names callers give the same settings: title/label is the text, onButtonClick the
    // click, icon/iconId/iconRes the start icon, contentColor the text and icon colour, and
    // containerColor/backgroundColor the fill (of every type).
    val text = title ?: label ?: text
    val onClick = onButtonClick ?: onClick
    val type = buttonType ?: type
    val size = buttonSize ?: size
    val enabled = enable ?: enabled
    val rightIconId = icon ?: iconId ?: iconRes ?: rightIconId
    val textColor = contentColor ?: textColor
    val fillColor = containerColor ?: backgroundColor
    // The fill override replaces color only for Fill buttons. For OUTLINE and TEXT, color stays as
    // passed and still drives the border and ripple. For example, OUTLINE with containerColor Red
    // and color Gray4 gets a Gray4 border and, through bgColor below, a Red background.
    val color = if (type == WelnovikButtonType.Fill) fillColor ?: color else color
    // bgColor is read only by the OUTLINE and TEXT background branches. A Fill background comes
    // from color instead.
    val bgColor = fillColor ?: bgColor
    val customBorderColor = borderColor
    // An explicit borderColor wins in every case, including when disabled. Without one, Fill and
    // OUTLINE use color when enabled and Gray_6 when disabled.
    val borderColor = customBorderColor ?: when (type) {
        WelnovikButtonType.Fill -> when (enabled) {
            true -> color
            false -> Gray_6
        }

        WelnovikButtonType.OUTLINE -> when (enabled) {
            true -> color
            false -> Gray_6
        }

        // The 1.dp border is still applied to TEXT buttons but drawn transparent, so it is
        // invisible.
        WelnovikButtonType.TEXT -> Color.Transparent
    }

    // Only Fill changes its background with enabled state. OUTLINE and TEXT keep bgColor even when
    // disabled.
    val backgroundColor = when (type) {
        WelnovikButtonType.Fill -> when (enabled) {
            true -> color
            false -> Gray_6
        }

        WelnovikButtonType.OUTLINE -> bgColor
        WelnovikButtonType.TEXT -> bgColor
    }

    // Disabled content is greyed differently by type: Gray_2 on a Fill button and Gray_3
    // otherwise. This colour tints the text, the icons and the spinner.
    val contentColor = when (type) {
        WelnovikButtonType.Fill -> when (enabled) {
            true -> textColor
            false -> Gray_2
        }

        WelnovikButtonType.OUTLINE -> when (enabled) {
            true -> textColor
            false -> Gray_3
        }

        WelnovikButtonType.TEXT -> when (enabled) {
            true -> textColor
            false -> Gray_3
        }
    }

    // Every size uses NumberFont. XLARGE reuses the LARGE bodyLarge style with a SemiBold weight
    // added.
    val textStyle = when (size) {
        WelnovikButtonSize.SMALL -> MaterialTheme.typography.labelMedium.copy(fontFamily = NumberFont)
        WelnovikButtonSize.MEDIUM -> MaterialTheme.typography.bodyMedium.copy(fontFamily = NumberFont)
        WelnovikButtonSize.LARGE -> MaterialTheme.typography.bodyLarge.copy(fontFamily = NumberFont)
        WelnovikButtonSize.XLARGE -> MaterialTheme.typography.bodyLarge.copy(
            fontWeight = FontWeight.SemiBold,
            fontFamily = NumberFont
        )
    }

    // These are default heights only; a non-null height argument replaces them below.
    val buttonHeight = when (size) {
        WelnovikButtonSize.SMALL -> 28.dp
        WelnovikButtonSize.MEDIUM -> 36.dp
        WelnovikButtonSize.LARGE -> 40.dp
        WelnovikButtonSize.XLARGE -> 44.dp
    }

    // The spinner is 22.dp at every size, which fits inside the smallest height of 28.dp.
    val loadingSize = when (size) {
        WelnovikButtonSize.SMALL -> 22.dp
        WelnovikButtonSize.MEDIUM -> 22.dp
        WelnovikButtonSize.LARGE -> 22.dp
        WelnovikButtonSize.XLARGE -> 22.dp
    }

    val shape = RoundedCornerShape(radius)
    // Modifier order matters here: the height is set, then the shape clip, then the border, then
    // clickable. Because clickable comes after clip, its ripple stays inside the rounded corners.
    val sizedModifier = modifier
        .height(height ?: buttonHeight)
        .clip(shape)

    val borderedModifier = sizedModifier.border(
        1.dp, borderColor, shape
    )
    // Remembered so the same interaction source, and the ripple state tied to it, survives
    // recomposition.
    val source = remember { MutableInteractionSource() }
    // The ripple radius is the corner radius (8.dp by default), not the button size. Its colour
    // follows color after the Fill override.
    val factory = ripple(bounded = true, radius, color)
    // Clicks are ignored while loading
    val clickEnabled = enabled && !isLoading
    // With clickEnabled false, the click and its ripple are both off. Role.Button is still
    // reported to accessibility services.
    val clickModifier = borderedModifier
        .clickable(
            interactionSource = source,
            indication = factory,
            enabled = clickEnabled,
            onClickLabel = null,
            role = Role.Button,
            onClick = onClick
        )

    // The Surface paints backgroundColor in the same shape that the modifier chain already clips
    // to.
    Surface(
        modifier = clickModifier,
        shape = shape,
        color = backgroundColor,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While loading, the spinner replaces the whole content row. Unless the caller's
            // modifier fixes the width, the button shrinks to the spinner plus horizontal padding.
            when (isLoading) {
                true -> CircularProgressIndicator(
                    modifier = Modifier.size(loadingSize),
                    color = contentColor,
                    strokeWidth = 1.5.dp
                )

                false -> Row(verticalAlignment = Alignment.CenterVertically) {
                    // rightIconId, which the icon aliases also feed, is drawn before the text.
                    // leftIconId is drawn after it. Each icon is separated from the text by a 4.dp
                    // spacer.
                    if (rightIconId != null) {
                        // The icon is decorative, so it has no content description. It is tinted
                        // with contentColor so it greys out along with the text.
                        Image(
                            painter = painterResource(rightIconId),
                            contentDescription = null,
                            modifier = iconModifier,
                            colorFilter = ColorFilter.tint(contentColor)
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                    Text(
                        text = text,
                        color = contentColor,
                        style = textStyle
                    )
                    if (leftIconId != null) {
                        Spacer(modifier = Modifier.size(4.dp))
                        Image(
                            painter = painterResource(leftIconId),
                            contentDescription = null,
                            modifier = iconModifier,
                            colorFilter = ColorFilter.tint(contentColor)
                        )
                    }
                }
            }
        }
    }
}

/**
 * A preview is generated for each value from WelnovikButtonPrevParameterProvider.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    name = "WelnovikButton",
    group = "WelnovikButton"
)
@Composable
fun PrevWelnovikButton(
    @PreviewParameter(WelnovikButtonPrevParameterProvider::class) parameters: WelnovikButtonParameter,
) {
    PreviewWrapper {
        // Only text, state, colour, type and size come from the parameters. Icons, radius and the
        // alias arguments keep their defaults.
        WelnovikButton(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
            text = parameters.text,
            enabled = parameters.enabled,
            isLoading = parameters.isLoading,
            color = parameters.color,
            textColor = parameters.textColor,
            type = parameters.type,
            size = parameters.size,
            onClick = {},
        )
    }
}

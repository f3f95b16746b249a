/*
 * Draws one label–value row: the left side holds an optional clickable icon, an optional coloured
 * dot and the label text, and the right side holds either a caller-supplied composable or an
 * optional tinted icon, a plain text value and a multi-style value. Several inputs come in pairs
 * of alternative names, and the nullable member of each pair wins whenever it is set. The divider
 * flag changes the whole layout, splitting the row into two equal centred halves instead of start-
 * and end-aligned groups.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_3
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise_7

import kotlinx.collections.immutable.ImmutableList

/**
 * Label and value text default to Rtl direction, and the matching digit flag switches them to Ltr
 * so that numbers keep left-to-right order inside a right-to-left layout.
 */
@Composable
fun WelnovikInfoRow(
    modifier: Modifier = Modifier,
    title: String = "",
    labelStyle: TextStyle = MaterialTheme.typography.labelMedium.copy(gray),
    valueType: WelnovikInfoRowValueType? = WelnovikInfoRowValueType.Text,
    value: String? = null,
    valueStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.SemiBold, fontFamily = numberFont
    ),
    valueModifier: Modifier = Modifier,
    multiStyleValue: ImmutableList<MultiStyleTextItem>? = null,
    color: Color? = null,
    labelIconId: Int? = null,
    onLabelIconClick: (() -> Unit)? = null,
    valueIconId: Int? = null,
    onValueIconClick: (() -> Unit)? = null,
    hasDivider: Boolean = false,
    isLabelDigit: Boolean = false,
    isValueDigit: Boolean = false,
    label: String? = null,
    titleStyle: TextStyle? = null,
    multiStyleText: ImmutableList<MultiStyleTextItem>? = null,
    isValueLtr: Boolean? = null,
    customValue: (@Composable () -> Unit)? = null
) {
    // The other names callers give the label, its style, the multi-style value and the value's
    // left-to-right direction.
    val title = label ?: title
    val labelStyle = titleStyle ?: labelStyle
    val multiStyleValue = multiStyleText ?: multiStyleValue
    // A non-null isValueLtr always overrides isValueDigit, so passing isValueLtr = false gives Rtl
    // even when isValueDigit is true.
    val isValueDigit = isValueLtr ?: isValueDigit

    // Without a divider, SpaceBetween across the full width pushes the label group to the start
    // edge and the value group to the end edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // With a divider, this group and the value group both get weight 1f, so they share the
        // width left after the divider equally and centre their content.
        Row(
            modifier = if (hasDivider) Modifier.weight(1f) else Modifier,
            horizontalArrangement = if (hasDivider) Arrangement.Center else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon is clickable even when onLabelIconClick is null; the click then does
            // nothing.
            if (labelIconId != null) {

                WelnovikIcon(
                    icon = labelIconId,
                    iconModifier = Modifier
                        .size(20.dp)
                        .debounceClickable {
                            onLabelIconClick?.invoke()
                        }
                )

                Spacer(Modifier.size(8.dp))

            }

            if (color != null) {

                // An 8dp box with 4dp corner radius draws a round dot in the caller's colour.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(color, RoundedCornerShape(4.dp))
                )

                Spacer(Modifier.size(8.dp))

            }

            Text(

                text = title,
                style = labelStyle.copy(
                    textDirection = if (isLabelDigit) TextDirection.Ltr
                    else TextDirection.Rtl
                )
            )

        }

        if (hasDivider) {

            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .height(20.dp),
                color = gray_3

            )

        }

        // A custom value replaces the whole right-hand group, including its icon and both value
        // forms. Because it carries no weight, with a divider the left group takes all the
        // remaining width.
        if (customValue != null) {

            customValue()

        } else {

            Row(
                modifier = if (hasDivider) Modifier.weight(1f) else Modifier,
                horizontalArrangement = if (hasDivider)
                    Arrangement.Center else Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                if (valueIconId != null) {

                    // A 16dp turquoise glyph sits inside a 24dp rounded turquoise_7 square, and
                    // the whole square receives the click.
                    WelnovikIcon(
                        icon = valueIconId,
                        iconModifier = Modifier.size(16.dp),
                        modifier = Modifier
                            .size(24.dp)
                            .background(turquoise_7, RoundedCornerShape(4.dp))
                            .debounceClickable { onValueIconClick?.invoke() },
                        tint = turquoise
                    )

                    Spacer(Modifier.size(8.dp))

                }

                if (value != null) {

                    // The plain value shows only when valueType is Text, so a null valueType hides
                    // it even when value is set.
                    if (valueType == WelnovikInfoRowValueType.Text) {

                        Text(

                            text = value,
                            modifier = valueModifier,
                            style = valueStyle.copy(
                                textDirection = if (isValueDigit) TextDirection.Ltr
                                else TextDirection.Rtl
                            )
                        )

                    }

                }

                // If both a plain value and a multi-style value are given, both are drawn side by
                // side with the same valueModifier. The multi-style text ignores valueStyle and
                // the digit direction.
                multiStyleValue?.let {

                    MultiStyleText(
                        texts = it,
                        modifier = valueModifier
                    )

                }

            }

        }

    }

}

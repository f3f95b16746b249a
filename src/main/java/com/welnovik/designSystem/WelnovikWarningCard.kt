/*
 * Draws a bordered, flat alert card with a colored header strip and a padded body below it. The
 * header holds an optional tinted icon and a bold title on the start side, and an optional small
 * outline button on the end side. The body holds an optional multi-style message and, under it, an
 * optional action button aligned to the end. All colors default to the blue palette, and callers
 * swap in another set together, as the preview does with the success palette.
 */
package com.welnovik.designSystem

import androidx.annotation.DrawableRes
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_4
import com.welnovik.designSystem.ui.theme.blue_7
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.success_4
import com.welnovik.designSystem.ui.theme.success_7
import com.welnovik.designsystem.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun WelnovikWarningCard(
    modifier: Modifier,
    titleTextColor: Color = blue,
    borderColor: Color = blue_4,
    headerBackgroundColor: Color = blue_7,
    title: String,
    @DrawableRes iconId: Int? = R.drawable.ic_warning_filled_round,
    message: ImmutableList<MultiStyleTextItem>?,
    button: TitleButton? = null,
    titleButton: TitleButton? = null
) {

    // Elevation is fixed at zero, so the caller's border color alone sets the card's outline.
    WelnovikCard(modifier, elevation = 0.dp, borderColor = borderColor) {
        // Clipping to 8dp keeps the header background and body content inside rounded corners that
        // match the header's top-corner shape.
        Column(modifier = Modifier.clip(RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // The header has a fixed 38dp height, and 8dp of vertical padding leaves 22dp for
            // content. The 14dp icon and the label-sized title are centered in that space.
            // SpaceBetween puts the title group at the start and any title button at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(38.dp)
                    .background(shape = RoundedCornerShape(8.dp, 8.dp),
                        color = headerBackgroundColor)
                    .padding(
                        horizontal = 12.dp,
                        vertical = 8.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null iconId drops both the icon and its 4dp spacer, so the title starts
                    // right at the 12dp padding. The tint repaints the drawable in titleTextColor,
                    // so the icon always matches the title whatever colors the drawable has.
                    iconId?.let {
                        Image(
                            painter = painterResource(iconId), contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            colorFilter = ColorFilter.tint(color = titleTextColor)
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                    Text(
                        text = title,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = titleTextColor,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                // The header button passes bgColor, but the body button does not. A null onClick
                // makes the safe call do nothing, so the button still draws but has no effect.
                titleButton?.let {
                    WelnovikButton(
                        onClick = { titleButton.onClick?.invoke() },
                        text = titleButton.text,
                        leftIconId = titleButton.iconId,
                        color = titleButton.color,
                        bgColor = titleButton.bgColor,
                        type = WelnovikButtonType.OUTLINE,
                        size = WelnovikButtonSize.SMALL


                    )
                }


            }
            // The body uses 12dp of padding on all sides, whether or not it has any content.
            Column(
                    modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                // With a null message no row is emitted, and the body is left with only its
                // padding and any button.
                message?.let {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        MultiStyleText(texts = it)
                    }
                }
                // The 12dp spacer exists only together with the button, so a card without a button
                // has no empty gap at the bottom. With a null message, the button sits 24dp below
                // the header: 12dp of padding plus the 12dp spacer.
                button?.let {
                    Spacer(modifier = Modifier.size(12.dp))
                    // Arrangement.End follows layout direction, so in a right-to-left layout the
                    // button lines up on the left edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        WelnovikButton(
                            onClick = { button.onClick?.invoke() },
                            text = button.text,
                            leftIconId = button.iconId,
                            color = button.color,
                            type = WelnovikButtonType.OUTLINE,
                            size = WelnovikButtonSize.SMALL


                        )
                    }
                }
            }


        }

    }}




/**
 * Overrides all three default colors with the success palette and uses a check icon. The title
 * button gets a null onClick, and there is no body button, so only the message appears in the
 * body.
 */
@Preview
@Composable
fun ReceiptGuidanceCardPrev(){
    PreviewWrapper {
        // The message is a single item in gray4 with bodySmall style at weight W500.
        val message = MultiStyleTextItem(
            text = "داشتن رسید حتما الزامی نیست ولی احتمال شناسایی کردن کالا توسط برنامه رو افزایش میده",
            style = MaterialTheme.typography.bodySmall.copy(color = gray4, fontWeight = FontWeight.W500))
        WelnovikWarningCard(Modifier,message = persistentListOf(message),
            title = "نحوه استفاده اسکنر",
            iconId = R.drawable.ic_check_round_border_filled,
            titleTextColor = success,
            borderColor = success_4,
            headerBackgroundColor = success_7,
            titleButton = TitleButton(text = "نمونه",
                onClick = null,
                iconId = R.drawable.ic_warning_filled,
                color = success))

    }
}

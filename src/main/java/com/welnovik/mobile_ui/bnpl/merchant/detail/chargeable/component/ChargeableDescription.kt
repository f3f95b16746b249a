/*
 * Renders chargeable merchant settings as a bulleted list on a gray, rounded card. The public
 * composable maps each item's title and optional info title and link into one private row. Each
 * row draws a bullet and a text block. The first-line height measured from the text is saved and
 * used to shift the bullet vertically. When an info title exists, it is appended as a blue
 * clickable span whose click passes the info link to onExtraClick.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.merchant.detail.model.ChargeableMerchantSettingItem
import com.welnovik.mobile_ui.common.util.MeasuredText
import com.welnovik.mobile_ui.common.util.rememberImageYOffset

@Composable
fun ChargeableDescription(
    modifier: Modifier = Modifier,
    items: List<ChargeableMerchantSettingItem>,
    onExtraClick: (String) -> Unit
) {
    Column(
        modifier = modifier
            .background(gray_12, RoundedCornerShape(8.dp))
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows appear in list order, spaced 16dp apart; an empty list leaves only the padded gray
        // background.
        items.forEach {
            ChargeableDescriptionItem(
                text = it.title,
                extra = it.info?.title,
                link = it.info?.link,
                onExtraClick = onExtraClick
            )
        }
    }
}

@Composable
private fun ChargeableDescriptionItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes bulletPointId: Int = R.drawable.rect_bullet_point,
    bulletSize: Dp = 8.dp,
    extra: String? = null,
    link: String? = null,
    onExtraClick: (String) -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Starts at 0f until MeasuredText reports the first line through onFirstLineMeasured. It
        // is saveable, so the measured value survives recreation instead of briefly resetting the
        // bullet offset.
        var height by rememberSaveable { mutableFloatStateOf(0f) }
        // Offsets the bullet to line up with the first line of text
        val bulletPointOffset = height.rememberImageYOffset(bulletSize)

        // The shared span style is used for both the plain text and the link span, so the link
        // differs only in its color.
        val spanStyle = textStyle.toSpanStyle()
        Image(
            imageVector = ImageVector.vectorResource(bulletPointId),
            contentDescription = null,
            modifier = Modifier
                .size(bulletSize)
                .offset(y = bulletPointOffset)
        )
        MeasuredText(
            annotatedString = buildAnnotatedString {
                withStyle(spanStyle) {
                    append(text)
                }
                // Without an extra, the row is just the plain text, with no trailing space and no
                // link annotation.
                if (extra == null) return@buildAnnotatedString
                append(" ")
                // The listener is recreated only when link or onExtraClick changes. If extra is
                // present but link is null, the blue text is still shown, but tapping it does
                // nothing.
                val linkListener = remember(link, onExtraClick) {
                    LinkInteractionListener {
                        if (link != null)
                            onExtraClick(link)
                    }
                }
                // The clickable annotation is tagged "extra", and clicks are routed to
                // linkListener.
                withLink(
                    LinkAnnotation.Clickable("extra", linkInteractionListener = linkListener)
                ) {
                    withStyle(
                        spanStyle.copy(
                            color = blue
                        )
                    ) {
                        append(extra)
                    }
                }
            },
            onFirstLineMeasured = { height = it }
        )
    }
}

/**
 * The getter is composable because it reads MaterialTheme.typography, so it can only be accessed
 * during composition and is re-evaluated on each access. The fixed 24.sp line height is the basis
 * for the first-line measurement that positions the bullet.
 */
private val textStyle: TextStyle
    @Composable
    get() = MaterialTheme.typography.bodyMedium
        .copy(
            fontFamily = numberFont,
            fontWeight = FontWeight.Normal,
            letterSpacing = (0.01).em,
            lineHeight = 24.sp
        )

@Preview
@Composable
private fun Preview_ChargeableDescription() {
    Surface {
    }
}

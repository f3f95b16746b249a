/*
 * Draws one fixed-size home-screen card for a buy-now-pay-later entry: a title at the top, a
 * credit area and a clickable action strip at the bottom. The caller picks the card type, and that
 * type decides what the credit area shows and which default button label is used. Both previews
 * render one card of each of the two types that draw a credit area.
 */
package com.welnovik.mobile_ui.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.Blue5
import com.welnovik.designSystem.ui.theme.Blue6
import com.welnovik.domain.repository.bnpl.common.model.CardType
import com.welnovik.mobile_ui.common.creditText

/**
 * The caller owns the click: onClick fires from the bottom strip only, not from the rest of the
 * card. A null buttonText falls back to a label chosen by type.
 */
@Composable
fun HomeBnplCardItem(
    modifier: Modifier = Modifier,
    title: String,
    buttonText: String?,
    type: CardType,
    credit: Long,
    onClick: () -> Unit
) {
    // The size is fixed at 151 by 200 dp, so long titles or large amounts are not given extra
    // room. The border fades from translucent white at the top stop to the other colour stop at
    // the bottom.
    Card(
        modifier = modifier
            .width(151.dp)
            .height(200.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Blue5),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(
            width = 1.dp,
            brush = Brush.verticalGradient(
                colorStops = *arrayOf(
                    0f to Color.White.copy(alpha = 0.1f),
                    1f to Color.Transparent.copy(alpha = 0.1f)
                )
            )
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(12.dp),
                text = title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp
                )
            )

            // The card height is fixed, so this weighted spacer takes all leftover height. This
            // keeps the title at the top and pushes the credit block and button strip to the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))

            // The start padding is half the end padding. The vertical padding stays even when no
            // branch below draws anything, so the spacing is the same for any type.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
                    .padding(start = 6.dp, end = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only PLAN and WALLET fill this block. Any other CardType leaves it empty except
                // for its padding.
                if (type == CardType.PLAN) {
                    Text(
                        text = "سقف اعتبار",
                        style = MaterialTheme.typography.labelLarge.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 22.sp
                        )
                    )
                    // creditText gets two separate styles, so the amount and its accompanying
                    // label can look different. The result is pushed to the end edge.
                    Text(
                        text = credit.creditText(
                            tomanStyle = MaterialTheme.typography.bodyMedium.copy(
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 28.sp
                            ),
                            styleLabelToman = MaterialTheme.typography.bodySmall.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 20.sp
                            ),
                        ),
                        modifier = Modifier.align(Alignment.End)
                    )
                } else if (type == CardType.WALLET) {
                    // Wallet cards show the amount through HideableBalance instead of the
                    // label-and-amount pair used for plans.
                    HideableBalance(
                        modifier = Modifier.align(Alignment.End),
                        credit = credit,
                        color = Color.White
                    )
                }
            }

            // background and clickable come before padding, so both the tint and the touch area
            // cover the padded strip. With padding first, the 12 dp edges would be neither tinted
            // nor clickable.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Blue6)
                    .clickable(onClick = onClick)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-null buttonText always wins. When it is null, WALLET gets one label and
                // every other type, PLAN included, gets the other.
                Text(
                    text = buttonText ?: if (type == CardType.WALLET) "جزییات"
                    else "دریافت",
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp
                    )
                )
                // The icon has no content description because the text beside it already names the
                // action.
                Icon(
                    modifier = Modifier.size(16.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_mini_arrow_left),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview_Home_BnplCardWallet() {
    // Surface gives the preview a themed backdrop behind the card.
    Surface {
        HomeBnplCardItem(
            title = "کیف پول",
            buttonText = "جزییات",
            type = CardType.WALLET,
            credit = 15053000L,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun Preview_Home_BnplCardPlan() {
    Surface {
        // The plan preview exercises the branch that draws the label and the formatted credit
        // amount.
        HomeBnplCardItem(
            title = "بنیان",
            buttonText = "دریافت",
            type = CardType.PLAN,
            credit = 25053000L,
            onClick = {}
        )
    }
}

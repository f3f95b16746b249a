/*
 * Draws one buy-now-pay-later payment option as a card. An outer card holds an inner card tinted
 * with the option's own color. The inner card shows the logo, the title and a credit row. Below it
 * is a row of tags built from the option's tag list, and a default installments tag is always
 * added at the end. All content comes from the single BnplPaymentOption passed in, with no state
 * of its own.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_6
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.paymentOptions.model.BnplPaymentOption
import kotlinx.collections.immutable.persistentListOf

/**
 * Every color string on the card and its tags goes through android.graphics.Color.parseColor,
 * which throws for text it cannot parse. Values such as "#1A56DB" must therefore be valid before
 * this composes.
 */
@Composable
fun BnplCardPaymentOption(
    modifier: Modifier = Modifier,
    card: BnplPaymentOption,
    onMoreDetailClick: () -> Unit
) {
    WelnovikCard(modifier = modifier) {
        // The inner card nests inside the outer one, so its background is card.color while the tag
        // row below stays on the outer card's default background.
        WelnovikCard(
            modifier = Modifier,
            backgroundColor = Color(android.graphics.Color.parseColor(card.color))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Modifiers apply in order: clipping to the small shape comes first, then the
                // shadow with the same shape, then the white fill. This keeps the white backing
                // inside the rounded outline behind a logo loaded from card.logoUlr.
                WelnovikIcon(
                    modifier = Modifier.size(40.dp),
                    icon = card.logoUlr,
                    iconModifier = Modifier
                        .clip(MaterialTheme.shapes.small)
                        .shadow(
                            elevation = 1.dp,
                            shape = MaterialTheme.shapes.small
                        )
                        .background(color = Color.White)
                )

                // The title and the "up to" label share the same white semibold labelMedium style
                // so they stay readable on the tinted background.
                Text(
                    text = card.title,
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold
                    )
                )

                //...................... credit ........................
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label sits at the start of the row; SpaceBetween pushes the amount or
                    // the fallback text to the far end.
                    Text(
                        text = stringResource(R.string.bnpl_plan_up_to_title),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold
                        )
                    )

                    // The amount shows only when both checks pass. With the preview's
                    // hasLimitState = true and credit = 5_000_000, the number, a space and the
                    // rial label appear. If either check fails, the wallet balance text takes that
                    // place instead.
                    if (card.hasLimitState && card.credit != null)
                        MultiStyleText(
                            texts = persistentListOf(
                                with(card.credit.toString().formatNumber()) {
                                    MultiStyleTextItem(
                                        text = this,
                                        style = MaterialTheme.typography.headlineSmall.copy(
                                            color = Color.White,
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = numberFont
                                        )
                                    )
                                },
                                MultiStyleTextItem(" ", MaterialTheme.typography.bodyMedium),
                                MultiStyleTextItem(
                                    text = stringResource(R.string.rial),
                                    style = MaterialTheme.typography.labelMedium.copy(
                                        color = Color.White
                                    )
                                )
                            )
                        )
                    else Text(
                        text = stringResource(R.string.bnpl_plan_wallet_balance_title),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Medium,
                            fontFamily = numberFont
                        )
                    )
                }
            }
        }

        // The tag row sits below the inner card, aligned to the start, with 1.dp of horizontal
        // padding on each tag.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp, horizontal = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each tag takes its text and background colors from its own hex strings. An empty
            // list, as in the preview, leaves only the default tag.
            card.tags.forEach { tag ->
                Tag(
                    modifier = Modifier
                        .padding(horizontal = 1.dp),
                    text = tag.title,
                    textColor = Color(android.graphics.Color.parseColor(tag.textColor)),
                    backgroundColor = Color(android.graphics.Color.parseColor(tag.backgroundColor)),
                )
            }

            // The installments count is put into the format string resource, for example 24 in the
            // preview. String.format here uses the device's default locale.
            Tag(
                modifier = Modifier
                    .padding(horizontal = 1.dp),
                text = String.format(
                    stringResource(R.string.bnpl_plans_options_default_tag_text),
                    card.installments
                ),
                textColor = blue,
                backgroundColor = blue_6,
                textStyle = MaterialTheme.typography.labelMedium.copy(
                    fontFamily = numberFont
                )
            )
        }
    }
}

/**
 * Renders a sample card with hasLimitState set and a non-null credit, so the preview shows the
 * amount branch rather than the wallet balance text.
 */
@Preview
@Composable
private fun Preview_BnplPlanCard() {
    PreviewWrapper {
        BnplCardPaymentOption(
            card = BnplPaymentOption(
                id = "0",
                title = "رایتل شارژ",
                description = null,
                installments = 24,
                logoUlr = "https://cdn.example/favicon.ico",
                expiresAt = null,
                color = "#1A56DB",
                credit = 5_000_000,
                hasLimitState = true,
                tags = persistentListOf()
            ),
            onMoreDetailClick = {}
        )
    }
}

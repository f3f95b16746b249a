/*
 * Renders a payment summary card for an onboarding stage: an amount in rials, a dashed divider,
 * then a row naming the plan being paid for with its logo. PmaOnboardingPaymentAmount pulls the
 * amount out of the stage's page info and passes it as a Long to PaymentAmountRow, and passes the
 * plan's name and logo to PaymentPmaRow. The row composables hold no state and take a caller
 * modifier that they extend with their own layout. The column order fixes what is shown from top
 * to bottom.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.payment.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.common.DashedDivider
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel

import kotlinx.collections.immutable.persistentListOf

/**
 * Looks up the amount with a two-level search on the "payment_amount" name: first the component
 * whose componentName matches, then the info inside it whose key matches, taking the first match
 * at each level. For example, a value of "1500000" gives 1500000L, while "15,000" fails
 * toLongOrNull and shows 0.
 */
@Composable
fun PmaOnboardingPaymentAmount(
    step: StageUiModel,
    pma: PmaPlanDetailUiModel
) {
    WelnovikCard {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null pageInfo, infos or value, a missing "payment_amount" entry, or non-numeric
            // text all fall back to 0L.
            val amount = step.pageInfo?.firstOrNull { it.componentName == "payment_amount" }
                ?.infos?.firstOrNull { it.key == "payment_amount" }?.value?.toLongOrNull() ?: 0L
            // The 30.dp vertical padding is the base modifier, and PaymentAmountRow adds
            // fillMaxWidth after it, so the space sits above and below the full-width row.
            PaymentAmountRow(amount, Modifier.padding(vertical = 30.dp))
            DashedDivider(Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp))
            // The arguments go in the order name then logo, which matches PaymentPmaRow's pmaName
            // and pmaIconUrl parameters.
            PaymentPmaRow(pma.name,pma.logo,  Modifier.padding(vertical = 30.dp))
        }
    }
}


/**
 * Shows the amount centred as two styled runs: the number, turned to a string and passed through
 * formatNumber, in a semibold number font, then a space and the rial label in gray.
 */
@Composable
fun PaymentAmountRow(amount: Long, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MultiStyleText(
            persistentListOf(
                MultiStyleTextItem(
                    text = amount.toString().formatNumber(),
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFont
                    )
                ),
                MultiStyleTextItem(
                    text = " " + stringResource(R.string.rial),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray,
                        fontWeight = FontWeight.Medium
                    )
                )
            )

        )
    }
}

/**
 * Applies the caller's modifier first, then full width and an 18.dp horizontal inset that matches
 * the divider above it. SpaceBetween pins the regard label to one edge and the name and icon group
 * to the other.
 */
@Composable
fun PaymentPmaRow(pmaName: String, pmaIconUrl: String, modifier: Modifier ) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp),

        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

        ) {
        Text(
            text = stringResource(R.string.regard),
            style = MaterialTheme.typography.bodyMedium.copy(color = gray))

        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {

            // The end padding of 8.dp keeps the plan name text from touching the icon that follows
            // it.
            MultiStyleText(
                persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.investment_in),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = numberFont
                        )
                    ),
                    MultiStyleTextItem(
                        text = " " + pmaName,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = gray,
                            fontWeight = FontWeight.Medium
                        )
                    )
                ),
                modifier = Modifier.padding( end = 8.dp)
                )
            // Both the container and the icon are sized to 26.dp, so the gray_12 rounded
            // background is exactly as large as the icon it sits behind.
            WelnovikIcon(
                icon =  pmaIconUrl,
                iconModifier = Modifier.size(26.dp),
                modifier = Modifier
                    .size(26.dp)
                    .background(gray_12, shape = RoundedCornerShape(8.dp)),
            )
        }


    }
}

@Preview
@Composable
fun PmaOnboardingPaymentAmountPrev() = PreviewWrapper {

}

/*
 * Shows one contract as a tappable card: a tinted document icon beside the contract name, a status
 * badge under them, and a trailing arrow. Tapping anywhere on the card passes the contract's key
 * to the caller. The badge's text, fill and text colour are each picked from the status string.
 * Only the exact value "NOT_SIGNED" gives the warning look; any other value, unknown ones
 * included, shows as signed. Two previews render the row in each state.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.success_8
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_7
import com.welnovik.domain.repository.activation.model.PmaContractUiModel

@Composable
fun ContractRow(
    contract: PmaContractUiModel,
    onContractClicked: (String) -> Unit
) {
    WelnovikCard(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable {
                onContractClicked(contract.key)
            }
    ) {
        // SpaceBetween keeps the text column at the start and the arrow at the end across the full
        // card width.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                // Top alignment keeps the icon level with the name's first line when a long name
                // wraps onto several lines.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(8.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_regulation_item),
                        contentDescription = "Paper",
                        colorFilter = ColorFilter.tint(turquoise),
                    )
                    Text(
                        text = contract.name,
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = gray4,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                // Three separate status checks here must stay in step. For example, "NOT_SIGNED"
                // gives the need-to-sign text on warning_7 in warning, while "SIGNED" or
                // "not_signed" gives the signed text on success_8 in success, because the
                // comparison is exact and case-sensitive. In the modifiers, clip comes before
                // background so the fill gets rounded corners. The padding after background falls
                // inside the coloured badge, and the start padding before it stays outside.
                Text(
                    text = stringResource(if (contract.status == "NOT_SIGNED") R.string.pma_onboarding_need_to_sign_contract else R.string.pma_onboarding_signed_contract),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (contract.status == "NOT_SIGNED") warning_7 else success_8)
                        .padding(horizontal = 8.dp)
                        .padding(vertical = 2.dp),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = if (contract.status == "NOT_SIGNED") warning else success
                    )
                )
            }

            // The arrow has no click handler of its own, so taps on it land on the card.
            Image(
                painter = painterResource(id = R.drawable.ic_mini_arrow_left),
                contentDescription = "Arrow",
                colorFilter = ColorFilter.tint(gray),
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ContractRowNotSignedPrev() {
    // Renders the warning-styled badge, since status is exactly "NOT_SIGNED".
    PreviewWrapper {

        ContractRow(
            contract = PmaContractUiModel(
                name = "یک - قرارداد یک - معامله ۸ - کد رهگیری: ۰۲۴۵۶۴۷۲۸",
                status = "NOT_SIGNED",
                key = "معامله"
            ),
            onContractClicked = {},
        )
    }
}

@Composable
@Preview(showBackground = true)
fun ContractRowSignedPrev() {
    // Renders the success-styled badge; any status other than "NOT_SIGNED" would look the same.
    PreviewWrapper {

        ContractRow(
            contract = PmaContractUiModel(
                name = "یک - قرارداد یک - معامله ۸ - کد رهگیری: ۰۲۴۵۶۴۷۲۸",
                status = "SIGNED",
                key = "معامله"
            ),
            onContractClicked = {},
        )
    }
}

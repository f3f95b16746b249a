/*
 * Renders a referral invitation card on a gray background, stacking an illustration, a title, the
 * user's referral code with a copy icon, and a share button in a horizontally centered column. The
 * icon and title come from the card model, while the code comes from the profile. The composable
 * holds no state of its own. Copy and share taps are passed up through the two callbacks, so
 * clipboard and share handling stay with the caller.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.screen.component

import androidx.compose.foundation.background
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.domain.repository.general.model.ReferralInvitationCardUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel

@Composable
fun UserInvitationCodeCard(
    item: ReferralInvitationCardUiModel,
    profile: ProfileUiModel,
    onCopyToClipboard: () -> Unit,
    onShareInvitationCode: () -> Unit,
) {
    // Zero elevation means the card is set apart only by its gray_7 background, not by a shadow.
    WelnovikCard(
        elevation = 0.dp,
        backgroundColor = gray_7
    ) {
        // The two chained padding modifiers combine to give 12dp on each side, 20dp on top and
        // 16dp at the bottom.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 20.dp, bottom = 16.dp)
        ) {
            // The bottom padding comes after the 57dp height, so its 16dp falls inside that height
            // instead of adding space below it.
            WelnovikIcon(
                icon = item.icon,
                iconModifier = Modifier
                    .height(57.dp)
                    .width(95.dp),
                modifier = Modifier
                    .height(57.dp)
                    .width(95.dp)
                    .padding(bottom = 16.dp)
            )

            // The text fills the full width and aligns to the start, so the title reads from the
            // left even though the column centers its children.
            Text(
                text = item.title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            )

            // Modifier order matters here: the first padding acts as an 8dp outer margin, the
            // rounded background is drawn next, and the 12dp padding then sits inside that
            // background.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .background(gray_12, RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                // This 20dp spacer matches the 20dp copy icon at the other end, so the centered
                // code sits at the true middle of the row.
                Spacer(modifier = Modifier.size(20.dp))
                // A null referralCode shows as empty text, and the box and copy icon still render.
                Text(
                    text = profile.referralCode ?: "",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        fontSize = 22.sp
                    ),
                    modifier = Modifier.weight(1f)
                )
                // Only this icon triggers copying; the code text itself has no click handler.
                WelnovikIcon(
                    icon = R.drawable.ic_copy,
                    iconModifier = Modifier.size(20.dp),
                    modifier = Modifier
                        .size(20.dp)
                        .debounceClickable { onCopyToClipboard() }
                )
            }

            // The share callback is passed straight through as the button's click handler.
            WelnovikButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onShareInvitationCode,
                text = stringResource(id = R.string.referral_screen_invitation_card_button_text),
                rightIconId = R.drawable.ic_share,
                textColor = Color.White
            )
        }
    }
}

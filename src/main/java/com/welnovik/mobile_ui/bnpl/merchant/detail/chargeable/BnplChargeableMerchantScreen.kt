/*
 * Shows a full-screen, scrollable merchant page that slides in from the end edge while visible is
 * true, with the logo, title and ChargeableDescription items above a consent checkbox and a
 * continue button. The only local state is the consent flag. The caller owns visibility and
 * handles the three callbacks: back press and the close icon both call onDismiss, and the button
 * calls transitionToBnplChargeScreen only after consent.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.helper.noRippleClickable
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.bnpl.merchant.detail.model.ChargeableMerchantSettingItem
import com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.component.ChargeableDescription

/**
 * Nothing here sets visible to false, so the caller must flip it in response to onDismiss, or the
 * screen stays up. A null merchantLogoUrl simply skips the logo.
 */
@Composable
fun BnplChargeableMerchantScreen(
    modifier: Modifier = Modifier,
    visible: Boolean,
    backgroundColor: Color = Color.White,
    merchantLogoUrl: String?,
    merchantName: String,
    title: String,
    descriptionList: List<ChargeableMerchantSettingItem>,
    onExtraClick: (String) -> Unit,
    onDismiss: () -> Unit,
    transitionToBnplChargeScreen: () -> Unit,
) {
    // Width grows out of and shrinks back into the end edge, which is the left side in a
    // right-to-left layout.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = expandHorizontally(expandFrom = Alignment.End),
        exit = shrinkHorizontally(shrinkTowards = Alignment.End),
    ) {
        // Because it sits inside the animated content, back presses are caught only while that
        // content is composed, including during the exit animation.
        BackHandler(onBack = onDismiss)

        Column(
            modifier = Modifier.background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The close icon shares onDismiss with the back press, so both exits behave the same.
            WelnovikTopBar(
                title = "خرید از $merchantName",
                rightIconId = R.drawable.ic_close_black,
                backgroundColor = backgroundColor,
                iconBackgroundColor = backgroundColor,
                onRightIconClick = onDismiss,
            )

            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // rememberSaveable keeps the choice across activity recreation such as rotation.
                // Since it is declared inside the animated content, it starts as false again each
                // time the content re-enters composition.
                var hasUserConsented by rememberSaveable { mutableStateOf(false) }

                Spacer(modifier = Modifier.height(48.dp))

                // Without a URL the image is left out but both spacers stay, so the title moves up
                // by just the 120 dp image height.
                if (merchantLogoUrl != null) {
                    NetworkImage(
                        modifier = Modifier.size(120.dp),
                        url = merchantLogoUrl,
                    )
                }

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    modifier = Modifier.padding(bottom = 16.dp),
                    text = title,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = gray4,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )

                ChargeableDescription(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    items = descriptionList,
                    onExtraClick = onExtraClick,
                )

                Spacer(modifier = Modifier.weight(1f))

                HorizontalDivider()

                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 10.dp, top = 20.dp, end = 20.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The flag is flipped by negating its current value rather than by using the
                    // value the checkbox reports, so this handler and the label's handler change
                    // it the same way.
                    Checkbox(
                        checked = hasUserConsented,
                        onCheckedChange = { hasUserConsented = !hasUserConsented },
                    )

                    // Tapping the label also toggles consent, without a ripple, which gives a
                    // larger tap target than the checkbox alone.
                    Text(
                        "متن را مطالعه کرده و می\u200cپذیرم.",
                        modifier = Modifier.noRippleClickable { hasUserConsented = !hasUserConsented },
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = 16.sp,
                            lineHeight = 1.em,
                            letterSpacing = 0.01.em,
                        ),
                    )
                }

                // The button is enabled only while hasUserConsented is true, so unchecking the box
                // disables it again.
                WelnovikButton(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    text = "ادامه",
                    onClick = transitionToBnplChargeScreen,
                    enabled = hasUserConsented,
                    size = WelnovikButtonSize.XLARGE,
                    type = WelnovikButtonType.Fill,
                )
            }
        }
    }
}

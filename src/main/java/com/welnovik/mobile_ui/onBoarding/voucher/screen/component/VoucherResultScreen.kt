/*
 * Shows the outcome of a redeemed voucher: a full-screen white Box holds a gradient header over
 * its top half and a card that renders the fields of a RedeemVoucherUiModel. Header and
 * CardContent are BoxScope extensions, so they can only be called inside a Box, whose align
 * modifier places them. The header is emitted first, so the card is drawn on top of it. The only
 * output is the button click, which hands three strings from the model to the caller's
 * onNavigateToAction.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray1
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_6
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise2
import com.welnovik.domain.repository.prize.model.RedeemVoucherUiModel

/**
 * Emits Header before CardContent because later Box children paint over earlier ones; swapping the
 * calls would hide the card's overlapping part behind the gradient.
 */
@Composable
fun VoucherResultScreen(
    redeemedVoucher: RedeemVoucherUiModel,
    onNavigateToAction: (String, String,String) -> Unit
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        //header
        Header(Modifier)
        //card content
        CardContent(Modifier, redeemedVoucher,onNavigateToAction)
    }
}

/**
 * fillMaxHeight(0.5f) measures against the enclosing Box, so the gradient from turquoise to
 * turquoise2 always covers the top half of the screen, and the icon and title are centred inside
 * that half.
 */
@Composable
fun BoxScope.Header(modifier: Modifier) {
    Column(
        modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()
            .fillMaxHeight(0.5f)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        turquoise,
                        turquoise2
                    )
                )
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //icon
        WelnovikIcon(
            icon = R.drawable.ic_bank_activation_success,
            modifier = Modifier.size(80.dp)
        )
        //header text
        Text(
            stringResource(R.string.voucher_success_title), modifier = Modifier
                .padding(top = 12.dp),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = Color.White,
                fontWeight = FontWeight.Medium,
            )
        )
    }
}

/**
 * The card is centred as a whole, including its 60dp top padding, so its content sits 30dp below
 * true centre. For example, a 300dp card in an 800dp Box measures 360dp, starts at 220dp, and its
 * content starts at 280dp instead of 250dp, inside the header's 400dp half.
 */
@Composable
fun BoxScope.CardContent(modifier: Modifier, redeemedVoucher: RedeemVoucherUiModel,   onNavigateToAction: (String, String,String) -> Unit) {
    WelnovikCard(
        modifier
            .align(alignment = Alignment.Center)
            .padding(top = 60.dp)
            .padding(horizontal = 18.dp)
            .fillMaxWidth(),
        cornerRadius = 12.dp,
        elevation = 2.dp
    ) {
        //header text
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 18.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WelnovikIcon(
                icon = R.drawable.ic_voucher,
                modifier = Modifier
                    .size(24.dp)
            )
            // orEmpty turns a null title into an empty label, so the row still lays out with only
            // the icon visible.
            Text(
                redeemedVoucher.title.orEmpty(),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = turquoise,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }

        // Padding is applied on both sides of the border: the outer 16dp/8dp insets the bordered
        // box from the card edges, and the inner 16dp/8dp keeps the text off the rounded outline.
        Row(
            Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .border(1.dp, gray_6, RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.prize), style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold, color = gray1))
            // The divider has a fixed 42dp height, which sets the row's minimum height. Its 12dp
            // horizontal padding spaces the prize label from the subtitle.
            VerticalDivider(
                Modifier
                    .height(42.dp)
                    .padding(horizontal = 12.dp),
                color = gray_7
            )
            Text(
                redeemedVoucher.subTitle.orEmpty(),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold, color = gray4)
            )
        }

        // Only horizontal padding is set here; the space above comes from the bordered row's outer
        // padding, and the space below from the button's vertical padding.
        Text(
            redeemedVoucher.description.orEmpty(),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold, color = gray)
        )

        // The lambda reads the model when the button is clicked and passes action, actionType and
        // link in that order. Any null becomes an empty string, so the caller must handle "" for
        // each of the three arguments.
        WelnovikButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 20.dp),
            onClick = { onNavigateToAction(redeemedVoucher.action.orEmpty(),redeemedVoucher.actionType.orEmpty(),redeemedVoucher.link.orEmpty()) },
            text = redeemedVoucher.buttonText.orEmpty(),
            textColor = Color.White,
        )
    }
}



/**
 * Uses the model's default constructor and a no-op callback, so the preview shows whatever default
 * field values the model declares, and clicking does nothing.
 */
@Preview
@Composable
fun VoucherResultScreenPrev() {
    PreviewWrapper {
      VoucherResultScreen(RedeemVoucherUiModel(),{_,_,_ ->})
    }
}

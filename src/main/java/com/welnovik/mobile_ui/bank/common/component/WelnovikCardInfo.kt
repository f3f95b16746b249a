/*
 * Draws a fixed-size bank card image and stacks overlays on it inside a Box: an optional
 * more-options icon at the top start, an optional balance block at the bottom end, and an optional
 * card number at the top center or bottom end. WelnovikCardInfo chooses the overlays from its
 * nullable inputs and flags, then hands off to CardImage, MoreIcon, BalanceInfo and CardNumber.
 * BalanceInfo branches on the balance's DataState to show an amount, a masked text, an error label
 * or the shimmering BalanceLoading box. The top level takes nullable callbacks and wraps each in a
 * non-null lambda for the inner composables.
 */
package com.welnovik.mobile_ui.bank.common.component

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.screenWidthDp
import com.welnovik.designSystem.ui.theme.Turquoise_1
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.valentinilk.shimmer.shimmer

@Composable
fun WelnovikCardInfo(
    cardUrl: String? = null,
    @DrawableRes cardId: Int = R.drawable.img_card,
    balance: DataState<BalanceUiModel>? = null,
    cardNumber: String? = null,
    showBalance: Boolean = true,
    hasMoreIcon: Boolean = true,
    hideBalanceControllers: Boolean = false,
    showAccountNumberAtBottom: Boolean = false,
    onToggleShowBalance: (() -> Unit)? = null,
    onRefreshBalance: (() -> Unit)? = null,
    onMoreIconClick: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier,
    ) {
        // The image is the Box's first child, so every later overlay paints over it; the card is
        // 275 by 175 dp.
        CardImage(cardUrl, cardId, Modifier
            .height(175.dp)
            .width(275.dp))
        if (hasMoreIcon) {
            // debounceClickable comes before padding in the chain, so the padded area around the
            // 24dp icon also takes taps; a null onMoreIconClick makes the tap do nothing.
            MoreIcon(
                modifier = Modifier
                    .debounceClickable(
                        onClick = { onMoreIconClick?.invoke() }
                    )
                    .align(Alignment.TopStart)
                    .padding(horizontal = 8.dp, vertical = 10.dp)
            )
        }
        // With a null balance the whole balance block, including its label and toggle icon, is
        // left out.
        balance?.let {
            BalanceInfo(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                balance = balance,
                showBalance = showBalance,
                hideBalanceControllers = hideBalanceControllers,
                onToggleShowBalance = { onToggleShowBalance?.invoke() },
                onRefreshBalance = { onRefreshBalance?.invoke() },
            )
        }
        cardNumber?.let {
            // The flag only picks the corner and alignment; a null cardNumber shows no number in
            // either case.
            if (showAccountNumberAtBottom) {
                CardNumber(it, modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp), showAccountNumberAtBottom = true)
            } else {
                // The zero vertical padding is followed by a 36dp top padding, which puts the
                // number below the more icon's row.
                CardNumber(it, modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .padding(top = 36.dp))

            }
        }
    }
}

/**
 * Puts a white title, passed through collen, above the number; with showAccountNumberAtBottom the
 * column is end-aligned to match the bottom-end corner.
 */
@Composable
fun CardNumber(cardNumber: String, modifier: Modifier, showAccountNumberAtBottom: Boolean = false) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (showAccountNumberAtBottom) Alignment.End else Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.bank_tab_card_info_card_number_title).collen(),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.White
            )
        )
        Row(
            modifier = Modifier.widthIn(max = 275.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // textDirection is forced to Ltr so the card number's digit groups keep their order in
            // right-to-left locales.
            Text(
                cardNumber, style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    fontFamily = numberFont,
                    textDirection = TextDirection.Ltr
                )
            )
        }
    }
}

/**
 * hideRefreshBalanceIcon defaults to true, and the only call in this file does not pass it, so the
 * refresh icon is not drawn from WelnovikCardInfo.
 */
@Composable
private fun BalanceInfo(
    modifier: Modifier,
    balance: DataState<BalanceUiModel>,
    showBalance: Boolean,
    hideBalanceControllers: Boolean,
    onToggleShowBalance: () -> Unit,
    onRefreshBalance: () -> Unit,
    hideRefreshBalanceIcon: Boolean = true,
) {
    // IntrinsicSize.Max makes the column as wide as its widest child, so the end-aligned label row
    // and the amount share one right edge.
    Column(
        modifier = modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When the controllers are hidden, the row holds only the balance label with no icons.
            if (!hideBalanceControllers) {
                if (!hideRefreshBalanceIcon){
                    WelnovikIcon(
                        R.drawable.ic_try_again,
                        modifier = Modifier
                            .size(16.dp)
                            .debounceClickable(
                                onClick = onRefreshBalance
                            ),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
                // The open-eye icon shows while the balance is visible and the slashed eye while
                // it is masked; a tap calls onToggleShowBalance so the caller can flip
                // showBalance.
                WelnovikIcon(
                    if (showBalance) R.drawable.ic_eye_outlined else R.drawable.ic_eye_slash_outlined,
                    modifier = Modifier
                        .size(16.dp)
                        .debounceClickable(onClick = onToggleShowBalance)
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            Text(
                text = stringResource(R.string.bank_tab_card_info_balance_title),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = Color.White
                )
            )
        }
        Spacer(modifier = Modifier.size(4.dp))
        when (balance) {
            is DataState.Success -> {
                // Masking needs both the controllers shown and showBalance false; with
                // hideBalanceControllers true and showBalance false the formatted amount still
                // appears, because no toggle is drawn to reveal it.
                val text = if (!hideBalanceControllers && !showBalance) stringResource(R.string.bank_tab_card_info_hide_balance) else
                    balance.data.availableBalance.toString().formatNumber()
                Text(
                    text = text, style = MaterialTheme.typography.headlineMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        fontFamily = numberFont
                    )
                )
            }

            is DataState.Error -> {
                // A failed fetch shows only this label in the error color; no retry control is
                // drawn, because the refresh icon stays hidden.
                Text(
                    text = stringResource(R.string.bank_tab_card_info_balance_fetching_error),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = error
                    )
                )
            }

            is DataState.Loading -> {
                BalanceLoading()
            }
        }
    }
}

/**
 * Sizes a placeholder from the device width: a 400dp screen less 40dp of margins gives 360dp,
 * halved to a 180dp by 30dp box.
 */
@Composable
fun BalanceLoading() {
    // Screen width without the 20dp margin on each side
    val screenWidth = screenWidthDp().dp - 20.dp * 2
    // requiredWidth and requiredHeight keep that size even if the parent's constraints are
    // tighter, and clip comes before shimmer and background so both follow the 8dp rounded
    // corners.
    Box(
        modifier = Modifier
            .requiredHeight(30.dp)
            .requiredWidth(screenWidth / 2)
            .clip(RoundedCornerShape(8.dp))
            .shimmer()
            .background(Turquoise_1)
    )
}

@Composable
fun MoreIcon(modifier: Modifier) {
    // The 24dp size is appended after the caller's modifier, so it applies inside any padding the
    // caller set.
    WelnovikIcon(R.drawable.ic_more, modifier = modifier.size(24.dp))
}

@SuppressLint("UseKtx", "ResourceType")
@Composable
private fun CardImage(
    cardUrl: String? = null,
    @DrawableRes cardId: Int,
    modifier: Modifier
) {
    // The drawable comes from cardId alone, and the null contentDescription leaves the image out
    // of accessibility announcements.
    Image(
        painter = painterResource(cardId),
        contentDescription = null,
        modifier = modifier
    )
}

/*
 * Chooses the wallet, plan or show-all card for one item of the BNPL card list and wires the
 * caller's callbacks into it. The receive callback is wrapped so that a tap on an inactive wallet
 * goes to the error dialog.
 */
package com.welnovik.mobile_ui.bnpl.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.common.model.BnplWalletStatus
import com.welnovik.domain.repository.bnpl.common.model.CardType
import com.welnovik.mobile_ui.bnpl.component.wallet.BnplPlanItem
import com.welnovik.mobile_ui.bnpl.component.wallet.BnplWalletItem
import com.welnovik.mobile_ui.bnpl.component.wallet.OtherWallets
import com.welnovik.mobile_ui.common.util.toComposeColor

/**
 * One card of the wallet list by its type. A wallet offers the receive action only when
 * onReceive is given; an inactive wallet asks for the error dialog instead.
 */
@Composable
internal fun BnplCardItem(
    item: BnplCard,
    onClick: () -> Unit,
    onReceive: (() -> Unit)?,
    onShowReceiveErrorDialog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only INACTIVE counts; every other status draws the card as active.
    val isInactive = item.status == BnplWalletStatus.INACTIVE
    when (item.type) {
        // The plus button shows whenever onReceive is given, inactive or not; inactivity is
        // checked only at tap time, inside the wrapped callback.
        CardType.WALLET -> BnplWalletItem(
            modifier = modifier,
            title = item.title,
            cardColor = item.color.toComposeColor(),
            logoUrl = item.logoUlr,
            credit = item.availableBalance,
            isInactive = isInactive,
            canIncreaseCreditLimit = onReceive != null,
            onIncreaseCreditLimit = onReceive?.let { receive ->
                { if (isInactive) onShowReceiveErrorDialog() else receive() }
            },
            tags = item.tags,
            onClick = onClick,
        )

        // Plans show the item's amount, where wallets show availableBalance, and their button
        // state comes from buttonEnabled.
        CardType.PLAN -> BnplPlanItem(
            title = item.title,
            cardColor = item.color.toComposeColor(),
            logoUrl = item.logoUlr,
            credit = item.amount,
            buttonEnabled = item.buttonEnabled,
            onClick = onClick,
            tags = item.tags,
        )

        // The show-all card gets no colours, and its tap goes to onClick.
        CardType.SHOW_ALL -> OtherWallets(
            modifier = modifier,
            title = item.title,
            colors = emptyList(),
            navigateToWalletList = onClick,
        )
    }
}

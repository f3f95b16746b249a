/*
 * Supplies three fixed sample renderings of BnplWalletItem, plus a Row-scoped label for an
 * inactive-wallet button. Each sample follows the same chain: a body lambda calls BnplWalletItem
 * with 20 dp padding, a Surface lambda hosts it, and an outer lambda forces right-to-left layout
 * before invoking the Surface lambda. The samples vary eligibility, the single-tag flag, whether
 * onInactiveClick is passed and the number of tags. All three share the title color, the image and
 * the amount.
 */
package com.welnovik.mobile_ui.bnpl.component.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.blue4
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.bnpl.common.model.BnplCardTag

object ComposableSingletonsBnplWalletItem {
    /**
     * availableAmount 150_000_000_000 is above Int.MAX_VALUE (2,147,483,647), so it is a Long
     * literal, and BnplWalletItem's parameter must accept a Long. This sample is ineligible, has
     * isSingleTag set to false and carries two tags.
     */
    internal val walletBodyA: @Composable () -> Unit = {
        BnplWalletItem(
            modifier = Modifier.padding(20.dp),
            walletName = "سازمانی نمونه",
            defaultWalletTitleColor = blue4,
            imageUrl = "https://cdn.wallet.example/public/CF/wallet-icon-fd.svg",
            availableAmount = 150_000_000_000,
            isEligible = false,
            isSingleTag = false,
            onClick = {},
            tags = listOf(
                BnplCardTag("اعتباری", "#1570EF", "#F1F6FE"),
                BnplCardTag("جدید", "#1570EF", "#F1F6FE")
            )
        )
    }
    internal val walletSurfaceA: @Composable () -> Unit = { Surface(content = walletBodyA) }
    internal val walletRtlA: @Composable () -> Unit = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            walletSurfaceA()
        }
    }

    /**
     * This sample is ineligible, with isSingleTag set to true and a single tag. It is the only
     * sample that passes onInactiveClick; the others leave that parameter at its default.
     */
    internal val walletBodyB: @Composable () -> Unit = {
        BnplWalletItem(
            modifier = Modifier.padding(20.dp),
            walletName = "سازمانی نمونه",
            defaultWalletTitleColor = blue4,
            imageUrl = "https://cdn.wallet.example/public/CF/wallet-icon-fd.svg",
            availableAmount = 150_000_000_000,
            isEligible = false,
            isSingleTag = true,
            onInactiveClick = {},
            onClick = {},
            tags = listOf(
                BnplCardTag("اعتباری", "#1570EF", "#F1F6FE")
            )
        )
    }

    internal val walletSurfaceB: @Composable () -> Unit = {
        Surface(content = walletBodyB)
    }
    internal val walletRtlB: @Composable () -> Unit = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            walletSurfaceB()
        }
    }

    /**
     * This is the eligible sample with an empty tag list. It omits isSingleTag and
     * onInactiveClick, so their defaults apply.
     */
    internal val walletBodyC: @Composable () -> Unit = {
        BnplWalletItem(
            modifier = Modifier.padding(20.dp),
            walletName = "سپ کارت",
            defaultWalletTitleColor = blue4,
            imageUrl = "https://cdn.wallet.example/public/CF/wallet-icon-fd.svg",
            availableAmount = 150_000_000_000,
            isEligible = true,
            onClick = {},
            tags = emptyList()
        )
    }
    internal val walletSurfaceC: @Composable () -> Unit = {
        Surface(content = walletBodyC)
    }
    internal val walletRtlC: @Composable () -> Unit = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            walletSurfaceC()
        }
    }

    /**
     * The lambda has a RowScope receiver, so Modifier.align(Alignment.CenterVertically) resolves
     * to RowScope's vertical alignment. It can only be invoked where a RowScope is available, such
     * as a Row's content or a Material button's content slot. The text comes from the
     * bnpl_inactive_wallet_button string resource and is styled as labelMedium with Medium weight,
     * a 22 sp line height and the color gray4.
     */
    internal val inactiveWalletButtonText: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = stringResource(id = R.string.bnpl_inactive_wallet_button),
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            ),
            color = gray4
        )
    }

}

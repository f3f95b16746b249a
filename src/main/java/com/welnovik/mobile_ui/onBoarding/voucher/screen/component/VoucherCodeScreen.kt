/*
 * Builds the voucher onboarding screen as one scrollable column with banners, a voucher code input
 * and the voucher rules, all read from a single settings model. The caller owns the input text,
 * the loading flag and the scroll state, and each user action goes back through a callback. The
 * screen keeps no state of its own beyond a coroutine scope used for scrolling.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.screen.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.general.model.PrizeItemInfoUiModel
import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.onBoarding.prize.screen.BannerListCard

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

@Composable
fun VoucherInputScreen(
    scrollState: ScrollState,
    settings: VoucherSettingUiModel,
    onBannerClick: (action: String, actionType: String, link: String) -> Unit,
    voucherCodeInput: TextInputEntry,
    onVoucherCodeChanged: (String) -> Unit,
    onButtonClicked: () -> Unit,
    voucherButtonLoading: Boolean
) {
    // The scope is tied to this composition, and it is needed because animateScrollTo suspends
    // while the focus callback is not a coroutine.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .padding(20.dp)
            .verticalScroll(scrollState)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BannerListCard(
            bannerList = settings.banner.items.map {
                // Each voucher banner item is copied into the prize model so that the prize
                // screen's BannerListCard can draw it, with priority passed by position.
                PrizeItemInfoUiModel(it.priority, action = it.action, actionType = it.actionType, media = it.media, link = it.link)
            }.toImmutableList(),
            onClick = { item ->
                val action = item.action.orEmpty()
                val actionType = item.actionType.orEmpty()
                val link = item.link.orEmpty()
                onBannerClick(action, actionType, link)
            },
            modifier = Modifier
        )
        VoucherInput(
            modifier = Modifier
                .padding(vertical = 12.dp)
                // Scroll to the bottom so the focused input stays visible above the keyboard
                .onFocusChanged { state ->
                    if (state.isFocused) coroutineScope.launch {
                        // No content is Int.MAX_VALUE pixels tall, so the scroll stops at its
                        // largest offset, which is the end of the column.
                        scrollState.animateScrollTo(Int.MAX_VALUE)
                    }
                },
            iconUrl = settings.voucherCode.icon,
            description = settings.voucherCode.title,
            voucherButtonLoading = voucherButtonLoading,
            voucherCodeInput = voucherCodeInput,
            onVoucherCodeChanged = onVoucherCodeChanged,
            onButtonClicked = onButtonClicked
        )
        VoucherRules(
            Modifier.padding(vertical = 12.dp),
            title = settings.rules.title,
            items = settings.rules.items.toPersistentList()
        )
    }
}

@Preview
@Composable
fun VoucherInputScreenPrev() {
    PreviewWrapper {
    }
}

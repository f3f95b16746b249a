/*
 * Renders a list of purchases from a paged source held by BnplPurchasesViewModel, optionally
 * filtered by a wallet chosen from a chip row. It reads three streams from the view model: the
 * selected wallet id, the wallet list and the paged purchases. The paged state picks one of four
 * views: an empty view, a full-screen loader, an error view with retry, or the list. The list
 * mixes purchase cards with separators, and a card tap passes ids to the caller's navigation
 * lambda.
 */
package com.welnovik.mobile_ui.bnpl.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikChipRow
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.FullScreenLoading
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchase
import com.welnovik.domain.repository.bnpl.purchase.model.PurchaseWallet
import com.welnovik.mobile_ui.bnpl.component.toShoppingTypeTitles
import com.welnovik.mobile_ui.bnpl.purchase.component.EmptyBnplPurchasesScreen
import com.welnovik.mobile_ui.bnpl.purchase.component.PurchaseCard
import com.welnovik.mobile_ui.bnpl.purchase.component.BnplPurchaseHeader
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.model.PagingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.common.util.edgePaddingForIndex
import com.welnovik.mobile_ui.common.util.isEmpty
import com.welnovik.mobile_ui.common.util.isError
import com.welnovik.mobile_ui.common.util.isLoading
import com.welnovik.mobile_ui.common.util.isLoadingItem

@Composable
fun BnplPurchasesScreen(
    vm: BnplPurchasesViewModel = hiltViewModel(),
    navigateToPurchaseDetails: (walletID: String, purchaseId: String) -> Unit,
    navigateToMerchants: () -> Unit,
    navigateUp: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values update only while the screen is visible.
    val walletId by vm.walletId.collectAsStateWithLifecycle()
    val wallets by vm.wallets.collectAsStateWithLifecycle()
    val purchases = vm.purchases.collectAsLazyPagingItems()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        WelnovikTopBar(
            title = stringResource(R.string.bnpl_purchases_title),
            onRightIconClick = navigateUp,
            rightIconId = R.drawable.ic_arrow_right,
            backgroundColor = MaterialTheme.colorScheme.background
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The chip row appears only when the view model has no initial wallet id; choosing a chip
        // calls setWalletId, which changes the walletId state read above.
        if (vm.initialWalletId == null)
            PurchasesChipRow(wallets, walletId) { vm.setWalletId(it) }

        // The checks run in this order, so the empty view wins over loading and error, and loading
        // wins over error; the list is drawn only when none of the three holds.
        if (purchases.isEmpty)
            EmptyBnplPurchasesScreen(navigateToMerchants)
        else if (purchases.isLoading)
            FullScreenLoading(
                modifier = Modifier
                    .fillMaxSize(),
                backgroundColor = MaterialTheme.colorScheme.background
            )
        else if (purchases.isError)
            // refresh restarts paging from the first page.
            WelnovikErrorView(onTryAgain = {
                purchases.refresh()
            })
        else
            BnplPurchasesContent(
                lazyPurchases = purchases,
                hasTopPadding = walletId.isEmpty(),
                navigateToPurchaseDetails = navigateToPurchaseDetails,
            )
    }
}

/**
 * Draws nothing when getValueOrNull gives null, since the let block is skipped; otherwise each
 * wallet becomes a chip, selected when its id equals walletId. edgePaddingForIndex gets each index
 * with lastIndex, for example indexes 0 to 2 with lastIndex 2 for three wallets.
 */
@Composable
private fun PurchasesChipRow(
    wallets: DataState<List<PurchaseWallet>>,
    walletId: String,
    setWalletId: (String) -> Unit
) = wallets.getValueOrNull()?.let { validWallets ->
    WelnovikChipRow(
        items = validWallets,
        label = { it.title },
        selected = { it.id == walletId },
        onClick = { setWalletId(it.id) },
        modifier = Modifier.padding(bottom = 12.dp),
        itemModifier = { index, _ ->
            Modifier.edgePaddingForIndex(
                index,
                validWallets.lastIndex
            )
        },
    )
}

@Composable
private fun BnplPurchasesContent(
    lazyPurchases: LazyPagingItems<PagingItem<BnplPurchase>>,
    hasTopPadding: Boolean,
    navigateToPurchaseDetails: (walletID: String, purchaseId: String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // hasTopPadding is true only when walletId is empty, so this 20 dp spacer heads the list
        // only then.
        if (hasTopPadding)
            item(contentType = PADDING) { Spacer(modifier = Modifier.height(20.dp)) }


        items(
            count = lazyPurchases.itemCount,
            key = lazyPurchases.itemKey {
                when (it) {
                    is PagingItem.Item -> it.data.id
                    is PagingItem.Separator -> it.id
                }
            },
            contentType = {
                when (lazyPurchases[it]) {
                    is PagingItem.Item -> PURCHASE

                    is PagingItem.Separator -> SEPARATOR

                    // null stands for a placeholder that has not loaded yet, which gets no content
                    // type.
                    null -> null
                }
            }
        ) {
            // Reading LazyPagingItems with get, unlike peek, tells paging which index is shown,
            // which can trigger loading of the next page; a null placeholder renders nothing
            // through the else branch.
            when (val purchase = lazyPurchases[it]) {
                is PagingItem.Item ->
                    PurchaseCard(
                        imageUrl = purchase.data.merchantLogo,
                        merchantName = purchase.data.merchantTitle,
                        orderType = purchase.data.merchantAvailability.toShoppingTypeTitles(),
                        date = purchase.data.date,
                        price = purchase.data.price,
                        onClick = {
                            navigateToPurchaseDetails(purchase.data.id, purchase.data.date)
                        }
                    )

                is PagingItem.Separator -> {
                    // A separator can draw a divider, a header, both or neither, depending on
                    // showDivider and title.
                    if (purchase.showDivider)
                        HorizontalDivider(
                            modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                            color = gray_7
                        )

                    purchase.title?.let { BnplPurchaseHeader(it) }
                }

                else -> {}
            }

        }

        // Adds one trailing loading row after the purchases while isLoadingItem holds.
        if (lazyPurchases.isLoadingItem)
            item { LoadingItem() }
    }
}

/**
 * These strings are content types; the lazy list reuses item compositions only between items of
 * the same type.
 */
private const val PADDING = "padding"
private const val PURCHASE = "purchases"
private const val SEPARATOR = "separator"

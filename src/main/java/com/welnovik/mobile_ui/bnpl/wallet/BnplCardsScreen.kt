/*
 * Renders the BNPL card list as one lazy column with two sticky headers, a top bar and a tab row,
 * that stay pinned above a body that follows the view model's filtered-cards state. Both flows are
 * collected with lifecycle awareness, so tab changes sent to the view model come back as a new tab
 * index and a new filtered list. The body shows one loading item, one item per card, or an error
 * view whose retry calls the view model's refresh.
 */
package com.welnovik.mobile_ui.bnpl.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.tabs.WelnovikTabRow
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.toPersistentList

@Composable
internal fun BnplCardsScreen(
    vm: BnplCardsViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    showUpdateDialog: (String) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
) {
    // Drives the body below the headers; each new state recomposes the column.
    val cards by vm.filteredCards.collectAsStateWithLifecycle()
    val tabIndex by vm.tabIndex.collectAsStateWithLifecycle()

    val contentDescription2 = stringResource(id = R.string.bnpl_wallet_receive_not_implemented_dsc)


    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Headers are emitted before the state branch, so they show in every state, including
        // loading and error.
        stickyHeader {
            WelnovikTopBar(
                title = stringResource(R.string.bnpl_wallet_list_title),
                rightIconId = R.drawable.ic_arrow_right,
                onRightIconClick = navigateUp,
                backgroundColor = MaterialTheme.colorScheme.background,
            )
        }
        stickyHeader {
            WelnovikTabRow(
                tabIndex = tabIndex,
                tabs = vm.tabs.map { it.localizedName() }.toPersistentList(),
                onTabIndexChange = vm::onTabChange
            )
        }

        when (val state = cards) {
            is DataState.Loading -> item { LoadingBox() }
            is DataState.Success -> {
                // A null or empty list adds no items, so only the two headers remain.
                state.data?.takeIf { it.isNotEmpty() }?.let { wallets ->
                    items(
                        count = wallets.size,
                        key = { wallets[it].id }
                    ) { index ->
                        BnplCardItem(
                            item = wallets[index],
                            onClick = BnplCardClickHandler(
                                vm,
                                wallets[index],
                                onNavigateToRoute,
                                navigateWithWebView
                            ),
                            onReceive = null,
                            onShowReceiveErrorDialog = {}
                        )
                    }
                }
            }
            is DataState.Error -> item {
                WelnovikErrorView(
                    onTryAgain = vm::refresh,
                    modifier = Modifier.background(MaterialTheme.colorScheme.background)
                )
            }

        }


    }


}

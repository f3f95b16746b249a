/*
 * Shows a paged grid of buy-now-pay-later merchants, filtered by a row of category chips. The
 * screen reads the selected category and the category list as lifecycle-aware state, and the
 * merchants as paging items, all from the view model. Tapping a chip first reports an interaction
 * event and then asks the view model to select that category. Below the chips, the paging state
 * decides what appears: nothing when empty, a full-screen loader, an error view with retry, or the
 * grid. Tapping a merchant cell passes its id to the navigation callback.
 */
package com.welnovik.mobile_ui.bnpl.merchant.categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikChipRow
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.FullScreenLoading
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.mobile_ui.bnpl.component.toShoppingTypeTitles
import com.welnovik.mobile_ui.bnpl.merchant.categories.component.BnplMerchantCategoryItem
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.edgePaddingForIndex
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.common.util.isEmpty
import com.welnovik.mobile_ui.common.util.isError
import com.welnovik.mobile_ui.common.util.isLoading
import com.welnovik.mobile_ui.common.util.isLoadingItem

/**
 * The view model defaults to a Hilt-provided instance, so a caller can pass its own instead.
 */
@Composable
fun BnplMerchantCategoriesScreen(
    vm: BnplMerchantsByCategoriesViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    navigateToMerchantDetails: (merchantId: String) -> Unit,
    displayMessage: (SnackbarMessage) -> Unit,
) {
    val selectedCategory by vm.selectedCategory.collectAsStateWithLifecycle()
    val categories by vm.categories.collectAsStateWithLifecycle()
    // The when branches and the grid read this same LazyPagingItems object, so a retry through
    // refresh reloads exactly what the grid shows.
    val lazyMerchants = vm.merchants.collectAsLazyPagingItems()

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        WelnovikTopBar(
            title = "\u0647\u0645\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u200c\u0647\u200c\u0647\u0627",
            rightIconId = R.drawable.ic_arrow_right,
            onRightIconClick = navigateUp,
            backgroundColor = MaterialTheme.colorScheme.background,
        )
        Spacer(Modifier.height(20.dp))
        CategoriesChipRow(categories = categories, selectedCategory = selectedCategory) {
            vm.sendUserInteractionEvent(AppEvent.ClickButtonCFStoresCategoriesCategoryItem)
            vm.selectCategory(it)
        }
        when {
            // Branches are tested in order and the first match wins, so an empty result leaves
            // only the chips on screen without reaching the loading or error checks.
            lazyMerchants.isEmpty -> {}
            lazyMerchants.isLoading -> FullScreenLoading(Modifier.fillMaxSize(), MaterialTheme.colorScheme.background)
            // The retry is passed as a method reference to refresh, which asks the paging data to
            // reload.
            lazyMerchants.isError -> WelnovikErrorView(lazyMerchants::refresh)
            else -> MerchantCategoriesContent(lazyMerchants = lazyMerchants, navigateToMerchantDetails = navigateToMerchantDetails)
        }
    }
}

@Composable
private fun CategoriesChipRow(
    categories: DataState<List<BnplCategory>>,
    selectedCategory: Int?,
    selectCategory: (catId: Int) -> Unit,
) {
    // Nothing is drawn until categories holds a value. A null selectedCategory matches no chip's
    // id, so no chip is highlighted. edgePaddingForIndex receives each chip's index together with
    // the last index of the list.
    categories.getValueOrNull()?.let { cats ->
        WelnovikChipRow(
            itemModifier = { index, _ ->
                Modifier.edgePaddingForIndex(index, cats.lastIndex)
            },
            modifier = Modifier.padding(bottom = 12.dp),
            items = cats,
            selected = { it.id == selectedCategory },
            label = BnplCategory::name,
            onClick = { selectCategory(it.id) },
        )
    }
}

@Composable
private fun MerchantCategoriesContent(
    lazyMerchants: LazyPagingItems<BnplMerchant>,
    navigateToMerchantDetails: (merchantId: String) -> Unit,
) {
    // The column count comes from the same constant that sets how many spacer and trailing cells
    // are added, so all three stay in step.
    LazyVerticalGrid(
        columns = GridCells.Fixed(NUMBER_OF_ITEMS_IN_GRID),
        contentPadding = PaddingValues(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        //this is used for top padding of grid
        repeat(NUMBER_OF_ITEMS_IN_GRID) { item(contentType = SPACER_CONTENT_TYPE,) {} }

        // With 2 columns, the two spacer items fill grid slots 0 and 1, so merchant 0 lands in
        // slot 2 at the start of row two. Keys are merchant ids, and lazy layouts need unique
        // keys, so each merchant id must be unique in the list. Reading lazyMerchants[index] also
        // lets paging fetch further pages. A null entry leaves its cell empty.
        items(
            count = lazyMerchants.itemCount,
            key = lazyMerchants.itemKey { it.id },
            contentType = { MERCHANT_CONTENT_TYPE },
        ) { index ->
            lazyMerchants[index]?.let { merchant ->
                BnplMerchantCategoryItem(
                    modifier = Modifier.clickable { navigateToMerchantDetails(merchant.id) },
                    backgroundImageUrl = merchant.tileCoverUrl,
                    merchantLogoUrl = merchant.logoUrl,
                    merchantName = merchant.title,
                    merchantAvailability = merchant.availability?.toShoppingTypeTitles(),
                )
            }
        }

        // While isLoadingItem holds, one full row of empty cells (two with the current constant)
        // is appended after the merchants.
        if (lazyMerchants.isLoadingItem) repeat(NUMBER_OF_ITEMS_IN_GRID) { item {} }
    }
}

/**
 * Must equal the grid's column count so that the spacer row and the trailing row each fill whole
 * rows, and merchants begin in the first column.
 */
private const val NUMBER_OF_ITEMS_IN_GRID = 2
/**
 * Separate content types let the grid reuse spacer cells and merchant cells apart from each other.
 * The trailing empty cells set no content type.
 */
private const val SPACER_CONTENT_TYPE = "SPACER"
private const val MERCHANT_CONTENT_TYPE = "MERCHANT"

/*
 * Shows the given categories in a bottom sheet as a flow grid, reporting a tapped category's id
 * through onClick; the caller owns sheetState and handles closing in onDismiss.
 */
package com.welnovik.mobile_ui.bnpl.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikFlowRow
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.mobile_ui.bnpl.component.CategoryItem

@Composable
fun CategoriesBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    categories: List<BnplCategory>,
    onDismiss: () -> Unit,
    onClick: (id: Int) -> Unit
) {
    // Dismissal is passed straight to onDismiss, so the caller decides whether to hide the sheet.
    WelnovikBottomSheet(
        sheetState = sheetState,
        title = "دستبه بندی\u200cها",
        modifier = modifier,
        onDismiss = onDismiss
    ) {
        // Rows hold up to four items, and weight(1f) gives the items in a row equal widths.
        WelnovikFlowRow(
            items = categories,
            itemsInEachRow = 4,
            modifier = Modifier.padding(20.dp)
        ) { category ->
            CategoryItem(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // Only the id is reported, not the whole category.
                        onClick.invoke(category.id)
                    },
                url = category.logoUrl,
                name = category.name
            )
        }

    }
}

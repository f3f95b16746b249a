/*
 * Shows a modal bottom sheet that lists app stores, each with an update button, under a header
 * with a title, a close icon and a description. AppStoresSheet wraps the content in
 * WelnovikBottomSheet and builds the header through Header. It then adds one StoreItem card per
 * entry of storeList. A tap on a card's button hands that card's StoreUiModel to
 * onStoreUpdateClick. Both the header's close icon and dismissing the sheet call the same
 * onDismiss callback.
 */
package com.welnovik.mobile_ui.home.screen.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.general.model.StoreUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The title and description defaults come from string resources and are read during composition,
 * so a caller can omit them. The sheet's visibility and expansion are controlled by the SheetState
 * passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppStoresSheet(
    sheetState: SheetState,
    title: String = stringResource(id = R.string.soft_update_sheet_title),
    description: String = stringResource(id = R.string.soft_update_sheet_desc),
    storeList: ImmutableList<StoreUiModel>,
    onDismiss: () -> Unit,
    onStoreUpdateClick: (StoreUiModel) -> Unit
) {
    // The sheet gets an empty title and showTopBar = false because Header draws the visible title
    // and the close icon itself.
    WelnovikBottomSheet(
        sheetState = sheetState,
        title = "",
        onDismiss = onDismiss,
        showTopBar = false,
        backgroundColor = gray_12,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 48.dp)
                .padding(horizontal = 20.dp)
        ) {
            Header(title, description, onDismiss)

            // Cards keep the order of storeList. An empty list leaves only the header.
            storeList.forEachIndexed { index, item ->
                StoreItem(item = item, onButtonClick = onStoreUpdateClick)
                // A spacer goes only between cards, never after the last one. With three stores,
                // lastIndex is 2, so spacers follow indices 0 and 1, giving two 16dp gaps.
                if (index < storeList.lastIndex) Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}

/**
 * Header is the title row with a close icon, then a divider, then the description.
 */
@Composable
private fun Header(
    title: String,
    description: String,
    onDismiss: () -> Unit
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = gray,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The 24dp icon sits inside a 28dp clickable box, so the tap target is a little larger
            // than the glyph.
            WelnovikIcon(
                icon = R.drawable.ic_close,
                iconModifier = Modifier
                    .size(24.dp),
                modifier = Modifier
                    .size(28.dp)
                    .clickable { onDismiss() }
            )
        }
        // The divider's 16dp bottom padding plus the description's 8dp top padding put 24dp
        // between the divider and the description text.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp)
        )

        Text(
            text = description,
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontWeight = FontWeight.SemiBold
            )
        )
    }

}

/**
 * StoreItem renders one card: the store icon and label on the left, and an update button on the
 * right that reports this item when tapped.
 */
@Composable
fun StoreItem(
    item: StoreUiModel,
    onButtonClick: (StoreUiModel) -> Unit
) {
    WelnovikCard(borderWidth = 0.5.dp) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                WelnovikIcon(
                    icon = item.icon,
                    iconModifier = Modifier.height(28.dp),
                    modifier = Modifier.height(28.dp)
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    item.label,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }

            // The click lambda is remembered, keyed on both the callback and the item. It is
            // rebuilt only when one of them changes, so its identity stays the same across
            // recompositions that change neither.
            val onClick = remember(onButtonClick, item) {
                {
                    onButtonClick(item)
                }
            }

            // The arrow icon comes from the design system's own R class, not the app's R used
            // elsewhere in this file.
            WelnovikButton(
                rightIconId = com.welnovik.designsystem.R.drawable.ic_mini_arrow_left,
                text = stringResource(R.string.update),
                onClick = onClick,
                size = WelnovikButtonSize.SMALL,
            )
        }
    }

}

/**
 * The preview passes an empty store list and skipPartiallyExpanded = true, so it shows only the
 * header in a fully expanded sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
fun Preview_AppStoresSheet() {
    PreviewWrapper {
        AppStoresSheet(
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            ),
            storeList = persistentListOf(),
            onDismiss = {},
            onStoreUpdateClick = {}
        )
    }
}

/*
 * Renders a white section for funds: a title bar whose button fires onMoreDetailsClick, then a
 * horizontally scrolling, snapping LazyRow of FundRowItem cards built from the funds list. Each
 * card passes that fund's dsCode to onNavigateToFundDetail, or an empty string when dsCode is
 * null. One remembered list state drives both the snap fling behavior and the row.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.home.screen.component.fundsRow.component.funcItem.FundRowItem

import com.welnovik.designSystem.ui.PreviewWrapper

import kotlinx.collections.immutable.ImmutableList

@Composable
fun FundsRowContent(
    funds: ImmutableList<FundItemUiModel>,
    onMoreDetailsClick: () -> Unit,
    onNavigateToFundDetail: (String) -> Unit,
) {

    val lazyRowState = rememberLazyListState()
    // Keyed on the list state, so the snap provider is rebuilt only when that state object
    // changes. Because the provider and the LazyRow share one state, snapping follows the row's
    // real scroll position.
    val snappingLayout = remember(lazyRowState) { SnapLayoutInfoProvider(lazyRowState) }
    val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider = snappingLayout)

    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(top = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // onMoreDetailsClick is passed positionally as the third argument, after the title and
        // button text.
        SectionTopBar(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            title = stringResource(id = R.string.fund),
            buttonText = stringResource(id = R.string.funds_list),
            onMoreDetailsClick
        )
        Spacer(modifier = Modifier.size(12.dp))

        // Only end padding is set here. The leading 20dp inset goes on the first item instead, so
        // that card lines up with the title bar's 20dp horizontal padding.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyRowState,
            contentPadding = PaddingValues(end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            flingBehavior = flingBehavior
        ) {
            // Items are keyed by dsCode, the same value later handed to navigation. A null code
            // becomes an empty string in both places.
            items(
                count = funds.size,
                key = { index -> funds[index].dsCode.orEmpty() }) { index ->

                val onFundClick = {
                    onNavigateToFundDetail(funds[index].dsCode.orEmpty())
                }
                // One lambda serves both the debounced whole-card click and the card's own
                // onMoreDetailsClick, so either action makes the same onNavigateToFundDetail call.
                FundRowItem(
                    item = funds[index],
                    modifier = Modifier
                        .padding(
                            start = if (index == 0) 20.dp else 0.dp
                        )
                        .debounceClickable(onClick = onFundClick),
                    onMoreDetailsClick = onFundClick
                )

            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF2F2F2)
@Composable
fun FundsRowContentPrev() {
    PreviewWrapper {
    }
}

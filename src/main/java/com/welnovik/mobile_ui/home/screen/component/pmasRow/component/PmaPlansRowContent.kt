/*
 * Renders a white section with a title bar and a horizontally scrolling, snapping row of plan
 * cards built from the given list. The title bar's button calls onMoreDetailsClick. A tap on a
 * card sends that plan's id, as a string, to onNavigateToPlanPlan. One LazyListState is shared by
 * the snap provider and the LazyRow, so snapping follows the row's actual scroll position.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.component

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.mobile_ui.home.screen.component.pmasRow.component.pmaItem.PmaPlanRowItem
import kotlinx.collections.immutable.ImmutableList

/**
 * Plan ids must be unique, because they are used as LazyRow keys and Compose rejects duplicate
 * keys. An empty list shows only the title bar and an empty row.
 */
@Composable
fun PmaPlansRowContent(
    pmaPlans: ImmutableList<PmaPlanItemUiModel>,
    onMoreDetailsClick: () -> Unit,
    onNavigateToPlanPlan: (requestId: String) -> Unit,
) {
    //manage snapping
    val lazyRowState = rememberLazyListState()
    // Keyed on the list state, so the provider is rebuilt only if the state object changes.
    val snappingLayout = remember(lazyRowState) { SnapLayoutInfoProvider(lazyRowState) }
    // Flings end with a card aligned to a snap position rather than stopping mid-card.
    val flingBehavior = rememberSnapFlingBehavior(snappingLayout)


    Column(
        modifier = Modifier
            .background(color = Color.White)
            .padding(top = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            SectionTopBar(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                title = stringResource(R.string.pma_home_title),
                buttonText = stringResource(R.string.portfolio_list),
                onClick = onMoreDetailsClick
            )

            Spacer(modifier = Modifier.size(12.dp))

            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                state = lazyRowState,
                contentPadding = PaddingValues(end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                flingBehavior = flingBehavior
            ) {
                // Keying by id keeps each card's remembered state attached to its plan when the
                // list reorders or changes size.
                items(count = pmaPlans.size, key = {
                    pmaPlans[it].id
                }) { index ->

                    val clickCallback = remember(pmaPlans, index, onNavigateToPlanPlan) {
                        {
                            // The plan is looked up when the card is tapped, not when the lambda
                            // is created. The lambda is remembered on list, index and callback, so
                            // unchanged cards receive the same instance.
                            onNavigateToPlanPlan(pmaPlans[index].id.toString())
                        }
                    }

                    // Padding is applied after width, so it falls inside the 355dp. The first
                    // card's content is therefore 335dp wide, and its 20dp inset matches the title
                    // bar's. The same callback serves the debounced whole-card tap and the card's
                    // own details action.
                    PmaPlanRowItem(
                        modifier = Modifier
                            .width(355.dp)
                            .padding(
                                start = if (index == 0) 20.dp else 0.dp
                            )
                            .debounceClickable(
                                onClick = clickCallback
                            ),
                        item = pmaPlans[index],
                        onMoreDetailsClick = clickCallback
                    )
                }
            }

        })
}

@Preview
@Composable
fun PmaPlansRowContentPrev() {
    PreviewWrapper {
    }
}

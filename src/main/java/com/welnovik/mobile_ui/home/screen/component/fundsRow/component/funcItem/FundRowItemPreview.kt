/*
 * Shows FundRowItem in the IDE preview with FundItemUiModel.PREVIEW sample data and 20 dp of
 * padding around it. Its more-details callback is empty, so taps do nothing.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.component.funcItem

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.home.model.FundItemUiModel

@Preview(showBackground = true)
@Composable
private fun fundRowItemPreview() = FundRowItem(
    item = FundItemUiModel.PREVIEW,
    modifier = Modifier.padding(20.dp),
    onMoreDetailsClick = { }
)

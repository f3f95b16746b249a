/*
 * Shows FundRowItemFooter in the IDE preview with the sample AssetRevenueInfo.PREVIEW data and a
 * click handler that does nothing.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.component.funcItem

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.welnovik.mobile_ui.home.model.AssetRevenueInfo

@Preview(showBackground = true)
@Composable
private fun fundRowItemFooterPreview() = FundRowItemFooter(
    AssetRevenueInfo.PREVIEW
) { }

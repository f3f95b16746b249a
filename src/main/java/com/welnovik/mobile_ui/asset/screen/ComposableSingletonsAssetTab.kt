package com.welnovik.mobile_ui.asset.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.mobile_ui.asset.viewModel.AssetContract

// Preview content: the asset tab with the preview state and no-op callbacks.
internal val assetTabPreview: @Composable (() -> Unit) = {
	AssetTab(
		uiState = AssetContract.State.PREVIEW,
		promptIn = { },
		onStateUpdate = {_, _ ->  },
		recommendedPromptIn = { },
		modifier = Modifier,
		onSlicClick = {},
		onExtractItBankClick = {},
		onNumberEnter = {_, _ -> },
		incDecButtonClick = {},
		onAwarenessClick = {},
		onNeedBarsClick = {},
		onMarketingClick = {},
	)
}

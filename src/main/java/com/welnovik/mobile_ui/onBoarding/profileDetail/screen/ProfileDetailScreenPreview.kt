/*
 * Shows ProfileDetailScreen in an IDE preview, fed with the PREVIEW state.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

import com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel.ProfileDetailContract

@ComponentPreview()
@Composable
private fun ProfileDetailScreenPreview() {
    PreviewSnippet {
        // All callbacks are empty lambdas, so taps, edits and submits do nothing here. The scroll
        // and bottom sheet states are created with their default settings.
        ProfileDetailScreen(
            state = ProfileDetailContract.State.PREVIEW,
            onBack = {},
            scrollState = rememberScrollState(),
            onEditClick = {},
            onDateClick = {},
            onSelectionChange = { _, _ -> },
            onSubmit = {},
            onFirstNameChange = {},
            onLastNameChange = {},
            onNextClick = {},
            sheetState = rememberModalBottomSheetState()
        )
    }
}

/*
 * Renders ProfileDetailContent in a Compose preview, using fixed sample profile and national-code
 * data and empty callbacks.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.welnovik.domain.repository.profile.model.NationalCodeUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty

@Preview
@Composable
fun ProfileDetailContentPreview() {
    // The Box adds a white backdrop and pins the content to the top start.
    Box(
        modifier = Modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        // The national code is passed as an already successful state, so the empty fetch callback
        // is never needed.
        ProfileDetailContent(
            onCopyToClipboard = {},
            onFetchNationalCode = {},
            nationalCode = DataStateEmpty.Success(NationalCodeUiModel.PREVIEW),
            profile = ProfileUiModel.PREVIEW,
        )
    }
}

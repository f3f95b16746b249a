/*
 * Previews the profile header in its loaded state using sample profile data.
 */
package com.welnovik.mobile_ui.profile.screen.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.common.util.DataState

@Preview()
@Composable
internal fun ProfileTabHeaderPreview() {
    // The empty lambda passed positionally does nothing in the preview.
    ProfileTabHeader(userData = DataState.Success(ProfileUiModel.PREVIEW),{})
}

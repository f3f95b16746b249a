/*
 * Previews the profile sections for a logged-out user with invites off, all actions wired to empty
 * lambdas.
 */
package com.welnovik.mobile_ui.profile.screen.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview()
@Composable
internal fun ProfileTabSectionsPreview() {
    // Other flag combinations are not covered by this preview.
    ProfileTabSections(
        isLoggedIn = false,
        inviteEnabled = false,
        onProfileAction = {},
        onAddressAction = {},
        onPhoneAction = {},
        onKycAction = {},
        onInviteAction = {},
        onExchangeUpgradeAction = {},
        onAssetAction = {},
        onBackupAction = {},
        onContactUsAction = {},
        onBulletinAction = {},
        onLogoutAction = {}
    )
}

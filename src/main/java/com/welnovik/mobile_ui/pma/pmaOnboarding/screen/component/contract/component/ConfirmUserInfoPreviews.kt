/*
 * Supplies Compose previews for the three user-info views: the summary with address, email, postal
 * code and mobile number, and the address and email edit forms, all with no-op click callbacks.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component

import androidx.compose.runtime.Composable
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract

@PreviewMobileScreen
@Composable
fun previewUserInfo() {
    UserInfoContent(
        address = "",
        email = "",
        postalCode = "",
        mobileNumber = "",
        onEditAddressClicked = {},
        onEditEmailClicked = {},
        )
}

@PreviewMobileScreen
@Composable
fun previewEditAddress() {
    // Both edit-form previews start from ConfirmUserInfoContract.State.EMPTY, so they show the
    // forms' layout without filled-in data.
    EditAddressContent(
        state= ConfirmUserInfoContract.State.EMPTY,
        onEditEmailClicked = {},
        onEditCityClicked = {},
        onEditProvinceClicked = {},
        onEditPostalCodeClicked = {},
        )
}

@PreviewMobileScreen
@Composable
fun previewEditEmail() {
    EditEmailContent(
        state= ConfirmUserInfoContract.State.EMPTY,
        onEditEmailClicked = {},
        onConfirmClicked = {}
    )
}
